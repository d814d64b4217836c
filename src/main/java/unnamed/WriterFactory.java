package unnamed;

import java.io.File;
import java.io.IOException;

/** Opens a SeekableWriter on a file. */
public interface WriterFactory {
    SeekableWriter createWriter(File outputFile) throws IOException;
}
