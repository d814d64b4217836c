package unnamed;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

public class SeekableFileWriterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Written bytes, a seek back and a write over the start: the first bytes stay where they were written. */
    @Test
    public void aSeekBackOverwritesInPlace() throws Exception {
        File out = folder.newFile("out.bin");
        SeekableWriter writer = new SeekableFileWriter.SeekableFileWriterFactory().createWriter(out);
        writer.write(new byte[]{1, 2, 3, 4}, 0, 4);
        writer.seek(0);
        writer.write(new byte[]{9}, 0, 1);
        writer.close();
        assertArrayEquals(new byte[]{9, 2, 3, 4}, Files.readAllBytes(out.toPath()));
    }

    /** Written bytes, then the file cut shorter: it keeps only the bytes before the cut. */
    @Test
    public void aCutAfterAWriteKeepsTheFileShort() throws Exception {
        File out = folder.newFile("cut.bin");
        SeekableWriter writer = new SeekableFileWriter.SeekableFileWriterFactory().createWriter(out);
        writer.write(new byte[]{1, 2, 3, 4}, 0, 4);
        writer.setLength(2);
        writer.close();
        assertArrayEquals(new byte[]{1, 2}, Files.readAllBytes(out.toPath()));
    }
}
