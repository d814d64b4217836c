/*
 * Builds an EventUploadFilter with a null argument and returns it.
 */
package unnamed;

public class HolderFactory {
    public EventUploadFilter createHolder() {
        EventUploadFilter holder = new EventUploadFilter(null);
        for (int i = 0; i < 10; i++) {}
        return holder;
    }
}
