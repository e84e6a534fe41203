/*
 * Builds small archives in a temporary folder and drives the unzip window, reading the message
 * after each click. One test goes through an empty try and a folder given as the archive, then two
 * good runs into one target. The other checks that an entry naming a path above the target is
 * refused.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JFrame;
import javax.swing.JTextArea;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UnzipfolderTest extends Gui {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void unzipsIntoNewFolderAndListsEachArchiveOnce() throws Exception {
		File first = zip("first.zip", "a.txt", "alpha", "sub/b.txt", "beta");
		File second = zip("second.zip", "c.txt", "gamma");
		File out = new File(tmp.getRoot(), "out");
		JFrame frame = open("UNZIP FOLDER");
		click(frame, "UNZIP FILE");
		// Nothing is chosen yet, so the click reports Error.
		assertEquals("Error", message());

		// a folder chosen as the archive
		choose(frame, "SELECT ZIP FILE", tmp.getRoot());
		// The folder out does not exist yet; the reads below show the unzip creates it, subfolder
		// included.
		choose(frame, "SELECT DIRECTORY TO UNZIP", out);
		click(frame, "UNZIP FILE");
		assertEquals("Error", message());

		choose(frame, "SELECT ZIP FILE", first);
		click(frame, "UNZIP FILE");
		assertEquals("Successfully Unzipped!!!", message());
		assertEquals("alpha", Files.readString(new File(out, "a.txt").toPath()));
		assertEquals("beta", Files.readString(new File(out, "sub/b.txt").toPath()));

		choose(frame, "SELECT ZIP FILE", second);
		click(frame, "UNZIP FILE");
		assertEquals("Successfully Unzipped!!!", message());
		assertEquals("gamma", Files.readString(new File(out, "c.txt").toPath()));
		// The list holds each entry of both runs once, in the order written.
		assertEquals("a.txt\nsub/b.txt\nc.txt\n", all(frame, JTextArea.class).get(0).getText());
	}

	@Test
	public void entryOutsideTargetIsNotWritten() throws Exception {
		// The name climbs one level, so it would land in the temporary root beside out.
		File evil = zip("evil.zip", "../evil.txt", "bad");
		JFrame frame = open("UNZIP FOLDER");
		choose(frame, "SELECT ZIP FILE", evil);
		choose(frame, "SELECT DIRECTORY TO UNZIP", new File(tmp.getRoot(), "out"));
		click(frame, "UNZIP FILE");
		assertEquals("Error", message());
		assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
	}

	/** Writes an archive of name and content pairs. */
	private File zip(String name, String... entries) throws Exception {
		File file = new File(tmp.getRoot(), name);
		try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(file))) {
			// Arguments alternate name and content, so an odd count fails at entries[i + 1].
			for (int i = 0; i < entries.length; i += 2) {
				zos.putNextEntry(new ZipEntry(entries[i]));
				zos.write(entries[i + 1].getBytes());
			}
		}
		return file;
	}
}
