package zensatro;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;

/**
 *
 * Clase para el manejo de las matrices.
 * 
 */
public class Matriz {
	
	private static String informe = "";
	
	public static String getInforme() {
		return informe;
	}

    /**
     * Función que convierte de matriz de enteros a matriz de reales
     * @param matriz
     * @return double[][]
     */
    public static double[][] toDouble(int[][] matriz) {
    	
        // The width is read from row 0, so the input must be rectangular.
        double[][] aux = new double[matriz.length][matriz[0].length];
        for (int i = 0; i < matriz.length; i++) {
        	for (int j = 0; j < matriz[0].length; j++) {
        		aux[i][j] = matriz[i][j];
        	}
       	}
        
        return aux;
    }
    
    public static int[][] toInt(double[][] matriz ) {
    	
    	int[][] aux = new int[matriz.length] [matriz[0].length];
    	for(int i=0; i<matriz.length; i++) {
    		for(int j=0; j<matriz[0].length; j++) {
    			// The cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
    			aux[i][j] = (int) matriz[i][j];
    		}
    	}
    	
    	return aux;
    }
    
    public static String toHtml(int[][] matriz) {
    	
    	int[][] matrizAux = matriz.clone();
    	
    	String aux = "<table>";
    	
    	for(int a = 0; a < matrizAux.length; a++) {
    		aux += "<tr>";
    		for(int b = 0; b < matrizAux[a].length; b++) {
    			aux += "<td align=right>";
    			aux += matrizAux[a][b];
    			aux += "</td>";
    		}
    		aux += "</tr>";
    	}
    	
    	aux += "</table>";
    	
    	return aux;
    }
    
    public static String toHtml(int[][] matriz1, int[][] matriz2) {
    	
    	int[][] matrizAux1 = matriz1.clone();
    	int[][] matrizAux2 = matriz2.clone();
    	
    	String aux = "<table>";
    	
    	// Rows are counted from matriz1, so matriz2 needs at least as many rows. A '|' cell
    	// separates the two halves.
    	for(int i = 0; i < matrizAux1.length; i++) {
    		aux += "<tr>";
    		for(int j = 0; j < matrizAux1[i].length; j++)
    			aux += "<td align=right>" + matrizAux1[i][j] +"</td>";
    		aux += "<td align=right>|</td>";
    		for(int j = 0; j < matrizAux2[i].length; j++)
    			aux += "<td align=right>" + matrizAux2[i][j] + "</td>";
    		aux += "</tr>";
    	}
    	
    	aux += "</table>";
    	
    	return aux;
    }
    
    public static String toHtml(char[][] matriz1, char[][] matriz2) {
    	
    	char[][] matrizAux1 = matriz1.clone();
    	char[][] matrizAux2 = matriz2.clone();
    	
    	String aux = "<table>";
    	
    	for(int i = 0; i < matrizAux1.length; i++) {
    		aux += "<tr>";
    		for(int j = 0; j < matrizAux1[i].length; j++)
    			aux += "<td align=right>" + matrizAux1[i][j] +"</td>";
    		aux += "<td align=right>|</td>";
    		for(int j = 0; j < matrizAux2[i].length; j++)
    			aux += "<td align=right>" + matrizAux2[i][j] + "</td>";
    		aux += "</tr>";
    	}
    	
    	aux += "</table>";
    	
    	return aux;
    }
    
    public static String toHtmlExtendida(char[][] matriz) {
    	
    	String aux = "<table>";
    	
    	// La celda '|' separa las dos mitades de la matriz extendida, como en toHtml(m1, m2).
    	for(int i = 0; i < matriz.length; i++) {
    		aux += "<tr>";
    		for(int j = 0; j < matriz[i].length; j++) {
    			if(j == matriz[i].length / 2)
    				aux += "<td align=right>|</td>";
    			aux += "<td align=right>" + matriz[i][j] + "</td>";
    		}
    		aux += "</tr>";
    	}
    	
    	aux += "</table>";
    	
    	return aux;
    }

    public static String toHtmlExtendida(int[][] matriz) {
    	
    	String aux = "<table>";
    	
    	// La celda '|' separa las dos mitades de la matriz extendida, como en toHtml(m1, m2).
    	for(int i = 0; i < matriz.length; i++) {
    		aux += "<tr>";
    		for(int j = 0; j < matriz[i].length; j++) {
    			if(j == matriz[i].length / 2)
    				aux += "<td align=right>|</td>";
    			aux += "<td align=right>" + matriz[i][j] + "</td>";
    		}
    		aux += "</tr>";
    	}
    	
    	aux += "</table>";
    	
    	return aux;
    }
    
    public static int[][] matrizCeros(int dimension) {
    	
    	return matrizCeros(dimension, dimension);
    }
    
    public static int[][] matrizCeros(int ancho, int alto) {
    	
    	// Note the argument order: ancho comes before alto, and the result has alto rows of ancho
    	// columns.
    	int[][] aux = new int[alto][ancho];
    	for(int i = 0; i < alto; i++)
    		for(int j  = 0; j < ancho; j++)
    			aux[i][j] = 0;
    	
    	return aux;
    }
    
    /**
     * Función que devuelve una matriz identidad de dimension "dimension"
     * @param dimension de la matriz
     * @return matriz identidad
     */
    public static int[][] getMatrizIdentidad(int dimension) {
    	
        return getMatrizIdentidad(dimension, dimension);
    }
    
    /**
     * Función que devuelve una matriz identidad de nFilas filas y nColumnas columnas
     * @param nFilas, numero de filas
     * @param nColumnas, numero de columnas
     * @return matriz identidad de nFilas x nColumnas
     */
    public static int[][] getMatrizIdentidad(int nFilas, int nColumnas) {
    	
    	// For a non-square size, the ones lie on the main diagonal only, up to the smaller of the
    	// two dimensions.
    	int[][] aux = new int[nFilas][nColumnas];
    	for(int i = 0; i < nFilas; i++) {
    		for(int j = 0; j < nColumnas; j++) {
    			if(i == j)
    				aux[i][j] = 1;
    			else
    				aux[i][j] = 0;
    		}
    	}
    	
    	return aux;
    }
    
    /**
     * Funcion que generara una matriz cuadrada con valores aleatorios empleando el modulo proporcionado. Asimismo,
     * se verificara que la matriz tiene inversa empleando el modulo proporcionado
     * @param dimension de la matriz
     * @param modulo empleado
     * @return matriz de dimension x dimension con todos los valores del modulo proporcionado y con inversa.
     */
    
    public static int[][] generarMatrizAleatoria(int dimension, int modulo) {
    	
    	int[][] matriz = new int[dimension][dimension];
    	//generador criptograficamente seguro para la clave
    	Random r = new SecureRandom();
    	boolean inversa = false;
    	
    	// The whole matrix is redrawn on each pass, and the method returns only a matrix whose
    	// determinant passes Aritmetica.tieneInverso.
    	while(!inversa) {
    		for(int i = 0; i < dimension; i ++) {
    			for(int j = 0; j < dimension; j++)
    				matriz[i][j] = r.nextInt(modulo-1) + 1;
    		}
    		int determinante = determinante(matriz, modulo);
    		inversa = Aritmetica.tieneInverso(determinante, modulo);
    	}
    	
    	return matriz;
    }

    public static boolean tieneInversa(int[][] matriz, int modulo) {
    	
    	int[][] m = matriz.clone();
    	int determinante = determinante(m, modulo);
    	return Aritmetica.tieneInverso(determinante, modulo);
    }
    
    //devuelve la matriz con todos los valores comprendidos entre el modulo proporcionado
    
    public static int[][] matrizModulo(int[][] matriz, int modulo) {
    	
    	// clone copies only the outer array, so the reductions below change the argument's rows in
    	// place. The modulo overloads in this class pass freshly built matrices here.
    	int[][] aux= matriz.clone();
    	int alto = aux.length;
    	int ancho = aux[0].length;
    	for(int i = 0; i < alto; i++)
    		for(int j = 0; j < ancho; j++) {
    			// Java's % keeps the sign of the dividend, so negatives need one more step. For
    			// example, -7 mod 26 first gives -7, then (-7+26)%26 = 19.
    			aux[i][j] = aux[i][j] % modulo;
    			while(aux[i][j] < 0)
    				aux[i][j] = (aux[i][j]+ modulo)%modulo;
    		}
    	return aux;
    }
    /**
     * Función que imprime la matriz por pantalla
     * @param matriz
     */
    public static void imprimirMatriz(int[][] matriz) {
    	
    	int[][] matrizAux = matriz.clone();
    	for(int i = 0; i < matrizAux.length; i++) {
    		for(int j  = 0; j < matrizAux[i].length; j++) {
    			System.out.print(matrizAux[i][j] + "\t");
    		}
    		System.out.println();
    	}
    }
    
    public static void imprimirMatriz(char[][] matriz) {
    	
    	for(int i = 0; i < matriz.length; i++) {
    		for(int j = 0; j < matriz[i].length; j++) {
    			System.out.print(matriz[i][j] + "\t");
    		}
    		System.out.println();
    	}
    }
    
    /**
     * Función que imprime por pantalla la matriz matriz1 y matriz2. 
     * @param matriz1 la primera matriz.
     * @param matriz2 la segunda matriz.
     */
    public static void imprimirMatrizExtendida( int[][] matriz1, int[][] matriz2) {
    	
    	int nFilas1 = matriz1.length;
    	int nFilas2 = matriz2.length;
    	int nColumnas = matriz1[0].length + matriz2[0].length;
    	
    	// Matrices with different row counts are only reported on standard error, and nothing else
    	// is printed.
    	if(nFilas1 != nFilas2) {
    		System.err.println("El número de filas de las matrices es distinto, nFilas1: " 
    							+ nFilas1 + ", nFilas2: " + nFilas2);
    	}else {
    		for(int i = 0; i < nFilas1; i++) {
    			for(int j = 0; j < nColumnas; j++) {
    				if(j == matriz1[i].length - 1)
    					System.out.print(matriz1[i][j] + "\t|\t");
    				else if(j < matriz1[i].length)
    					System.out.print(matriz1[i][j] + "\t");
    				else
    					System.out.print(matriz2[i][j - matriz1[i].length] + "\t");
    			}
    			System.out.println();
    		}
    	}
    }
    
    public static void imprimirMatrizExtendida(char[][] matriz1, char[][] matriz2) {
    	
    	int nFilas1 = matriz1.length;
    	int nFilas2 = matriz2.length;
    	int nColumnas = matriz1[0].length + matriz2[0].length;
    	
    	if(nFilas1 != nFilas2) {
    		System.err.println("El número de filas de las matrices es distinto, nFilas1: " 
    							+ nFilas1 + ", nFilas2: " + nFilas2);
    	}else {
    		for(int i = 0; i < nFilas1; i++) {
    			for(int j = 0; j < nColumnas; j++) {
    				if(j == matriz1[i].length - 1)
    					System.out.print(matriz1[i][j] + "\t|\t");
    				else if(j < matriz1[i].length)
    					System.out.print(matriz1[i][j] + "\t");
    				else 
    					System.out.print(matriz2[i][j - matriz1[i].length] + "\t");
    			}
    			System.out.println();
    		}
    	}
    }
    
    /**
     * Función que fusiona dos matrices de enteros matriz1 y matriz2 en una.
     * NOTA: La matriz resultante tendrá el menor número de filas de matriz1 y matriz2, 
     * y el número de columnas de la suma del número de columnas de matriz1 y matriz2.
     * @param matriz1
     * @param matriz2
     * @return Matriz con los datos de matriz1 y matriz2
     */
    public static int[][] fusionarMatrices(int[][] matriz1, int[][] matriz2) { 
    	
    	int[][] matrizAux1 = matriz1.clone();
    	int[][] matrizAux2 = matriz2.clone();
    	
    	int alto;
    	if(matrizAux1.length > matriz2.length)
    		alto = matrizAux2.length;
    	else
    		alto = matrizAux1.length;
    	// The height is the smaller row count and the width comes from row 0 of each matrix. Every
    	// row must be as wide as row 0 of its matrix, and rows beyond the shorter matrix are
    	// dropped.
    	int[][] aux = new int[alto][matrizAux1[0].length + matrizAux2[0].length];
    	
    	for(int i = 0; i < alto; i++) {
    		int k = 0;
    		for(int j = 0; j < matrizAux1[i].length; j++) {
    			aux[i][k] = matrizAux1[i][j];
    			k++;
    		}
    		for(int j = 0; j < matrizAux2[i].length; j++) {
    			aux[i][k] = matrizAux2[i][j];
    			k++;
    		}
    	}
    	
    	return aux;
    }
    
    public static char[][] fusionarMatrices(char[][] matriz1, char[][] matriz2) {
    	
    	char[][] matrizAux1 = matriz1.clone();
    	char[][] matrizAux2 = matriz2.clone();
    	
    	int alto;
    	
    	if(matrizAux1.length > matrizAux2.length)
    		alto = matrizAux2.length;
    	else
    		alto = matrizAux1.length;
    	
    	char[][] aux = new char[alto][matrizAux1[0].length + matrizAux2[0].length];
    	
    	for(int i = 0; i < alto; i++) {
    		int k = 0;
    		for(int j = 0; j < matrizAux1[i].length; j++) {
    			aux[i][k] = matrizAux1[i][j];
    			k++;
    		}
    		for(int j = 0; j < matrizAux2[i].length; j++) {
    			aux[i][k] = matrizAux2[i][j];
    			k++;
    		}
    	}
    	
    	return aux;
    }
    public static double[][] fusionarMatrices(double[][] matriz1, double[][] matriz2) {
    	
    	double[][] matrizAux1 = matriz1.clone();
    	double[][] matrizAux2 = matriz2.clone();
    	
    	int alto;
    	if(matrizAux1.length > matrizAux2.length)
    		alto = matrizAux2.length;
    	else
    		alto = matrizAux1.length;
    	
    	double[][] aux = new double[alto][matrizAux1[0].length + matriz2[0].length];
    	
    	for(int i = 0; i < alto; i++) {
    		int k = 0;
    		for(int j = 0; j < matrizAux1[i].length; j++) {
    			aux[i][k] = matrizAux1[i][j];
    			k++;
    		}
    		for(int j = 0; j < matrizAux2[i].length; j++) {
    			aux[i][k] = matrizAux2[i][j];
    			k++;
    		}
    	}
    	
    	return aux;
    }

    public static double[][] producto(int num, int[][] m) {
    	
    	int[][] matriz = m.clone();
        double[][] aux = new double[matriz.length][matriz[0].length];
        for (int i = 0; i < matriz.length; i++) {
            for (int j = 0; j < matriz[0].length; j++) {
                aux[i][j] = matriz[i][j] * num;
            }
        }
        
        return aux;
    }
    
    /**
     * Producto de una matriz por un escalar. Los resultado serán enteros menores que modulo.
     * @param num
     * @param m
     * @param modulo
     * @return una matriz con las operaciones realizadas (enteros menores que modulo).
     */
    public static int[][] producto(int num, int[][] m, int modulo) {
    	
    	int[][] matriz = m.clone();
    	int[][] aux = new int[matriz.length][matriz[0].length];
    	for(int i = 0; i < matriz.length; i++) {
    		for(int j = 0; j < matriz[0].length; j++) {
    			int x = (matriz[i][j] * num)% modulo;
    			// x already has magnitude below modulo, so one addition makes it non-negative. For
    			// example, entry 4 times num -3 gives -12, remainder -2 with modulo 5, then 3.
    			while(x < 0)
    				x += modulo;
    			aux[i][j] = x % modulo;
    		}
    	}
    	
    	return aux;
    }

    /**
     * Función que calcula el producto de un vector-fila por una matriz
     * @param vector (vector-fila)
     * @param matriz (matriz)
     * @return A = vector x matriz
     */
    public static int[] producto(int[] vector, int[][] matriz) {
    	//Clonamos los parámetros recibidos
    	int[][] m = matriz.clone();
    	int[] a = vector.clone();
        int[] resultado = new int[a.length];
        // El resultado tiene la misma longitud que el vector
        for (int i = 0; i < a.length; i++) {
            int suma = 0;
            // Entry i sums a[j]*m[j][i], which is a row vector times the matrix. The result has
            // the vector's length, so m needs at least that many rows and columns.
            for (int j = 0; j < a.length; j++) {
                suma += a[j] * m[j][i];
            }
            resultado[i] = suma;
        }
        
        return resultado;
    }
    /**
     * Producto de una matriz por un vector (columna).
     * NOTA: El vector tiene que tener de longnitud la misma que el número 
     * de columnas tiene la matriz por donde se multiplica.
     * 
     * Devuelve los datos en enteros comprendidas entre 0 y modulo. 
     * 
     * @param a vector
     * @param matriz
     * @param modulo
     * @return array.
     */
    public static int[] producto(int[] a, int[][] matriz, int modulo) {
    	
    	int[] result = new int[a.length];
    	// result[i] sums matriz[i][j]*a[j], with j running over the row count. The matrix is
    	// therefore treated as square, multiplied by a column vector of the same length.
    	for(int i =0; i < a.length; i++) {
    		int res = 0;
    		for(int j = 0; j < matriz.length; j++) {
    			res += matriz[i][j] * a[j];
    		}
    		// Remainders keep the dividend's sign, so modulo is added until the remainder is
    		// non-negative. For example, -7 with modulo 5 gives remainder -2, res becomes -2 and
    		// then 3, and the result is 3.
    		while(res % modulo < 0)
    			res += modulo;
    		result[i] = res % modulo;
    	}
    	
    	return result;
    }

    public static double[][] sumaMatrices(int[][] matriz1, int[][] matriz2) {
    	//clones de las matrices recibidas
    	int[][] m1 = matriz1.clone();
    	int[][] m2 = matriz2.clone();
        if (m1.length == m2.length && m1[0].length == m2[0].length) {
            double[][] aux = new double[m1.length][m1[0].length];
            for (int i = 0; i < m1.length; i++) {
                for (int j = 0; j < m1[0].length; j++) {
                    aux[i][j] = m1[i][j] + m2[i][j];
                }
            }
            return aux;
        } else {
            return null;
        }
    }
    
    /**Función que suma dos matrices devolviendo el valor como entero modulo n
     * @param m1 matriz 1
     * @param m2 matriz 2
     * @param modulo n
     * @return matriz =(matriz1 +matriz2) mod (n)
     */
    public static int[][] sumaMatrices(int[][] m1, int[][] m2, int modulo) {
    	int[][] matriz1 = m1.clone();
    	int[][] matriz2 = m2.clone();
    	// On a size mismatch sumaMatrices returns null, and toInt then throws NullPointerException
    	// when it reads the length.
    	int[][] aux = toInt(sumaMatrices(matriz1, matriz2));
    	return matrizModulo(aux, modulo);
    }
    
    public static double[][] restaMatrices(int[][] matriz1, int[][] matriz2) {
    	//clones de las matrices recibidas
    	int[][] m1 = matriz1.clone();
    	int[][] m2 = matriz2.clone();
        if (m1.length == m2.length && m1[0].length == m2[0].length) {
            double[][] aux = new double[m1.length][m1[0].length];
            for (int i = 0; i < m1.length; i++) {
                for (int j = 0; j < m1[0].length; j++) {
                    aux[i][j] = m1[i][j] - m2[i][j];
                }
            }
            return aux;
        } else {
            return null;
        }
    }
    
  /**Función que resta dos matrices devolviendo el valor como entero modulo n
    * @param m1 matriz 1
    * @param m2 matriz 2
    * @param modulo n
    * @return matriz =(matriz1 -matriz2) mod (n)
    */
   public static int[][] restaMatrices(int[][] m1, int[][] m2, int modulo) {
   	int[][] matriz1 = m1.clone();
   	int[][] matriz2 = m2.clone();
   	// On a size mismatch restaMatrices returns null, and toInt then throws NullPointerException.
   	int[][] aux = toInt(restaMatrices(matriz1, matriz2));
   	return matrizModulo(aux, modulo);
   }

    public static double[][] productoMatrices(int[][] matriz1, int[][] matriz2) {
    	// Clones de las matrices recibidas
        int[][] m1 = matriz1.clone();
        int[][] m2 = matriz2.clone();
        // Dimensiones de la matriz de resultado
        double[][] result = new double[m1.length][m2[0].length];
        //primer for para las filas
        for (int i = 0; i < m1.length; i++) {
        	//for para las columnas
            for (int j = 0; j < m2[0].length; j++) {
                double suma = 0;
                //recorremos las filas de columns y columnas de filas con for tmb (por ello k)
                for (int k = 0; k < m2.length; k++) { 
                    suma += m1[i][k] * m2[k][j];
                }
                result[i][j] = suma;
            }
        }
        return result;
    }
    
    public static int[][] productoMatrices(int[][] m1, int[][] m2, int modulo) {
    	int[][] matriz1 = m1.clone();
    	int[][] matriz2 = m2.clone();
    	int[][] aux = toInt(productoMatrices(matriz1, matriz2));
    	return matrizModulo(aux, modulo);
    }

    /**
     * The matrix must be at least 2x2. A 1x1 input yields a 0x0 minor, and determinante reads m[0]
     * of it, which throws ArrayIndexOutOfBoundsException.
     */
    public static int[][] adjunta(int[][] matriz) {
    	//clonamos la matriz a partir de la recibida
    	int[][] m = matriz.clone();
        int[][] aux = new int[m.length][m[0].length];
        int signo = 1;
        for (int i = 0; i < m.length; i++) {
            // el signo del cofactor es (-1)^(i+j)
            signo = (i % 2 == 0) ? 1 : -1;
            for (int j = 0; j < m[0].length; j++) {
                aux[i][j] = signo * determinante(submatriz(m, i, j));
                signo *= -1;
            }
        }
        
        return aux;
    }
    public static int[][] adjunta(int[][] matriz, int modulo) {
    	int[][] m = matriz.clone();
    	int[][] aux = adjunta(m);
    	return matrizModulo(aux, modulo);
    }
    
    public static int[][] traspuesta(int[][] matriz) {
    	int[][] aux = matriz.clone();
    	// The result has the input's columns as rows, with the width read from row 0.
    	int[][] respuesta = new int[aux[0].length][aux.length];
    	for(int i = 0; i < aux[0].length; i++) {
    		for(int j = 0; j < aux.length; j++) 
    			respuesta[i][j] = aux[j][i];
    	}
    	return respuesta;
    }

    /**
     * Función que devuelve la submatriz borrando la fila y la columna del numero dado
     * 
     * @param matriz
     * @param fila : fila a eliminar
     * @param columna : columna a eliminar
     * @return matriz sin las fila y columna
     */
    private static int[][] submatriz(int[][] matriz, int fila, int columna) {
    	//clonamos la matriz
    	int[][] m = matriz.clone();
        int[][] aux = new int[m.length - 1][m[0].length - 1];

        int row = 0;
        int column;
        for (int i = 0; i < m.length; i++) {
            if (i != fila) {
                column = 0;
                for (int j = 0; j < m[i].length; j++) {
                    if (j != columna) {
                        aux[row][column] = m[i][j];
                        column++;
                    }
                }
                row++;
            }
        }
        return aux;
    }

    /**
     * Función que calcula el determiante de forma recursiva
     * @param matriz
     * @return int
     */
    public static int determinante(int[][] matriz) {
    	
    	int[][] m = matriz.clone();
    	//Caso base: matriz 1x1
    	if(m.length == 1 && m[0].length == 1) 
    		return m[0][0];
    	
    	int determinante = 0;
    	int signo = 1;
    	// This is cofactor expansion along the first row with alternating signs. It assumes a
    	// square matrix and recurses into (n-1)x(n-1) minors, so the cost grows factorially with
    	// n.
    	for(int i = 0; i < m[0].length; i++) {
    		int[][] submatriz = submatriz(m, 0, i);
    		determinante += signo * m[0][i] * determinante(submatriz);
    		signo *= -1;
    		
    	}
    	return determinante;
    }
    /**
     * Función que calcula el determiante de forma recursiva dado un modulo
     * @param matriz
     * @param modulo
     * @return int
     */
    public static int determinante(int[][] matriz, int modulo) {
    	int[][] m = matriz.clone();
    	//Caso base: matriz 1x1
    	if(m.length == 1 && m[0].length == 1) 
    		return m[0][0] % modulo;
    	
    	int determinante = 0;
    	int signo = 1;
    	for(int i = 0; i < m[0].length; i++) {
    		int[][] submatriz = submatriz(m, 0, i);
    		determinante += signo * m[0][i] * determinante(submatriz, modulo);
    		signo *= -1;
    	}
    	//Nos aseguramos de que sea positivo
    	while(determinante < 0)
    		determinante = (determinante + modulo) % modulo;
    	return determinante % modulo;
    }
    
    /**
     * Función que calcula el determiante de forma recursiva
     * @param matriz
     * @return long
     */
    public static long determinanteMatrizL(int[][] matriz) {
    	
    	int[][] m = matriz.clone();
    	//Caso base: matriz 1x1
    	if(m.length == 1 && m[0].length == 1) 
    		return m[0][0];
    	
    	long determinante = 0;
    	long signo = 1;
    	for(int i = 0; i < m[0].length; i++) {
    		int[][] submatriz = submatriz(m, 0, i);
    		// signo is a long, so each product is formed in long arithmetic rather than int.
    		determinante += signo * m[0][i] * determinanteMatrizL(submatriz);
    		signo *= -1;
    	}
    	return determinante;
    }
    
    /**
     * Método que busca en la matriz si hay alguna fila que de como resultado una fila entera de ceros
     * @param matriz
     * @return una lista de enteros con los números de filas ceros.
     */
    private static ArrayList<Integer> buscarFilaCeros(int[][] matriz) {
    	
    	//clonamos la matriz recibida
    	ArrayList<Integer> aux = new ArrayList<Integer>();
    	int[][] m = matriz.clone();
    	//obtenemos el número de filas de la matriz para saber cuantas veces hay que iterar
    	int numFilas = m.length;
    	//iteramos todas las filas de la matriz
    	for(int i = 0; i < numFilas; i++)
    		if(filaCeros(m[i])) aux.add(i);
    	
    	return aux;
    }
    /**
     * Método que devuelve un true/false si la fila tiene todos los números 0.
     * @param fila
     * @return boolean
     */
    private static boolean filaCeros(int[] fila) {
    	//clonamos el array de enteros
    	int[] f = fila.clone();
    	boolean aux = true;
    	//Iteramos todos los elementos del array con el fin de saber si tiene todos los números iguales a 0.
    	for(int i = 0; i < f.length && aux; i++) 
    		if(f[i] != 0) aux = false;
    	return aux;
    }

    /**
     * Método que devuelve una matriz en la que se han elimnado las filas como contenidos del array de enteros.
     * 
     * @param matriz
     * @param lista (resultado de buscarFilaCeros)
     * @return una matriz en que se ha eliminado las filas especificadas en la lista devuelta por buscarFilaCeros.
     */
    public static int[][] eliminarFilas(int[][] matriz, ArrayList<Integer> lista) {
    	
    	int[][] m = matriz.clone(); //clonamos la matriz
    	if(!lista.isEmpty()) {
    		int nFilas = m.length;
    		int nColumnas = m[0].length;
    		// lista must hold distinct, in-range indices, as buscarFilaCeros produces. A repeated
    		// index makes the result shorter than the rows actually kept, and the copy overruns
    		// it.
    		int nFilasAux = nFilas - lista.size();
    		int[][] matrizAux = new int[nFilasAux][nColumnas];
    		int k = 0;

    		for(int i = 0; i < nFilas; i++) {
    			if(!estaEnLista(lista, i)) {
    				// Rows are shared, not copied: the result refers to the same row arrays as the
    				// input.
    				matrizAux[k] = m[i];
    				k++;
    			}
    		}
    		return matrizAux;
    	}else return m;
    }
    
    /*
     * Métodos auxiliar para saber si esta el número en la lista
     */
    private static boolean estaEnLista(ArrayList<Integer> lista, int num) {
    	
    	int n = lista.size();
    	for(int i = 0; i < n; i++)
    		if(lista.get(i) == num) return true;
    	
    	return false;
    }

    /**
     * Método que multiplica cada elemento de una fila por un escalar modulo p
     * @param fila
     * @param num
     * @param modulo
     * @return fila multiplicada por un escalar modulo p
     */
    public static int[] multiplicarFila(int[] fila, int num, int modulo) {
    	
    	int[] aux = fila.clone();
    	for(int i = 0; i < aux.length; i++) {
    		aux[i] = (aux[i] * num) % modulo;
    		// As in producto, Java's % can leave a negative remainder; the loop lifts it into
    		// 0..modulo-1.
    		while(aux[i] < 0)
    			aux[i] = (aux[i] + modulo) % modulo;
    	}
    	return aux;
    }

    /**
     * Método que busca el primer elemento 1 o coprimo con el modulo a partir de la fila
     * y la columna que se pasa como parámetro.
     * @param matriz
     * @param fila
     * @param columna
     * @param modulo
     * @return array
     */
    public static int[] buscarFilaATratar(int[][] matriz, int fila, int columna, int modulo) {
    	
    	// If no usable entry is found, the answer stays {starting row, -1}. Otherwise it is {row
    	// found, value in that row}.
    	int[] respuesta = {fila, -1};
    	boolean encontrado = false;
    	
    	while(!encontrado && fila < matriz.length) {
    		if (matriz[fila][columna] == 0) fila++;
    		else if(matriz[fila][columna] == 1) {
    			encontrado = true;
    			respuesta[0] = fila;
    			respuesta[1] = matriz[fila][columna];
    		}else if(Aritmetica.coprimo(matriz[fila][columna], modulo)){
    			encontrado = true;
    			respuesta[0] = fila;
    			respuesta[1] = matriz[fila][columna];
    		}else {
    			fila++;
    		}
    	}
    	
    	if(!encontrado) System.out.println("ERROR, no se ha encontrado");
    	
    	return respuesta;
    }

    public static int productoFilaColumna(int[] fila, int[] columna, int modulo) {
    	
    	int[] f = fila.clone();
    	int[] c = columna.clone();
    	int resultado = 0;
    	for(int i = 0; i < f.length; i++) {
    		resultado += (f[i] * c[i]);
    	}
    	// The sum is reduced only once, at the end. columna must be at least as long as fila.
    	while(resultado < 0) {
    		resultado = (resultado + modulo) % modulo;
    	}
    	
    	return resultado % modulo;
    }
    
    private static int[] obtenerColumna(int[][] matriz, int numColumna) {
    	
    	int[][] m = matriz.clone();
    	int[] columna = new int[m.length];
    	for(int i = 0; i < columna.length; i++) {
    		columna[i] = m[i][numColumna];
    	}
    	return columna;
    }
    
    public static int[] copiarArray(int[] array) {
    	
    	int[] aux = new int[array.length];
    	for(int i = 0; i < array.length; i++)
    		aux[i] = array[i];
    	
    	return aux;
    }
    
    /**
     * This is a deep copy that assumes every row is as wide as row 0. It is used where later
     * writes must not reach the source rows.
     */
    public static int[][] copiarMatriz(int[][] matriz){
    	int[][] aux = new int[matriz.length][matriz[0].length];
    	for(int i = 0; i < matriz.length; i++) {
    		for(int j = 0; j < matriz[0].length; j++) {
    			aux[i][j] = matriz[i][j];
    		}
    	}
    	
    	return aux;
    }
    
    /**
     * Método que suma a la fila k de ambas matrices t veces su fila n, reducido modulo "modulo",
     * con el t de 0 a modulo-1 que deja en la columna la entrada de menor mcd con el modulo.
     * Ese mcd pasa a ser el de las dos entradas y el modulo.
     */
    private static void sumarMultiploFila(int[][] matriz1, int[][] matriz2, int k, int n, int columna, int modulo) {
    	int t = 0;
    	int menor = Aritmetica.mcd(matriz1[k][columna], modulo);
    	for(int s = 1; s < modulo; s++) {
    		int divisor = Aritmetica.mcd(matriz1[k][columna] + s*matriz1[n][columna], modulo);
    		if(divisor < menor) { t = s; menor = divisor; }
    	}
    	for(int m = 0; m < matriz1[k].length; m++) {
    		matriz1[k][m] = Math.floorMod(matriz1[k][m] + t*matriz1[n][m], modulo);
    		matriz2[k][m] = Math.floorMod(matriz2[k][m] + t*matriz2[n][m], modulo);
    	}
    }
    
    /**
     * Método que devuelve la matriz identidad(tratada) a partir de la matriz extendida con la identidad.
     * @param matriz1, matriz para aplicar gauss
     * @param matriz2, matriz extendida para averiguar la matriz identidad
     * @param modulo
     * @return la matriz extendida tratada
     */
    public static int[][] gaussJordan(int[][] matriz1, int[][] matriz2, int modulo){
    	//El informe guarda en HTML cada vuelta de esta reducción
    	informe = "";
    	//Eliminamos las filas ceros temporalmente
    	ArrayList<Integer> lista = buscarFilaCeros(matriz1);
    	// matriz1 loses its all-zero rows and matriz2 loses the rows at the same indices, so the
    	// two stay aligned row for row. copiarMatriz is needed because eliminarFilas shares row
    	// arrays with its input. Without it, the in-place updates below would write into the
    	// caller's matrices.
    	int[][] matrizAux = copiarMatriz(eliminarFilas(matriz1, lista));
    	int[][] matrizAux2 = copiarMatriz(eliminarFilas(matriz2, lista));
    	//k representa la fila (dibujar triangulo)
    	int k = 0;
    	//i representa la columna (dibujar triangulo)
    	int i = 0;
    	// k and i advance together, so the pivot for column i is always sought from row k
    	// downward. matriz2 rows must be at least as wide as matriz1 rows, because every row loop
    	// below uses matriz1's width for both matrices.
    	while(i < matrizAux[k].length) {
    		if(matrizAux[k][i] != 1) {
    			int n = i;
    			boolean fin = false;
        		while(!fin) {
        			// Rows whose entry in column i is zero or not coprime with the modulo are
        			// skipped. The first usable row is swapped into position k in both matrices at
        			// once, keeping them aligned.
        			if(!Aritmetica.coprimo(matrizAux[n][i], modulo))
        				n++;
        			else if(matrizAux[n][i] == 0)
        				n++;
                    else if (matrizAux[n][i] == 1 || Aritmetica.coprimo(matrizAux[n][i], modulo)) {
        				//cambiamos las filas de la matriz
        				int[] filaAux = matrizAux[k];
        				matrizAux[k] = matrizAux[n];
        				matrizAux[n] = filaAux;
        				
        				//cambiamos las filas de la matriz extendida
        				int[] filaAux2 = matrizAux2[k];
        				matrizAux2[k] = matrizAux2[n];
        				matrizAux2[n] = filaAux2;
        				fin = true;
        			}
        			// The bound is checked after n has advanced, so the search ends without
        			// reading past the last row when no usable pivot exists.
        			if(n >= matrizAux.length) fin = true;
        		}
        		// Si ninguna fila tiene una entrada coprima con el modulo, se suman a la fila k
        		// múltiplos de las de debajo hasta que la suya lo sea, como en una matriz invertible.
        		for(n = k + 1; n < matrizAux.length && !Aritmetica.coprimo(matrizAux[k][i], modulo); n++)
        			sumarMultiploFila(matrizAux, matrizAux2, k, n, i, modulo);
    		}
    		//normalizamos la fila del pivote multiplicando por el inverso
    		int[] filaAux = matrizAux[k];
    		int[] filaAux2 = matrizAux2[k];
    		int num = Aritmetica.inverso(filaAux[i], modulo);
    		for(int j = 0; j < filaAux.length; j++) {
    			filaAux[j] = (filaAux[j] * num) % modulo;
    			filaAux2[j] = (filaAux2[j] * num) % modulo;
    		}
    		matrizAux[k] = filaAux;
    		matrizAux2[k] = filaAux2;
    		
    		// Every other row, above and below k, has its column-i entry cleared by subtracting a
    		// multiple of the pivot row. Negative results are brought back into 0..modulo-1.
    		for(int j = 0; j < matrizAux.length; j++) {
    			if(j != k) {
    				int elemento = matrizAux[j][i];
    				for(int m = 0; m < matrizAux[j].length; m++) {
    					matrizAux[j][m] = matrizAux[j][m] - elemento*filaAux[m];
    					matrizAux2[j][m] = matrizAux2[j][m] - elemento*filaAux2[m];
    					//Aseguramos el resultado positivo dentro del rango del modulo
    					while(matrizAux[j][m] < 0) {matrizAux[j][m] = (matrizAux[j][m]+modulo) % modulo;}
    					while(matrizAux2[j][m] < 0) {matrizAux2[j][m] = (matrizAux2[j][m]+modulo) % modulo;}
    				}
    			}
    		}
    		
    		//Eliminamos las filas ceros
    		lista = buscarFilaCeros(matrizAux);
    		matrizAux = copiarMatriz(eliminarFilas(matrizAux, lista));
    		matrizAux2 = copiarMatriz(eliminarFilas(matrizAux2, lista));
    		
    		System.out.println("Vuelta " + k + " Matriz Extendida: ");
    		imprimirMatrizExtendida(matrizAux, matrizAux2);
    		informe += "Vuelta " + k + " Matriz Extendida: " + toHtml(matrizAux, matrizAux2);
    		k++;
    		i++;
    		// This return must come before the loop head runs again. The head reads matrizAux[k],
    		// which is out of range once k equals the row count. The row count can shrink whenever
    		// zero rows are removed.
    		if(k >= matrizAux.length) 
    			return matrizAux2;
    	}
    	
    	return matrizAux2;
    }
    /**
     * Método que devuelve la matriz identidad(tratada) pero clacula la matriz extendida con la identidad.
     * @param matriz1, matriz para aplicar gauss
     * @param modulo
     * @return la matriz extendida tratada
     */
    public static int[][] gaussJordan1(int[][] matriz1, int modulo){
    	// The identity is built from matriz1.length before any row is removed. gaussJordan then
    	// removes the same indices from it as from matriz1, so both keep the same height.
    	return gaussJordan(matriz1, getMatrizIdentidad(matriz1.length), modulo);
    }
    
    /**
     * Método que devuelve la matriz identidad(tratada) a partir de la matriz extendida con la identidad.
     * @param matriz1, matriz para aplicar gauss
     * @param modulo
     * @return la matriz extendida tratada
     */
    public static int[][] gaussJordan(int[][] matriz1, int modulo){
    	//Eliminamos las filas ceros temporalmente
    	ArrayList<Integer> lista = buscarFilaCeros(matriz1);
    	int[][] matrizAux = copiarMatriz(eliminarFilas(matriz1, lista));
    	// The identity is sized from matriz1 and loses the same rows, so both stay aligned row for
    	// row. The row loops use matriz1's width for the identity rows too, so matriz1 must be square.
    	int[][] matrizAux2 = copiarMatriz(eliminarFilas(getMatrizIdentidad(matriz1.length), lista));
    	//k representa la fila (dibujar triangulo)
    	int k = 0;
    	//i representa la columna (dibujar triangulo)
    	int i = 0;
    	while(i < matrizAux[k].length) {
    		if(matrizAux[k][i] != 1) {
    			int n = i;
    			boolean fin = false;
        		// Here the bound is part of the loop condition, so the search stops at the last
        		// row when no entry coprime with the modulo is found.
        		while(!fin && n < matrizAux.length) {
        			if(!Aritmetica.coprimo(matrizAux[n][i], modulo) || matrizAux[n][i] == 0) n++;
        			else if(matrizAux[n][i] == 1 || Aritmetica.coprimo(matrizAux[n][i], modulo)) {
        				//cambiamos las filas de la matriz
        				int[] filaAux = matrizAux[k];
        				matrizAux[k] = matrizAux[n];
        				matrizAux[n] = filaAux;
        				
        				//cambiamos las filas de la matriz extendida
        				int[] filaAux2 = matrizAux2[k];
        				matrizAux2[k] = matrizAux2[n];
        				matrizAux2[n] = filaAux2;
        				fin = true;
        			}
        		}
        		// Si ninguna fila tiene una entrada coprima con el modulo, se suman a la fila k
        		// múltiplos de las de debajo hasta que la suya lo sea, como en una matriz invertible.
        		for(n = k + 1; n < matrizAux.length && !Aritmetica.coprimo(matrizAux[k][i], modulo); n++)
        			sumarMultiploFila(matrizAux, matrizAux2, k, n, i, modulo);
    		}
    		//normalizamos la fila del pivote multiplicando por el inverso
    		int num = Aritmetica.inverso(matrizAux[k][i], modulo);
    		for(int j = 0; j < matrizAux[k].length; j++) {
    			matrizAux[k][j] = (matrizAux[k][j]*num) % modulo;
    			matrizAux2[k][j] = (matrizAux2[k][j]*num) % modulo;
    		}
    		
    		for(int j = 0; j < matrizAux.length; j++) {
    			if(j != k) {
    				int elemento = matrizAux[j][i];
    				for(int m = 0; m < matrizAux[j].length; m++) {
    					matrizAux[j][m] = matrizAux[j][m] - elemento*matrizAux[k][m];
    					matrizAux2[j][m] = matrizAux2[j][m] - elemento*matrizAux2[k][m];
    					//Aseguramos el resultado positivo dentro del rango del modulo
    					while(matrizAux[j][m] < 0) {matrizAux[j][m] = (matrizAux[j][m]+modulo) % modulo;}
    					while(matrizAux2[j][m] < 0) {matrizAux2[j][m] = (matrizAux2[j][m]+modulo) % modulo;}
    				}
    			}
    		}
    		//Eliminamos las filas ceros
    		lista = buscarFilaCeros(matrizAux);
    		matrizAux = copiarMatriz(eliminarFilas(matrizAux, lista));
    		matrizAux2 = copiarMatriz(eliminarFilas(matrizAux2, lista));
    		
    		
    		k++;
    		i++;
    		if(k >= matrizAux.length) 
    			return matrizAux2;
    	}
    	
    	return matrizAux2;
    }
}
