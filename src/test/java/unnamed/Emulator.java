/*
 * Test helpers that run the score server script in a child JVM and MainApp in a headless
 * MicroEmulator inside this JVM, then drive and inspect them. Tests call freePort, then startStub
 * with a data file, then startApp with the same port, because the descriptor written by startApp
 * points Score-Server-URL at that port. waitUntil polls a condition, while press and field reach
 * the emulator's command list and the app's private fields by reflection.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the stub score server and MainApp in MicroEmulator, in this JVM, as the README does.
 */
final class Emulator {

	static int freePort() throws IOException {
		// Binding port 0 lets the system pick a free port; the socket is closed before returning
		// so the server can bind that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	static File write(File file, String text) throws IOException {
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		}
		return file;
	}

	static Process startStub(int port, File data) throws Exception {
		String java = System.getProperty("java.home") + "/bin/java";
		Process stub = new ProcessBuilder(java, "stubs/ScoreServer.java",
				String.valueOf(port), data.getPath()).inheritIO().start();
		// Returns only once a connection to the port succeeds, so tests do not race the child
		// JVM's startup.
		waitUntil(() -> {
			try (Socket socket = new Socket("localhost", port)) {
				return true;
			} catch (IOException e) {
				return false;
			}
		});
		return stub;
	}

	static MainApp startApp(int port) throws Exception {
		// The descriptor names the MIDlet class and the two properties MainApp.startApp reads; the
		// address ends in a slash so "matches" and "details?id=" can be appended to it.
		File jad = write(File.createTempFile("MainApp", ".jad"),
				"MIDlet-1: Live scores, , unnamed.MainApp\nMIDlet-Name: Live scores\n"
						+ "MIDlet-Vendor: unnamed\nMIDlet-Version: 1.0\n"
						+ "Score-Server-URL: http://localhost:" + port + "/\nSMS-Number: 8100\n");
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
				"unnamed.MainApp", "--propertiesjad", jad.getPath() });
		waitUntil(() -> MIDletBridge.getCurrentMIDlet() instanceof MainApp);
		return (MainApp) MIDletBridge.getCurrentMIDlet();
	}

	/**
	 * Polls up to 100 times at 100 ms, about ten seconds, then checks once more and throws an
	 * AssertionError if the condition still fails.
	 */
	static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		if (!condition.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}

	/** Fires the command with this label on the screen, as its soft key would. */
	static void press(MainApp app, Displayable screen, String label) throws Exception {
		// getCommands is reached by reflection, and the matching command is passed straight to
		// MainApp.commandAction on the calling thread.
		Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
		getCommands.setAccessible(true);
		for (Object command : (Vector) getCommands.invoke(screen)) {
			if (((Command) command).getLabel().equals(label)) {
				app.commandAction((Command) command, screen);
				return;
			}
		}
		throw new AssertionError("no command " + label);
	}

	static Object field(Object owner, String name) {
		try {
			// Only fields declared on the owner's own class are found; checked exceptions become
			// AssertionError so BooleanSupplier lambdas given to waitUntil can call this.
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
