package unnamed;

/** Hears of a launch done by a LauncherProvider. */
public interface LauncherCallback {
}
