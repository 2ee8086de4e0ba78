/*
 * JUnit tests of Aritmetica's coprimality, inverse and invertibility checks, using small numbers
 * modulo 27.
 */
package zensatro;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class AritmeticaTest {

    @Test
    public void coprimoConNegativosYCero() {
    	assertTrue(Aritmetica.coprimo(-1, 27));
    	assertFalse(Aritmetica.coprimo(-3, 27));
    	assertFalse(Aritmetica.coprimo(0, 27));
    	assertTrue(Aritmetica.coprimo(0, 1));
    }

    @Test
    public void inversoConYSinInverso() {
    	// 5·11 = 55 = 2·27 + 1; −5 is taken as 22, and 22·16 = 352 = 13·27 + 1; 3 shares the
    	// factor 3 with 27, so 0 is returned.
    	assertEquals(11, Aritmetica.inverso(5, 27));
    	assertEquals(16, Aritmetica.inverso(-5, 27));
    	assertEquals(0, Aritmetica.inverso(3, 27));
    }

    @Test
    public void tieneInversoDeUnDeterminante() {
    	assertTrue(Aritmetica.tieneInverso(Matriz.determinante(new int[][] {{2, 3}, {1, 4}}, 27), 27));
    	assertFalse(Aritmetica.tieneInverso(Matriz.determinante(new int[][] {{3, 0}, {0, 1}}, 27), 27));
    }
}
