/*
 * A canvas that shows one football match's event list, one 20-pixel row per event, and builds a
 * plain-text summary of it. The constructor picks a font, loads the card and goal icons and calls
 * loadDetails. When MainApp.isOnline(), loadDetails starts a thread running a DetailsLoader with
 * this canvas as its DetailsCallback. The callback methods update statusText, and onDetailsLoaded
 * parses the response into events, clears loading, repaints and tells the listener. paint shows
 * either statusText or the rows from scrollOffset down, and keyPressed moves scrollOffset within
 * the event count.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MatchDetailsCanvas extends Canvas implements
		DetailsCallback {

	/**
	 * Reloaded by refresh and used by getSummary to look up the match result.
	 */
	public int matchId;
	private String homeTeam;
	private String awayTeam;
	/**
	 * Null until the first onDetailsLoaded. getSummary reads it without a null check, so it must
	 * only be called after a load has finished.
	 */
	public MatchEvent[] events;

	/**
	 * Set true by every loadDetails call and cleared only in onDetailsLoaded. Offline or after
	 * onError it stays true, so paint keeps showing statusText.
	 */
	private boolean loading;
	private String statusText;
	/**
	 * Pixel width of "45'" in the chosen font. Minutes end at minuteWidth + 2, icons start 7
	 * pixels later and text starts 16 pixels after the icon.
	 */
	public int minuteWidth;
	/**
	 * Index of the event drawn in the first row.
	 */
	private int scrollOffset = 0;
	private Font font;
	private Image redCardImage;
	private Image yellowCardImage;
	private Image goalImage;
	private DetailsListener listener;

	public void refresh() {
		loadDetails(matchId);
	}

	/**
	 * loading is set before the online check, so the offline message also replaces any event rows
	 * on screen.
	 */
	private void loadDetails(int matchId) {
		loading = true;
		if (MainApp.isOnline()) {
			String url = MainApp.buildDetailsUrl(matchId);
			statusText = UiStrings.searchDataLabel;
			DetailsLoader loader = new DetailsLoader(this, url);
			Thread detailsThread = new Thread(loader);
			detailsThread.start();
		} else {
			statusText = UiStrings.notRegisteredLabel;
		}
	}

	/**
	 * loading is cleared before repaint so the next paint draws the rows instead of the status
	 * line.
	 */
	public void onDetailsLoaded(DetailsLoader loader) {
		statusText = UiStrings.dataFetchedLabel;
		MatchEvents matchEvents = new MatchEvents(loader.responseText);
		events = matchEvents.events;
		loading = false;
		repaint();

		if (listener != null) {
			listener.onDetailsReady(this);
		}
	}

	/**
	 * Neither repaints nor clears loading, so the message only appears on the next repaint.
	 */
	public void onError(String message) {
		statusText = "Error: " + message;
	}

	public void onConnecting() {
		statusText = UiStrings.connectingLabel;
		repaint();
	}

	public void onConnected() {
		statusText = UiStrings.connectedLabel;
		repaint();
	}

	public void keyPressed(int keyCode) {
		int action = keyCode;

		// Negative codes are turned into game actions. Positive codes are compared as they are,
		// which lets the digit keys 2 and 8 match KEY_NUM2 and KEY_NUM8.
		if (keyCode < 0) {
			action = getGameAction(keyCode);
		}

		if (action == Canvas.UP || action == Canvas.KEY_NUM2) {
			scrollOffset--;

			if (scrollOffset < 0) {
				scrollOffset = 0;
			}

			repaint();
		} else if (action == Canvas.DOWN || action == Canvas.KEY_NUM8) {
			scrollOffset++;

			if (events != null) {
				// The largest offset is length - 1, so the last event can still be scrolled to the
				// top row. With 5 events, offset 4 plus DOWN gives 5, which is clamped back to 4.
				if (scrollOffset > events.length - 1) {
					scrollOffset = events.length - 1;
				}

				// When the list is empty, the clamp above sets the offset to -1, and this check
				// puts it back to 0.
				if (events.length == 0) {
					scrollOffset = 0;
				}
			} else {
				scrollOffset = 0;
			}

			repaint();
		}
	}

	public void paint(Graphics g) {
		int width = getWidth();
		int height = getHeight();
		int fontHeight = font.getHeight();
		int cx = width / 2;

		g.setColor(0, 0, 0);
		g.fillRect(0, 0, width, fontHeight + 2);
		g.setFont(font);
		g.setColor(255, 255, 255);
		g.drawString(homeTeam + " - " + awayTeam, cx, fontHeight,
				Graphics.BOTTOM | Graphics.HCENTER);

		// Keeps the 3-pixel arrows roughly centred in the header band, which is fontHeight + 2
		// pixels tall. They are drawn in white because the colour is still set for the title.
		int scrollIndicatorY = fontHeight / 2 - 1;
		int startY = fontHeight + 2;

		if (scrollOffset > 0) {
			int x = width - 6;
			g.drawLine(x, scrollIndicatorY + 2, x + 4, scrollIndicatorY + 2);
			g.drawLine(x + 1, scrollIndicatorY + 1, x + 3,
					scrollIndicatorY + 1);
			g.drawLine(x + 2, scrollIndicatorY, x + 2, scrollIndicatorY);
		}

		// The down arrow appears when the rows left to show need more than the space below the
		// header. Example: height 160 and fontHeight 14 give 144 free pixels, so 8 rows (160
		// pixels) at offset 0 show it.
		if (events != null
				&& (events.length - scrollOffset) * 20 > height - startY) {
			int x = width - 12;
			g.drawLine(x, scrollIndicatorY, x + 4, scrollIndicatorY);
			g.drawLine(x + 1, scrollIndicatorY + 1, x + 3,
					scrollIndicatorY + 1);
			g.drawLine(x + 2, scrollIndicatorY + 2, x + 2,
					scrollIndicatorY + 2);
		}

		g.setColor(255, 255, 255);
		g.fillRect(0, fontHeight, this.getWidth(), this.getHeight());
		g.setColor(0, 0, 0);

		if (loading) {
			g.drawString(statusText, 2, startY, Graphics.TOP
					| Graphics.LEFT);
			return;
		}

		String line = "";

		if (events == null) {
			return;
		}

		for (int i = scrollOffset; i < events.length; i++) {
			Image icon = null;
			boolean isAwayEvent = false;
			// Rows are a fixed 20 pixels apart, matching the 20 used in the down-arrow test above.
			int y = startY + 20 * (i - scrollOffset);

			g.drawString(events[i].minute + "'", minuteWidth + 2, y,
					Graphics.TOP | Graphics.RIGHT);

			switch (events[i].type) {
			case 1: // home goal
				icon = goalImage;
				line = events[i].firstText;
				break;
			case 2: // away goal
				icon = goalImage;
				line = events[i].secondText;
				isAwayEvent = true;
				break;
			case 3: // home red card
				icon = redCardImage;
				line = events[i].firstText;
				break;
			case 4: // away red card
				icon = redCardImage;
				line = events[i].secondText;
				isAwayEvent = true;
				break;
			case 5: // home yellow card
				icon = yellowCardImage;
				line = events[i].firstText;
				break;
			case 6: // away yellow card
				icon = yellowCardImage;
				line = events[i].secondText;
				isAwayEvent = true;
				break;
			case 7: // plain text
				line = events[i].firstText;
				break;
			case 14: // kick-off time
				line = "Started @ " + events[i].firstText + ':'
						+ events[i].secondText;
			}

			// Home-side icons go left of the text, and away-side icons are drawn later at the
			// right edge.
			if (icon != null && !isAwayEvent) {
				g.drawImage(icon, minuteWidth + 2 + 7, y + 1,
						Graphics.TOP | Graphics.LEFT);
			}

			// Home goal: the home score is red and the rest is black. With scores 2 and 1, this
			// draws a red "2" and then "-1 " plus the player text in black.
			if (events[i].type == 1) {
				String homeScore = String.valueOf(events[i].homeScore);

				int homeScoreX = minuteWidth + 2 + 7 + 16;
				g.setColor(255, 0, 0);
				g.drawString(homeScore, homeScoreX, y, Graphics.TOP
						| Graphics.LEFT);

				int scoreWidth = font.stringWidth(homeScore);
				g.setColor(0, 0, 0);
				g.drawString("-" + String.valueOf(events[i].awayScore) + " "
						+ line, homeScoreX + scoreWidth, y, Graphics.TOP
						| Graphics.LEFT);
			} else if (events[i].type == 2) {
				// Away goal: "2-" is drawn in black, then the away score in red. The text starts
				// after the width of "2-1 ", measured by appending to the same buffer.
				StringBuffer buffer = new StringBuffer();
				buffer.append(String.valueOf(events[i].homeScore));
				buffer.append("-");

				String prefix = buffer.toString();
				int prefixX = minuteWidth + 2 + 7 + 16;
				g.drawString(prefix, prefixX, y, Graphics.TOP
						| Graphics.LEFT);

				String awayScoreText = String.valueOf(events[i].awayScore);
				int prefixWidth = font.stringWidth(prefix);

				g.setColor(255, 0, 0);
				g.drawString(awayScoreText, prefixX + prefixWidth, y,
						Graphics.TOP | Graphics.LEFT);

				int prefixAndScoreWidth = font.stringWidth(buffer.append(
						awayScoreText).append(" ").toString());
				g.setColor(0, 0, 0);
				g.drawString(line, prefixX + prefixAndScoreWidth, y,
						Graphics.TOP | Graphics.LEFT);
			} else {
				g.drawString(line, minuteWidth + 2 + 7 + 16, y,
						Graphics.TOP | Graphics.LEFT);
			}

			if (icon != null && isAwayEvent) {
				g.drawImage(icon, width - 7, y + 1, Graphics.TOP
						| Graphics.RIGHT);
			}

			// The separator lies 2 pixels above the next row's top.
			g.drawLine(0, y + 20 - 2, width, y + 20 - 2);
		}
	}

	public MatchDetailsCanvas() {
	}

	public MatchDetailsCanvas(int matchId, String homeTeam, String awayTeam,
			DetailsListener listener) {
		this.matchId = matchId;
		this.homeTeam = homeTeam;
		this.awayTeam = awayTeam;
		this.listener = listener;
		this.font = Font.getDefaultFont();

		// Switches to the small monospace font when the default font is taller than 12 pixels or
		// fewer than 8 lines fit. Example: height 120 with a 16-pixel font gives 7 lines, which is
		// less than 8.
		if (font.getHeight() > 12 || this.getHeight() / font.getHeight() < 8) {
			font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
					Font.SIZE_SMALL);
		}

		// Measured after the font choice so the column matches the font that paint uses.
		this.minuteWidth = font.stringWidth("45'");

		// If an image fails, it and any after it stay null. paint checks icon != null, so those
		// rows are drawn without an icon.
		try {
			redCardImage = Image.createImage("/images/rcard.png");
			yellowCardImage = Image.createImage("/images/ycard.png");
			goalImage = Image.createImage("/images/soccer.png");
		} catch (Exception e) {
			MainApp.log("Error loading images - MatchDetailsCanvas");
		}

		loadDetails(matchId);
	}

	/**
	 * Returns "" when MainApp.matchResults has no result for matchId. Otherwise it returns a title
	 * line such as "A-B  2-1", then a line per goal such as "1-0 Name (23')", then one line for
	 * each team and card colour that has names, and finally the send line.
	 */
	public String getSummary() {
		MatchResult result = MainApp.matchResults.findResult(matchId);

		if (result == null) {
			return "";
		}

		String matchTitle = result.home.name + "-" + result.away.name;
		matchTitle = matchTitle + "  "
				+ String.valueOf(result.homeScore) + "-"
				+ String.valueOf(result.awayScore);
		String summary = matchTitle + "\n";
		String yellowCardTeam1 = "";
		String yellowCardTeam2 = "";
		String redCardTeam1 = "";
		String redCardTeam2 = "";

		for (int i = 0; i < events.length; i++) {
			switch (events[i].type) {
			case 1: // home goal
				summary = summary + String.valueOf(events[i].homeScore)
						+ "-" + String.valueOf(events[i].awayScore)
						+ " " + events[i].firstText;
				summary = summary + " (" + events[i].minute + "')"
						+ "\n";
				break;
			case 2: // away goal
				summary = summary + String.valueOf(events[i].homeScore)
						+ "-" + String.valueOf(events[i].awayScore)
						+ " " + events[i].secondText;
				summary = summary + " (" + events[i].minute + "')"
						+ "\n";
				break;
			case 3: // home red card
				// The first name is stored alone, and each later one is added after ", ".
				if (redCardTeam1.equals("")) {
					redCardTeam1 = events[i].firstText;
				} else {
					redCardTeam1 = redCardTeam1 + ", "
							+ events[i].firstText;
				}
				break;
			case 4: // away red card
				if (redCardTeam2.equals("")) {
					redCardTeam2 = events[i].secondText;
				} else {
					redCardTeam2 = redCardTeam2 + ", "
							+ events[i].secondText;
				}
				break;
			case 5: // home yellow card
				if (yellowCardTeam1.equals("")) {
					yellowCardTeam1 = events[i].firstText;
				} else {
					yellowCardTeam1 = yellowCardTeam1 + ", "
							+ events[i].firstText;
				}
				break;
			case 6: // away yellow card
				if (yellowCardTeam2.equals("")) {
					yellowCardTeam2 = events[i].secondText;
				} else {
					yellowCardTeam2 = yellowCardTeam2 + ", "
							+ events[i].secondText;
				}
			}
		}

		// Card lines come in this order: home yellow, home red, away yellow, away red.
		if (!yellowCardTeam1.equals("")) {
			summary += UiStrings.yellowCardLabel + " "
					+ UiStrings.homeLabel + ": " + yellowCardTeam1 + "\n";
		}

		if (!redCardTeam1.equals("")) {
			summary += UiStrings.redCardLabel + " "
					+ UiStrings.homeLabel + ": " + redCardTeam1 + "\n";
		}

		if (!yellowCardTeam2.equals("")) {
			summary += UiStrings.yellowCardLabel + " "
					+ UiStrings.awayLabel + ": " + yellowCardTeam2 + "\n";
		}

		if (!redCardTeam2.equals("")) {
			summary += UiStrings.redCardLabel + " "
					+ UiStrings.awayLabel + ": " + redCardTeam2 + "\n";
		}

		summary += "\n " + UiStrings.sendLabel + " " + MainApp.smsNumber + " "
				+ UiStrings.copyrightLabel;
		return summary;
	}
}
