package unnamed;

/** A provider of one shared instance. */
public interface Provider {
}
