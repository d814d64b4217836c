package unnamed;

/** Whether the app's process has gone through the background (an activity started after the app was created). */
public final class ProcessManager {
    private static volatile boolean background;

    private ProcessManager() {
    }

    public static void setBackground(boolean value) {
        background = value;
    }
}
