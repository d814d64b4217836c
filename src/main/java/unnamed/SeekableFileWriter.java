/*
 * Writes to a file through a buffer while still allowing seeks, truncation and syncs. Writes go
 * into a BufferedOutputStream on the RandomAccessFile's own descriptor. seek, setLength and sync
 * each flush that buffer first, so pending bytes land at the old position before the pointer or
 * length changes. A nested factory creates one writer per file.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class SeekableFileWriter implements SeekableWriter {
    private final RandomAccessFile file;
    private final FileDescriptor fileDescriptor;
    private final BufferedOutputStream output;

    SeekableFileWriter(File file) throws IOException {
        // "rw" creates the file if it is absent and keeps existing content; writing starts at
        // position 0.
        this.file = new RandomAccessFile(file, "rw");
        this.fileDescriptor = this.file.getFD();
        // Sharing the descriptor means buffered writes advance the same file pointer that seek
        // moves.
        this.output = new BufferedOutputStream(new FileOutputStream(this.file.getFD()));
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        output.write(b, off, len);
    }

    @Override
    public void seek(long position) throws IOException {
        // Without this flush, bytes buffered before the seek would be written at the new position.
        output.flush();
        file.seek(position);
    }

    @Override
    public void setLength(long newLength) throws IOException {
        output.flush();
        file.setLength(newLength);
    }

    @Override
    public void sync() throws IOException {
        output.flush();
        // Flushes to the OS, then forces the data to the storage device.
        fileDescriptor.sync();
    }

    @Override
    public void close() throws IOException {
        // The stream is closed first so buffered bytes are flushed before the file closes.
        output.close();
        file.close();
    }

    public static class SeekableFileWriterFactory implements WriterFactory {
        @Override
        public SeekableWriter createWriter(File outputFile) throws IOException {
            return new SeekableFileWriter(outputFile);
        }
    }
}
