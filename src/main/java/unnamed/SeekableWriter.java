package unnamed;

import java.io.IOException;

/** A file written at positions of choice. */
public interface SeekableWriter {
    void write(byte[] b, int off, int len) throws IOException;

    void seek(long position) throws IOException;

    void setLength(long newLength) throws IOException;

    void sync() throws IOException;

    void close() throws IOException;
}
