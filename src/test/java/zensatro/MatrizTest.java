/*
 * JUnit tests of Matriz's static operations, each comparing a small matrix with a result worked
 * out by hand, mostly modulo 26 or 27. Printing methods are checked by redirecting System.out or
 * System.err through capturar and comparing the captured text. The Gauss-Jordan tests check the
 * inverse from all three entry points, that the inputs are left unchanged, and the results for
 * singular input. The report test reads state that getInforme takes from the most recent
 * gaussJordan1 call, so its calls must stay in that order.
 */
package zensatro;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

public class MatrizTest {

    /**
     * Expected printed text uses the platform line separator, since println ends each line with
     * it.
     */
    private static final String N = System.lineSeparator();

    /** Ejecuta la acción y devuelve lo escrito en la salida estándar, o en la de error si error es true. */
    private static String capturar(boolean error, Runnable accion) {
    	PrintStream original = error ? System.err : System.out;
    	ByteArrayOutputStream salida = new ByteArrayOutputStream();
    	if(error) System.setErr(new PrintStream(salida)); else System.setOut(new PrintStream(salida));
    	try {
    		accion.run();
    	} finally {
    		if(error) System.setErr(original); else System.setOut(original);
    	}
    	return salida.toString();
    }

    @Test
    public void conversiones() {
    	assertArrayEquals(new double[][] {{1.0, -2.0}}, Matriz.toDouble(new int[][] {{1, -2}}));
    	// toInt truncates toward zero: 2.9 becomes 2 and −2.9 becomes −2.
    	assertArrayEquals(new int[][] {{2, -2}}, Matriz.toInt(new double[][] {{2.9, -2.9}}));
    }

    @Test
    public void toHtml() {
    	assertEquals("<table><tr><td align=right>1</td><td align=right>2</td></tr></table>",
    			Matriz.toHtml(new int[][] {{1, 2}}));
    	// The two-matrix form puts a cell holding | between each row of the left matrix and the
    	// matching row of the right one.
    	assertEquals("<table><tr><td align=right>1</td><td align=right>|</td><td align=right>2</td></tr></table>",
    			Matriz.toHtml(new int[][] {{1}}, new int[][] {{2}}));
    	assertEquals("<table><tr><td align=right>a</td><td align=right>|</td><td align=right>b</td></tr></table>",
    			Matriz.toHtml(new char[][] {{'a'}}, new char[][] {{'b'}}));
    }

    @Test
    public void toHtmlExtendida() {
    	int[][] a = {{1, 2}, {3, 4}};
    	int[][] b = {{5, 6}, {7, 8}};
    	// A fused matrix printed by toHtmlExtendida must render the same as its two halves given
    	// separately, for both int and char.
    	assertEquals(Matriz.toHtml(a, b), Matriz.toHtmlExtendida(Matriz.fusionarMatrices(a, b)));
    	char[][] c = {{'a'}, {'b'}};
    	char[][] d = {{'c'}, {'d'}};
    	assertEquals(Matriz.toHtml(c, d), Matriz.toHtmlExtendida(Matriz.fusionarMatrices(c, d)));
    }

    @Test
    public void cerosEIdentidad() {
    	assertArrayEquals(new int[][] {{0, 0}, {0, 0}}, Matriz.matrizCeros(2));
    	// matrizCeros(3, 2) gives 2 rows of 3, so its first argument is the column count, while
    	// getMatrizIdentidad(2, 3) gives 2 rows of 3 with ones on the main diagonal.
    	assertArrayEquals(new int[][] {{0, 0, 0}, {0, 0, 0}}, Matriz.matrizCeros(3, 2));
    	assertArrayEquals(new int[][] {{1, 0}, {0, 1}}, Matriz.getMatrizIdentidad(2));
    	assertArrayEquals(new int[][] {{1, 0, 0}, {0, 1, 0}}, Matriz.getMatrizIdentidad(2, 3));
    }

    @Test
    public void generarMatrizAleatoriaInvertible() {
    	// The key is random, so only its properties are checked: 3 rows, every entry in 1..26 and
    	// a determinant invertible modulo 27.
    	int[][] clave = Matriz.generarMatrizAleatoria(3, 27);
    	assertEquals(3, clave.length);
    	for(int[] fila : clave)
    		for(int valor : fila)
    			assertTrue(valor > 0 && valor < 27);
    	assertTrue(Aritmetica.tieneInverso(Matriz.determinante(clave, 27), 27));
    }

    @Test
    public void tieneInversa() {
    	// Determinant 2·4 − 3·1 = 5 is coprime with 27, while 1·4 − 2·2 = 0 is not.
    	assertTrue(Matriz.tieneInversa(new int[][] {{2, 3}, {1, 4}}, 27));
    	assertFalse(Matriz.tieneInversa(new int[][] {{1, 2}, {2, 4}}, 27));
    }

    @Test
    public void reduccionDeNegativosAlModulo() {
    	assertArrayEquals(new int[][] {{19, 4}}, Matriz.matrizModulo(new int[][] {{-7, 30}}, 26));
    	assertArrayEquals(new int[][] {{3}}, Matriz.producto(-3, new int[][] {{4}}, 5));
    	assertEquals(24, Matriz.determinante(new int[][] {{1, 2}, {3, 4}}, 26));
    	assertArrayEquals(new int[] {2, 1, 1}, Matriz.multiplicarFila(new int[] {1, -2, 3}, 2, 5));
    	assertEquals(1, Matriz.productoFilaColumna(new int[] {1, -3}, new int[] {3, 4}, 5));
    }

    @Test
    public void imprimirMatriz() {
    	// Each value is followed by a tab, including the last in a row, and each row ends with a
    	// line separator.
    	assertEquals("1\t2\t" + N + "3\t4\t" + N,
    			capturar(false, () -> Matriz.imprimirMatriz(new int[][] {{1, 2}, {3, 4}})));
    	assertEquals("a\tb\t" + N, capturar(false, () -> Matriz.imprimirMatriz(new char[][] {{'a', 'b'}})));
    }

    @Test
    public void imprimirMatrizExtendida() {
    	assertEquals("1\t2\t3\t|\t4\t5\t" + N,
    			capturar(false, () -> Matriz.imprimirMatrizExtendida(new int[][] {{1, 2, 3}}, new int[][] {{4, 5}})));
    	assertEquals("a\t|\tb\t" + N,
    			capturar(false, () -> Matriz.imprimirMatrizExtendida(new char[][] {{'a'}}, new char[][] {{'b'}})));
    }

    @Test
    public void imprimirMatrizExtendidaConDistintasFilas() {
    	// A one-element array lets the lambda keep the inner capture, since captured locals must
    	// be effectively final; the outer capture collects standard output and the inner one
    	// standard error.
    	String[] error = new String[1];
    	String salida = capturar(false, () -> error[0] = capturar(true,
    			() -> Matriz.imprimirMatrizExtendida(new int[][] {{1}, {2}}, new int[][] {{3}})));
    	// Row counts 2 and 1 differ, so nothing reaches standard output and the message with both
    	// counts goes to standard error.
    	assertEquals("", salida);
    	assertTrue(error[0].contains("nFilas1: 2, nFilas2: 1"));
    }

    @Test
    public void fusionarMatrices() {
    	// Rows are joined side by side up to the first matrix's row count, so the second matrix's
    	// extra row {4} is dropped.
    	assertArrayEquals(new int[][] {{1, 2, 3}}, Matriz.fusionarMatrices(new int[][] {{1, 2}}, new int[][] {{3}, {4}}));
    	assertArrayEquals(new char[][] {{'a', 'b'}}, Matriz.fusionarMatrices(new char[][] {{'a'}}, new char[][] {{'b'}}));
    	assertArrayEquals(new double[][] {{1.5, 2.5}}, Matriz.fusionarMatrices(new double[][] {{1.5}}, new double[][] {{2.5}}));
    }

    @Test
    public void productoPorEscalar() {
    	// Without a modulo the scalar product returns double; with modulo 26, 2·15 = 30 reduces to
    	// 4.
    	assertArrayEquals(new double[][] {{2.0, -4.0}}, Matriz.producto(2, new int[][] {{1, -2}}));
    	assertArrayEquals(new int[][] {{2, 4}}, Matriz.producto(2, new int[][] {{1, 15}}, 26));
    }

    @Test
    public void productosConVectores() {
    	int[][] m = {{1, 2}, {3, 4}};
    	// 7 and 10 are 1·1 + 2·3 and 1·2 + 2·4; in the modular overload, 2 and 0 come from 1·1 −
    	// 2·2 = −3 and 1·3 − 2·4 = −5 reduced mod 5; and 1·3 + 2·4 = 11.
    	assertArrayEquals(new int[] {7, 10}, Matriz.producto(new int[] {1, 2}, m));
    	assertArrayEquals(new int[] {2, 0}, Matriz.producto(new int[] {1, -2}, m, 5));
    	assertEquals(11 % 5, Matriz.productoFilaColumna(new int[] {1, 2}, new int[] {3, 4}, 5));
    }

    @Test
    public void sumaYResta() {
    	// Plain sums and differences come back as double; modulo 26, 20 + 10 = 30 → 4 and 1 − 3 =
    	// −2 → 24.
    	assertArrayEquals(new double[][] {{4.0, 6.0}}, Matriz.sumaMatrices(new int[][] {{1, 2}}, new int[][] {{3, 4}}));
    	assertArrayEquals(new double[][] {{-2.0, -2.0}}, Matriz.restaMatrices(new int[][] {{1, 2}}, new int[][] {{3, 4}}));
    	assertArrayEquals(new int[][] {{4}}, Matriz.sumaMatrices(new int[][] {{20}}, new int[][] {{10}}, 26));
    	assertArrayEquals(new int[][] {{24}}, Matriz.restaMatrices(new int[][] {{1}}, new int[][] {{3}}, 26));
    }

    @Test
    public void sumaYRestaConTamanosDistintos() {
    	// Mismatched shapes yield null rather than an exception.
    	assertNull(Matriz.sumaMatrices(new int[][] {{1, 2}}, new int[][] {{1}}));
    	assertNull(Matriz.restaMatrices(new int[][] {{1}}, new int[][] {{1}, {2}}));
    }

    @Test
    public void productoMatrices() {
    	int[][] a = {{1, 2}, {3, 4}};
    	int[][] b = {{5, 6}, {7, 8}};
    	// Row 2 of a·b is 3·5 + 4·7 = 43 and 3·6 + 4·8 = 50, which modulo 26 become 17 and 24.
    	assertArrayEquals(new double[][] {{19, 22}, {43, 50}}, Matriz.productoMatrices(a, b));
    	assertArrayEquals(new int[][] {{19, 22}, {17, 24}}, Matriz.productoMatrices(a, b, 26));
    }

    @Test
    public void adjunta() {
    	int[][] m = {{2, 3}, {1, 4}};
    	// The entries are the cofactors of {{2, 3}, {1, 4}}: 4, −1, −3 and 2; modulo 27 the
    	// negatives become 26 and 24.
    	assertArrayEquals(new int[][] {{4, -1}, {-3, 2}}, Matriz.adjunta(m));
    	assertArrayEquals(new int[][] {{4, 26}, {24, 2}}, Matriz.adjunta(m, 27));
    }

    @Test
    public void traspuesta() {
    	assertArrayEquals(new int[][] {{1}, {2}, {3}}, Matriz.traspuesta(new int[][] {{1, 2, 3}}));
    }

    @Test
    public void determinantes() {
    	// Expanding along row 0: 1·(3·1 − 2·1) + 2·(1·1 − 3·1) = 1 − 4 = −3, and −3 + 27 = 24; 100
    	// 000² = 10¹⁰ exceeds the int range, hence the long result.
    	assertEquals(-3, Matriz.determinante(new int[][] {{1, 0, 2}, {1, 3, 2}, {1, 1, 1}}));
    	assertEquals(24, Matriz.determinante(new int[][] {{1, 0, 2}, {1, 3, 2}, {1, 1, 1}}, 27));
    	assertEquals(10_000_000_000L, Matriz.determinanteMatrizL(new int[][] {{100_000, 0}, {0, 100_000}}));
    }

    @Test
    public void operacionesDeFilas() {
    	int[][] m = {{1}, {2}, {3}};
    	// Row index 1 is removed, and an empty list leaves an array equal to the input.
    	assertArrayEquals(new int[][] {{1}, {3}}, Matriz.eliminarFilas(m, new ArrayList<>(List.of(1))));
    	assertArrayEquals(m, Matriz.eliminarFilas(m, new ArrayList<>()));
    	// In column 0 of {{0}, {2}, {5}}, the 5 at row 2 is the only entry coprime with 26; when
    	// no entry is, as with 0 and 2, the result is {0, −1}.
    	assertArrayEquals(new int[] {2, 5}, Matriz.buscarFilaATratar(new int[][] {{0}, {2}, {5}}, 0, 0, 26));
    	assertArrayEquals(new int[] {0, -1}, Matriz.buscarFilaATratar(new int[][] {{0}, {2}}, 0, 0, 26));
    }

    @Test
    public void copias() {
    	int[] v = {1, 2};
    	// Changing a copy must not reach the source, which also shows copiarMatriz copies each row
    	// rather than sharing it.
    	int[] copiaV = Matriz.copiarArray(v);
    	copiaV[0] = 9;
    	assertArrayEquals(new int[] {1, 2}, v);
    	int[][] m = {{1, 2}, {3, 4}};
    	int[][] copiaM = Matriz.copiarMatriz(m);
    	copiaM[1][1] = 9;
    	assertArrayEquals(new int[][] {{1, 2}, {3, 4}}, m);
    	assertEquals(9, copiaM[1][1]);
    }

    @Test
    public void gaussJordanInvierteModulo27() {
    	// Determinant 5 has inverse 11 mod 27, and 11 times the adjugate {{4, −3}, {−1, 2}} gives
    	// 44, −33, −11 and 22, that is {{17, 21}, {16, 22}}.
    	int[][] clave = {{2, 3}, {1, 4}};
    	int[][] identidad = Matriz.getMatrizIdentidad(2);
    	int[][] inversa = {{17, 21}, {16, 22}};
    	assertArrayEquals(inversa, Matriz.gaussJordan(clave, identidad, 27));
    	assertArrayEquals(inversa, Matriz.gaussJordan1(clave, 27));
    	assertArrayEquals(inversa, Matriz.gaussJordan(clave, 27));
    	// All three calls must leave their arguments unchanged.
    	assertArrayEquals(new int[][] {{2, 3}, {1, 4}}, clave);
    	assertArrayEquals(new int[][] {{1, 0}, {0, 1}}, identidad);
    	// modulo 26 la columna 0 no tiene ninguna entrada coprima con el modulo
    	int[][] clave26 = {{2, 3}, {13, 2}};
    	// Determinant 2·2 − 3·13 = −35 ≡ 17 has inverse 23 mod 26, and 23 times {{2, −3}, {−13,
    	// 2}} gives {{20, 9}, {13, 20}}.
    	assertArrayEquals(new int[][] {{20, 9}, {13, 20}}, Matriz.gaussJordan1(clave26, 26));
    	assertArrayEquals(new int[][] {{20, 9}, {13, 20}}, Matriz.gaussJordan(clave26, 26));
    }

    @Test
    public void gaussJordanClaveAleatoriaPorSuInversaEsLaIdentidad() {
    	// Since the key is random, the check is the defining property: key times inverse is the
    	// identity modulo 27.
    	int[][] clave = Matriz.generarMatrizAleatoria(3, 27);
    	assertArrayEquals(Matriz.getMatrizIdentidad(3),
    			Matriz.productoMatrices(clave, Matriz.gaussJordan1(clave, 27), 27));
    }

    @Test
    public void gaussJordanMatrizSingular() {
    	int[][] singular = {{1, 2}, {2, 4}};
    	// Determinant 0 gives the one-row array {{1, 0}} instead of an inverse, from both
    	// variants, and the input stays unchanged.
    	assertArrayEquals(new int[][] {{1, 0}}, Matriz.gaussJordan1(singular, 27));
    	assertArrayEquals(new int[][] {{1, 0}}, Matriz.gaussJordan(singular, 27));
    	assertArrayEquals(new int[][] {{1, 2}, {2, 4}}, singular);
    }

    @Test
    public void gaussJordanConFilaCeros() {
    	int[][] m = {{1, 2}, {0, 0}};
    	// A zero row gives the same {{1, 0}} result as the singular matrix above.
    	assertArrayEquals(new int[][] {{1, 0}}, Matriz.gaussJordan(m, 27));
    	assertArrayEquals(new int[][] {{1, 0}}, Matriz.gaussJordan1(m, 27));
    }

    @Test
    public void informeDeLaUltimaReduccion() {
    	// Another reduction runs first, so expecting exactly the entries Vuelta 0 and Vuelta 1
    	// shows that the report covers only the latest call; the last entry holds identity |
    	// inverse.
    	Matriz.gaussJordan1(new int[][] {{1, 0}, {0, 1}}, 27);
    	int[][] clave = {{2, 3}, {1, 4}};
    	int[][] inversa = Matriz.gaussJordan1(clave, 27);
    	String informe = Matriz.getInforme();
    	assertTrue(informe.startsWith("Vuelta 0 Matriz Extendida: <table>"));
    	assertTrue(informe.endsWith("Vuelta 1 Matriz Extendida: " + Matriz.toHtml(Matriz.getMatrizIdentidad(2), inversa)));
    	// split keeps an empty piece before the first Vuelta, so the piece count minus one is the
    	// number of entries.
    	assertEquals(2, informe.split("Vuelta").length - 1);
    }
}
