package velrifen;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.Predicate;

import javax.swing.SwingUtilities;

import velrifen.InBandAPI.SendCmd;

/**
 * Starts the controller stand-in from stubs/ and finds components in the windows on screen.
 */
class TestSupport {

	static final String IP = "127.0.0.1";
	static final String PASSWORD = "12345678";

	/** Starts the stand-in with stubs/controller.txt and waits until it listens. */
	static Process startStandIn() throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process p = new ProcessBuilder(java, "stubs/ControllerStandIn.java", "stubs/controller.txt")
				.redirectErrorStream(true).start();
		String line = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
		if (line == null || !line.contains("listening")) {
			throw new IllegalStateException("stand-in did not start: " + line);
		}
		return p;
	}

	static String hostsFile(String... lines) throws Exception {
		File f = File.createTempFile("hosts", ".txt");
		f.deleteOnExit();
		Files.write(f.toPath(), Arrays.asList(lines));
		return f.getPath();
	}

	static byte[] readPage(int page) throws Exception {
		return new SendCmd().send(IP, PASSWORD, (byte) 0x01, (byte) 2, (byte) 0x10, (byte) page);
	}

	/** Waits up to 10 s for a showing component of the type that matches. */
	static <T extends Component> T find(Class<T> type, Predicate<T> match) throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				T found = w.isShowing() ? search(w, type, match) : null;
				if (found != null) {
					return found;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no " + type.getSimpleName() + " on screen");
	}

	private static <T extends Component> T search(Component c, Class<T> type, Predicate<T> match) {
		if (type.isInstance(c) && match.test(type.cast(c))) {
			return type.cast(c);
		}
		Component[] children = c instanceof Container ? ((Container) c).getComponents() : new Component[0];
		for (Component child : children) {
			T found = search(child, type, match);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Runs on the event thread and waits; for steps that open no modal dialog. */
	static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	static void closeAllWindows() throws Exception {
		edt(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
	}
}
