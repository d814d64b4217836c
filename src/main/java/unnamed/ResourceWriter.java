package unnamed;

/** Writes a resource to storage. */
public interface ResourceWriter {
    /** Hears how far a write has got. */
    interface ProgressListener {
    }
}
