/*
 * Eagerly created sole Provider instance; the private constructor blocks any other.
 */
package unnamed;

public final class Singleton2 implements Provider {
    public static final Singleton2 INSTANCE = new Singleton2();

    private Singleton2() {
    }
}
