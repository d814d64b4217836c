package unnamed;

/** A callback that takes one value. */
public interface Consumer2<T> {
    void accept(T value);
}
