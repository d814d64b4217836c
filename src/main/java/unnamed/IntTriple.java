/*
 * Holds three public mutable ints, all set together by the constructor.
 */
package unnamed;

public class IntTriple {

    public int valueA;
    public int valueB;
    public int valueC;

    public IntTriple(int a, int b, int c) {
        this.valueA = a;
        this.valueB = b;
        this.valueC = c;
    }
}
