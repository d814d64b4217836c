package unnamed;

/** Forwards a numbered log point (and its value) to the analytics events. */
public final class LogForwarder {
    private LogForwarder() {
    }

    public static void forwardLog(int pointId, String value) {
        EventTracker.track("log_point_" + pointId, value);
    }
}
