/*
 * Exposes one int constant, set to zero when the class loads.
 */
package unnamed;

public class DefaultFlags {

    /**
     * The default flag.
     */
    public final static int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        StringDecoder.decode("UA==");
    }
}
