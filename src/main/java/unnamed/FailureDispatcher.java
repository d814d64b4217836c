/*
 * Runnable that calls onFail on the given HdAdListener with the stored message when run; the
 * repository argument is not kept.
 */
package unnamed;

class FailureDispatcher implements Runnable {
    final String message;
    final HdAdListener failureListener;

    FailureDispatcher(HdAdRepository repository, HdAdListener failureListener, String message) {
        this.failureListener = failureListener;
        this.message = message;
    }

    @Override
    public void run() {
        failureListener.onFail(message);
    }
}
