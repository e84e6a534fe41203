/*
 * Checks that each launcher button opens a window that is showing.
 */
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WinzipTest extends Gui {

	@Test
	public void eachButtonOpensItsWindow() throws Exception {
		assertTrue(open("ZIP FOLDER").isShowing());
		assertTrue(open("UNZIP FOLDER").isShowing());
	}
}
