package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;

import org.junit.Test;

/**
 * MainApp in MicroEmulator with no score server behind its address.
 */
public class OfflineTest {

	@Test
	public void aFailedMatchListLeavesTheAppOffline() throws Exception {
		final MainApp app = Emulator.startApp(Emulator.freePort());
		Emulator.waitUntil(() -> Display.getDisplay(app).getCurrent() instanceof Alert);
		Alert alert = (Alert) Display.getDisplay(app).getCurrent();
		assertEquals(UiStrings.connectionErrorLabel2, alert.getTitle());
		assertTrue(alert.getString().startsWith("java.net.ConnectException"));
		assertFalse(MainApp.isOnline());

		// Opened or refreshed offline, the canvas starts no loader: a loader would report
		// connecting and then the refused connection.
		MatchDetailsCanvas canvas = new MatchDetailsCanvas(1, "Home", "Away", app);
		Thread.sleep(500);
		canvas.refresh();
		Thread.sleep(500);
		assertEquals(UiStrings.notRegisteredLabel, Emulator.field(canvas, "statusText"));
		assertTrue((Boolean) Emulator.field(canvas, "loading"));
		assertNull(canvas.events);
	}
}
