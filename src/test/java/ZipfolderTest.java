/*
 * Builds a source folder with a nested file, then drives the zip window through an Error with
 * nothing chosen, an Error with no archive name, and two good runs into one archive. It checks the
 * window's listing and, after the second run, the archive's names and contents.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipfolderTest extends Gui {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void zipsFolderWithRelativeNamesTwiceInOneWindow() throws Exception {
		File src = tmp.newFolder("src");
		// Giving two names creates src/sub, which must exist before sub/b.txt is written.
		tmp.newFolder("src", "sub");
		Files.writeString(new File(src, "a.txt").toPath(), "alpha");
		Files.writeString(new File(src, "sub/b.txt").toPath(), "beta");
		File dest = tmp.newFolder("dest");
		JFrame frame = open("ZIP FOLDER");
		click(frame, "ZIP IT!");
		assertEquals("Error", message());

		choose(frame, "SELECT SOURCE FOLDER TO ZIP", src);
		// with the name field empty the archive path is the folder itself
		choose(frame, "SELECT DESTINATION FOR ZIPPED FOLDER", dest);
		click(frame, "ZIP IT!");
		assertEquals("Error", message());

		// the name field, typed before the destination is chosen
		onEdt(() -> all(frame, JTextField.class).get(1).setText("a.zip"));
		choose(frame, "SELECT DESTINATION FOR ZIPPED FOLDER", dest);
		click(frame, "ZIP IT!");
		assertEquals("Successfully Zipped!!!", message());
		// Listing order follows the folder walk, so it is sorted before comparing.
		String[] listed = all(frame, JTextArea.class).get(0).getText().split("\n");
		Arrays.sort(listed);
		assertEquals(Arrays.asList("a.txt", "sub/b.txt"), Arrays.asList(listed));

		// a second run in the same window writes each file once again
		click(frame, "ZIP IT!");
		assertEquals("Successfully Zipped!!!", message());
		// Names map to content, so names and bytes are both compared; names without a src prefix
		// show paths are taken relative to the chosen folder.
		Map<String, String> entries = new HashMap<String, String>();
		try (ZipFile zip = new ZipFile(new File(dest, "a.zip"))) {
			for (ZipEntry e : Collections.list(zip.entries())) {
				entries.put(e.getName(), new String(zip.getInputStream(e).readAllBytes()));
			}
		}
		assertEquals(Map.of("a.txt", "alpha", "sub/b.txt", "beta"), entries);
	}
}
