package zensatro;

/**
 *
 * Clase con las operaciones de aritmética modular que emplean las matrices.
 * 
 */
public class Aritmetica {

    /**
     * Función que indica si dos números son coprimos, es decir, si su máximo común divisor es 1.
     * Un número negativo cuenta como su resto modulo "modulo"; el 0 solo es coprimo con el 1.
     * @param a número
     * @param modulo
     * @return true si mcd(a, modulo) es 1
     */
    public static boolean coprimo(int a, int modulo) {
    	
    	return mcd(a, modulo) == 1;
    }
    
    /**
     * Máximo común divisor por el algoritmo de Euclides, siempre positivo.
     */
    static int mcd(int a, int b) {
    	return b == 0 ? Math.abs(a) : mcd(b, a % b);
    }
    
    /**
     * Función que indica si un número tiene inverso multiplicativo modulo "modulo"
     * @param a número (por ejemplo, un determinante)
     * @param modulo
     * @return true si existe x tal que a·x ≡ 1 (mod modulo)
     */
    public static boolean tieneInverso(int a, int modulo) {
    	
    	return coprimo(a, modulo);
    }
    
    /**
     * Función que calcula el inverso multiplicativo de un número modulo "modulo"
     * mediante el algoritmo de Euclides extendido.
     * @param a número
     * @param modulo
     * @return x entre 0 y modulo-1 tal que a·x ≡ 1 (mod modulo), o 0 si no tiene inverso
     */
    public static int inverso(int a, int modulo) {
    	
    	int r0 = modulo, r1 = Math.floorMod(a, modulo);
    	int t0 = 0, t1 = 1;
    	while(r1 != 0) {
    		int cociente = r0 / r1;
    		int r = r0 - cociente * r1;
    		r0 = r1;
    		r1 = r;
    		int t = t0 - cociente * t1;
    		t0 = t1;
    		t1 = t;
    	}
    	//sin inverso cuando mcd(a, modulo) no es 1
    	if(r0 != 1) return 0;
    	return Math.floorMod(t0, modulo);
    }
}
