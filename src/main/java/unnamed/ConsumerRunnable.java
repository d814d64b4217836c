package unnamed;

/** Tells the permission config's consumer, on the main thread, that no permission config file could be opened: it gets an empty value. */
public final class ConsumerRunnable implements Runnable {
    private final Consumer2 consumer;

    public ConsumerRunnable(Consumer2 consumer) {
        this.consumer = consumer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        consumer.accept(DataSupplier.empty());
    }
}
