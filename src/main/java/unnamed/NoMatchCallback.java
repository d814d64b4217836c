package unnamed;

/** Tells the permission config's consumer, on the main thread, that no rule of the permission config matches this device: it gets an empty value. */
public final class NoMatchCallback implements Runnable {
    private final Consumer2 consumer;

    public NoMatchCallback(Consumer2 consumer) {
        this.consumer = consumer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        consumer.accept(DataSupplier.empty());
    }
}
