import zensatro.Matriz;

/**
 * Ejemplo: genera una clave aleatoria modulo 27, calcula su inversa por Gauss-Jordan
 * y comprueba que su producto es la identidad.
 */
public class Ejemplo {

    public static void main(String[] args) {
    	
    	int modulo = 27;
    	int[][] clave = Matriz.generarMatrizAleatoria(3, modulo);
    	int[][] inversa = Matriz.gaussJordan1(clave, modulo);
    	
    	System.out.println("Clave | inversa:");
    	System.out.println(Matriz.toHtml(clave, inversa));
    	System.out.println("Clave x inversa (mod " + modulo + "):");
    	Matriz.imprimirMatriz(Matriz.productoMatrices(clave, inversa, modulo));
    }
}
