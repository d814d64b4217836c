package unnamed;

/**
 * A controller that uploads cached statistics (StatCacheNetController through its base class).
 */
public interface StatSender {
}
