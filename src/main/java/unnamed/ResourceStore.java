/*
 * Contract for writing a stream under a key with progress reporting and looking up a stored file
 * by resource name.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface ResourceStore {
    boolean write(String key, InputStream inputStream, ResourceWriter.ProgressListener progressListener) throws IOException;

    File get(String resName);
}
