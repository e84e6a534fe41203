import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;

/**
 * Drives the program's own windows as a person would: starts it, clicks buttons, answers the file
 * chooser and reads the message. Frames are disposed after each test, never closed, since closing
 * one exits the program.
 */
public abstract class Gui {

	@After
	public void disposeWindows() throws Exception {
		onEdt(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}

	/** Starts the program and opens a window through the launcher's button of the same title. */
	static JFrame open(String title) throws Exception {
		Winzip.main(new String[0]);
		click(frame("WINZIP APPLICATION"), title);
		return frame(title);
	}

	static JFrame frame(String title) throws Exception {
		return (JFrame) window(w -> w instanceof JFrame && title.equals(((JFrame) w).getTitle()));
	}

	/** Clicks the button on the event thread without waiting, as a dialog it opens blocks. */
	static void click(Container c, String text) {
		AbstractButton b = all(c, AbstractButton.class).stream()
				.filter(x -> text.equals(x.getText().trim())).findFirst().orElseThrow();
		SwingUtilities.invokeLater(b::doClick);
	}

	/** Clicks the button and answers the file chooser it opens with the file. */
	static void choose(Container c, String button, File file) throws Exception {
		click(c, button);
		JFileChooser chooser = all(window(w -> !all(w, JFileChooser.class).isEmpty()), JFileChooser.class).get(0);
		onEdt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	/** Reads the message that shows, then closes it. */
	static String message() throws Exception {
		Window w = window(x -> !all(x, JOptionPane.class).isEmpty());
		String text = String.valueOf(all(w, JOptionPane.class).get(0).getMessage());
		onEdt(w::dispose);
		return text;
	}

	static <T extends Component> List<T> all(Component c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(c)) {
			found.add(type.cast(c));
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				found.addAll(all(child, type));
			}
		}
		return found;
	}

	static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	private static Window window(Predicate<Window> test) throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && test.test(w)) {
					return w;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no such window showing");
	}
}
