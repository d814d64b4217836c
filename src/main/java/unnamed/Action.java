package unnamed;

/**
 * Represents Any method which has no argument and no result, just invoking.
 */
public interface Action {
    /**
     * Takes no input and returns nothing, so it fits a plain callback.
     */
    void invoke();
}
