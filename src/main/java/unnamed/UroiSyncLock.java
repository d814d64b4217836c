package unnamed;

/**
 * Lock object of the UROI ad event reports (their reporting is serialised on this class).
 */
public final class UroiSyncLock {
    private UroiSyncLock() {
    }
}
