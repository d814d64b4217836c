package unnamed;

/** A value that may be absent (like java.util.Optional, which the app's minimum Android version lacks). */
public final class DataSupplier<T> {
    private static final DataSupplier<?> EMPTY = new DataSupplier<>(null);
    private final T value;

    private DataSupplier(T value) {
        this.value = value;
    }

    public static <T> DataSupplier<T> of(T value) {
        return value == null ? empty() : new DataSupplier<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> DataSupplier<T> empty() {
        return (DataSupplier<T>) EMPTY;
    }

    public boolean isPresent() {
        return value != null;
    }

    public void ifPresent(Consumer2<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    /** Hands the value to present, or runs absent when there is none. */
    public void dispatch(Consumer2<? super T> present, Runnable absent) {
        if (value != null) {
            present.accept(value);
        } else {
            absent.run();
        }
    }

    public T getOrDefault(T fallback) {
        return value != null ? value : fallback;
    }
}
