package unnamed;

public final class ConsumerRunnable2 implements Runnable {
    public final Consumer2 consumer;

    @Override // java.lang.Runnable
    public final void run() {
        this.consumer.accept(DataSupplier.empty());
    }

    public ConsumerRunnable2(Consumer2 consumer2) {
        this.consumer = consumer2;
    }
}
