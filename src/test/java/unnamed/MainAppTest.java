/*
 * End-to-end tests that run MainApp in MicroEmulator against the score server script, with one
 * app, one server process and one data file shared by all tests. start launches everything once
 * and waits until the match list is loaded and showing. resetData rewrites the data file before
 * each test, because the server reads it on every request and some tests edit it. Tests open a
 * match through the list's select command, then check the details canvas through its private
 * fields and through pixels painted on an offscreen image.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * MainApp in MicroEmulator against the stub score server, through the match list and the match
 * details screen.
 */
public class MainAppTest {

	/**
	 * Match 1 has twelve events that cover every type code, with kick-off first; match 2 has none,
	 * so its details body is empty. The server strips "event|1|" before MainApp parses these
	 * lines.
	 */
	static final String DATA = "match|1|Home|Away|2|1\n" + "event|1|14|0|0|0|18|05\n"
			+ "event|1|1|12|1|0|Ann|\n" + "event|1|5|20|1|0|Bob|\n"
			+ "event|1|2|30|1|1||Cid\n" + "event|1|4|40|1|1||Dan\n"
			+ "event|1|3|50|1|1|Eve|\n" + "event|1|7|55|1|1|Note|\n"
			+ "event|1|6|60|1|1||Fay\n" + "event|1|5|70|1|1|Gus|\n"
			+ "event|1|1|80|2|1|Ann|\n" + "event|1|6|85|2|1||Hal\n"
			+ "event|1|7|88|2|1|Note|\n" + "match|2|Other|Side|0|0\n";

	static File data;
	static int port;
	static Process stub;
	static MainApp app;
	static List list;

	@BeforeClass
	public static void start() throws Exception {
		data = Emulator.write(File.createTempFile("matches", ".txt"), DATA);
		port = Emulator.freePort();
		stub = Emulator.startStub(port, data);
		app = Emulator.startApp(port);
		// onDetailsLoaded fills the list on the loader thread, so the test waits for online before
		// reading the list.
		Emulator.waitUntil(() -> MainApp.isOnline() && current() instanceof List);
		list = (List) current();
	}

	@AfterClass
	public static void stop() {
		stub.destroy();
	}

	@Before
	public void resetData() throws Exception {
		Emulator.write(data, DATA);
	}

	@Test
	public void showsTheMatchListFromTheServer() {
		assertEquals(UiStrings.liveMatchesLabel, list.getTitle());
		assertEquals(2, list.size());
		assertEquals("Home-Away 2-1", list.getString(0));
		assertEquals("Other-Side 0-0", list.getString(1));
		assertEquals("Home", MainApp.matchResults.findResult(1).home.name);
	}

	@Test
	public void loaderReportsItsStepsAndErrors() {
		final StringBuffer steps = new StringBuffer();
		DetailsCallback recorder = new DetailsCallback() {
			public void onDetailsLoaded(DetailsLoader loader) {
				steps.append("loaded:" + loader.responseText.length() + " ");
			}

			public void onError(String message) {
				steps.append("error:" + message + " ");
			}

			public void onConnecting() {
				steps.append("connecting ");
			}

			public void onConnected() {
				steps.append("connected ");
			}
		};
		// run is called directly, so both loads happen on this thread and their steps are recorded
		// in order. Match 2 exists but has no events, giving an empty 200 body of length 0; no
		// line has id 9, so the server answers 404.
		new DetailsLoader(recorder, MainApp.buildDetailsUrl(2)).run();
		new DetailsLoader(recorder, MainApp.buildDetailsUrl(9)).run();
		// A non-200 code goes to onError as code plus message, and onConnected is never reached.
		assertEquals("connecting connected loaded:0 connecting error:404 Not Found ",
				steps.toString());
	}

	@Test
	public void openedMatchPaintsItsEvents() throws Exception {
		MatchDetailsCanvas canvas = open(0);
		assertEquals(UiStrings.dataFetchedLabel, Emulator.field(canvas, "statusText"));
		assertEquals(12, canvas.events.length);

		Image image = paint(canvas);
		Font font = (Font) Emulator.field(canvas, "font");
		// The test expects the first event row's top one font height plus 2 pixels down, with text
		// starting 25 pixels right of the minute column.
		int startY = font.getHeight() + 2;
		int textX = canvas.minuteWidth + 25;
		int scoreWidth = font.stringWidth("1");

		// Row 0: the kick-off time, as "Started @ hh:mm" would be drawn alone, and its separator.
		Image started = Image.createImage(image.getWidth(), image.getHeight());
		Graphics g = started.getGraphics();
		g.setFont(font);
		g.drawString("Started @ 18:05", textX, startY, Graphics.TOP | Graphics.LEFT);
		// Each pixel in the text's box must equal the same string drawn alone, which checks the
		// kick-off format "hh:mm" from firstText and secondText without depending on glyph shapes.
		for (int x = textX; x < textX + font.stringWidth("Started @ 18:05"); x++) {
			for (int y = startY; y < startY + font.getHeight(); y++) {
				assertEquals(pixel(started, x, y), pixel(image, x, y));
			}
		}
		// Rows are expected 20 pixels apart, with a black separator pixel at column 0, 18 pixels
		// below row 0's top.
		assertEquals(0x000000, pixel(image, 0, startY + 18));

		// Row 1: home goal, ball on the left, the home score red; row 3: away goal, ball on the
		// right, only the away score red; rows 2 and 4: yellow card left, red card right.
		int row1 = startY + 20;
		int row3 = startY + 60;
		// The right-hand icon column is expected 15 pixels in from the right edge.
		int right = image.getWidth() - 7 - 8;
		assertEquals(0x808080, pixel(image, canvas.minuteWidth + 17, row1 + 9));
		assertTrue(hasRed(image, textX, row1, scoreWidth, font.getHeight()));
		assertEquals(0x808080, pixel(image, right, row3 + 9));
		// Row 3's score reads 1-1 after an away goal, so the first digit must not be red while the
		// digit after "1-" must be.
		assertFalse(hasRed(image, textX, row3, scoreWidth, font.getHeight()));
		assertTrue(hasRed(image, textX + font.stringWidth("1-"), row3, scoreWidth,
				font.getHeight()));
		// startY + 49 and startY + 89 lie 9 pixels into rows 2 and 4, whose tops are startY + 40
		// and startY + 80: Bob's home yellow card on the left and Dan's away red card on the
		// right.
		assertEquals(0xFFCC00, pixel(image, canvas.minuteWidth + 17, startY + 49));
		assertEquals(0xCC0000, pixel(image, right, startY + 89));

		Emulator.press(app, canvas, UiStrings.backLabel);
		Emulator.waitUntil(() -> current() == list);
	}

	@Test
	public void keysScrollBetweenTheFirstAndLastEvent() throws Exception {
		MatchDetailsCanvas canvas = open(0);
		// The arrows are checked through two pixels near the top right: black where an arrow is
		// drawn and white where none is.
		int arrowY = ((Font) Emulator.field(canvas, "font")).getHeight() / 2 - 1;
		int up = canvas.getWidth() - 4;
		int down = canvas.getWidth() - 10;

		// A scroll-up key at offset 0 leaves the offset at 0.
		canvas.keyPressed(Canvas.KEY_NUM2);
		assertEquals(0, Emulator.field(canvas, "scrollOffset"));
		Image image = paint(canvas);
		assertEquals(0x000000, pixel(image, up, arrowY));
		assertEquals(0xFFFFFF, pixel(image, down, arrowY + 2));

		canvas.keyPressed(canvas.getKeyCode(Canvas.DOWN));
		assertEquals(1, Emulator.field(canvas, "scrollOffset"));
		// Twenty presses from offset 1 stop at 11, the last index of the twelve events, so the
		// offset never passes events.length - 1.
		for (int i = 0; i < 20; i++) {
			canvas.keyPressed(Canvas.KEY_NUM8);
		}
		assertEquals(11, Emulator.field(canvas, "scrollOffset"));
		image = paint(canvas);
		assertEquals(0xFFFFFF, pixel(image, up, arrowY));
		assertEquals(0x000000, pixel(image, down, arrowY + 2));

		canvas.keyPressed(canvas.getKeyCode(Canvas.UP));
		assertEquals(10, Emulator.field(canvas, "scrollOffset"));

		// With no events, a scroll key resets the offset to 0 rather than leaving it at 10.
		canvas.events = new MatchEvent[0];
		canvas.keyPressed(Canvas.KEY_NUM8);
		assertEquals(0, Emulator.field(canvas, "scrollOffset"));
	}

	@Test
	public void refreshShowsTheEditedDataFile() throws Exception {
		final MatchDetailsCanvas canvas = open(0);
		// The server rereads the file, so the appended event reaches the canvas only through
		// refresh. The wait needs both the new count of 13 and loading false before reading the
		// events.
		Emulator.write(data, DATA + "event|1|7|90|2|1|Full time|\n");
		Emulator.press(app, canvas, UiStrings.refreshLabel);
		Emulator.waitUntil(() -> canvas.events.length == 13
				&& !(Boolean) Emulator.field(canvas, "loading"));
		assertEquals("Full time", canvas.events[12].firstText);
	}

	@Test
	public void sendToFriendShowsTheWholeSummary() throws Exception {
		MatchDetailsCanvas canvas = open(0);
		// The canvas is scrolled first, and the expected text still lists every goal and card, so
		// the summary does not depend on the scroll offset.
		for (int i = 0; i < 5; i++) {
			canvas.keyPressed(Canvas.KEY_NUM8);
		}
		// Goals give the running score, scorer and minute; cards are grouped by colour and side,
		// with home names from firstText and away names from secondText, joined in event order;
		// text events are left out. 8100 is the SMS-Number that Emulator.startApp writes into the
		// descriptor.
		String expected = "Home-Away  2-1\n1-0 Ann (12')\n1-1 Cid (30')\n2-1 Ann (80')\n"
				+ UiStrings.yellowCardLabel + " H: Bob, Gus\n" + UiStrings.redCardLabel
				+ " H: Eve\n" + UiStrings.yellowCardLabel + " B: Fay, Hal\n"
				+ UiStrings.redCardLabel + " B: Dan\n\n " + UiStrings.sendLabel
				+ " 8100 " + UiStrings.copyrightLabel;
		assertEquals(expected, summaryOf(canvas));

		String homeLabel = UiStrings.homeLabel;
		// Changing the label shows that getSummary reads UiStrings.homeLabel on each call; finally
		// restores it because the static field is shared with later tests.
		UiStrings.homeLabel = "Home";
		try {
			assertTrue(summaryOf(canvas).indexOf(UiStrings.yellowCardLabel
					+ " Home: Bob, Gus\n") > 0);
		} finally {
			UiStrings.homeLabel = homeLabel;
		}
	}

	@Test
	public void errorsShowOnTheNextPaint() throws Exception {
		// Renaming match 2's line makes the server answer 404 for it, while the list still holds
		// match 2 from start-up.
		Emulator.write(data, DATA.replace("match|2|", "gone|2|"));
		MatchDetailsCanvas unknown = open(1);
		assertEquals("Error: 404 Not Found", Emulator.field(unknown, "statusText"));
		assertNull(unknown.events);

		final MatchDetailsCanvas canvas = open(0);
		// waitFor makes sure the port is released before refresh, so the connection is refused.
		// finally restarts the server on the same port, since later tests share it.
		stub.destroy();
		stub.waitFor();
		try {
			Emulator.press(app, canvas, UiStrings.refreshLabel);
			Emulator.waitUntil(() -> String.valueOf(Emulator.field(canvas, "statusText"))
					.startsWith("Error: java.net.ConnectException"));
			// After a failed load, loading is expected to stay true.
			assertTrue((Boolean) Emulator.field(canvas, "loading"));
		} finally {
			stub = Emulator.startStub(port, data);
		}
	}

	/** Selects a match in the list as the phone's select key does, and waits for its events. */
	static MatchDetailsCanvas open(int index) throws Exception {
		// before is captured so the wait can tell a newly opened canvas from one already showing;
		// the selection is set first because commandAction reads getSelectedIndex.
		final Displayable before = current();
		list.setSelectedIndex(index, true);
		app.commandAction(List.SELECT_COMMAND, list);
		Emulator.waitUntil(() -> current() != before && current() instanceof MatchDetailsCanvas);
		final MatchDetailsCanvas canvas = (MatchDetailsCanvas) current();
		// statusText is set on the loader thread, so the wait accepts either the fetched status or
		// any error.
		Emulator.waitUntil(() -> String.valueOf(Emulator.field(canvas, "statusText"))
				.equals(UiStrings.dataFetchedLabel)
				|| String.valueOf(Emulator.field(canvas, "statusText")).startsWith("Error: "));
		return canvas;
	}

	static String summaryOf(final MatchDetailsCanvas canvas) throws Exception {
		// The send-to-friend command is added only once events are ready. The test goes back to
		// the canvas before returning so the next step finds it current, and the box still holds
		// its text afterwards.
		Emulator.press(app, canvas, UiStrings.sendToFriendLabel);
		Emulator.waitUntil(() -> current() instanceof TextBox);
		TextBox box = (TextBox) current();
		assertEquals(UiStrings.sendToFriendLabel, box.getTitle());
		Emulator.press(app, box, UiStrings.backLabel);
		Emulator.waitUntil(() -> current() == canvas);
		return box.getString();
	}

	static Displayable current() {
		return Display.getDisplay(app).getCurrent();
	}

	static Image paint(MatchDetailsCanvas canvas) {
		// Painting into an offscreen image of the canvas's size lets pixels be read back without
		// the emulator's screen.
		Image image = Image.createImage(canvas.getWidth(), canvas.getHeight());
		canvas.paint(image.getGraphics());
		return image;
	}

	static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		// Masking off the alpha byte lets results compare with plain 0xRRGGBB values.
		return rgb[0] & 0xFFFFFF;
	}

	/** Whether the area holds text drawn in red; the font's edges are smoothed. */
	static boolean hasRed(Image image, int x, int y, int width, int height) {
		for (int i = x; i < x + width; i++) {
			for (int j = y; j < y + height; j++) {
				int rgb = pixel(image, i, j);
				// A pixel counts as red when its red channel exceeds its green by more than 0x60:
				// 0xCC0000 gives 0xCC - 0x00 = 204 > 96. Smoothed edges mix colours, so a single
				// such pixel is enough.
				if ((rgb >> 16) - (rgb >> 8 & 0xFF) > 0x60) {
					return true;
				}
			}
		}
		return false;
	}
}
