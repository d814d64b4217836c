package unnamed;

class FailureDispatcher implements Runnable {
    final String message;
    final FailureListener failureListener;

    FailureDispatcher(HdAdRepository repository, FailureListener failureListener, String message) {
        this.failureListener = failureListener;
        this.message = message;
    }

    @Override
    public void run() {
        failureListener.onFail(message);
    }
}
