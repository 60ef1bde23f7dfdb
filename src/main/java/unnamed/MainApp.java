package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet. It reads the score server's address and the SMS number from the descriptor, loads
 * the match list from the server and opens a MatchDetailsCanvas for the selected match.
 */
public final class MainApp extends MIDlet implements DetailsCallback,
		DetailsListener, CommandListener {

	public static MatchResults matchResults;
	public static String smsNumber;
	private static String serverUrl;
	private static boolean online;

	private List matchList;
	private MatchDetailsCanvas detailsCanvas;
	private Command exitCommand;
	private Command backCommand;
	private Command refreshCommand;
	private Command sendToFriendCommand;

	/**
	 * True once the match list came from the server, false while it has not or after it failed.
	 */
	public static boolean isOnline() {
		return online;
	}

	public static String buildDetailsUrl(int matchId) {
		return serverUrl + "details?id=" + matchId;
	}

	public static void log(String message) {
		System.out.println(message);
	}

	protected void startApp() {
		if (matchList != null) {
			return;
		}

		serverUrl = getAppProperty("Score-Server-URL");
		smsNumber = getAppProperty("SMS-Number");
		exitCommand = new Command(UiStrings.exitLabel, Command.EXIT, 1);
		backCommand = new Command(UiStrings.backLabel, Command.BACK, 1);
		refreshCommand = new Command(UiStrings.refreshLabel, Command.SCREEN, 1);
		sendToFriendCommand = new Command(UiStrings.sendToFriendLabel,
				Command.SCREEN, 2);
		matchList = new List(UiStrings.liveMatchesLabel, Choice.IMPLICIT);
		matchList.addCommand(exitCommand);
		matchList.setCommandListener(this);
		Display.getDisplay(this).setCurrent(matchList);
		new Thread(new DetailsLoader(this, serverUrl + "matches")).start();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	public void onConnecting() {
		matchList.setTitle(UiStrings.connectingLabel);
	}

	public void onConnected() {
		matchList.setTitle(UiStrings.connectedLabel);
	}

	public void onDetailsLoaded(DetailsLoader loader) {
		matchResults = new MatchResults(loader.responseText);
		online = true;

		for (int i = 0; i < matchResults.results.length; i++) {
			MatchResult result = matchResults.results[i];
			matchList.append(result.home.name + "-" + result.away.name + " "
					+ result.homeScore + "-" + result.awayScore, null);
		}

		matchList.setTitle(UiStrings.liveMatchesLabel);
	}

	/**
	 * The alert goes through the event queue: set at once, it could be covered by the list's own
	 * setCurrent from startApp when the connection fails before that has run.
	 */
	public void onError(final String message) {
		online = false;
		matchList.setTitle(UiStrings.liveMatchesLabel);
		final Display display = Display.getDisplay(this);
		display.callSerially(new Runnable() {
			public void run() {
				Alert alert = new Alert(UiStrings.connectionErrorLabel2, message,
						null, AlertType.ERROR);
				alert.setTimeout(Alert.FOREVER);
				display.setCurrent(alert, matchList);
			}
		});
	}

	/**
	 * getSummary reads the loaded events, so send to friend is offered only from now on.
	 */
	public void onDetailsReady(MatchDetailsCanvas canvas) {
		canvas.addCommand(sendToFriendCommand);
	}

	public void commandAction(Command command, Displayable displayable) {
		Display display = Display.getDisplay(this);

		if (command == List.SELECT_COMMAND) {
			MatchResult result = matchResults.results[matchList
					.getSelectedIndex()];
			detailsCanvas = new MatchDetailsCanvas(result.id, result.home.name,
					result.away.name, this);
			detailsCanvas.addCommand(backCommand);
			detailsCanvas.addCommand(refreshCommand);
			detailsCanvas.setCommandListener(this);
			display.setCurrent(detailsCanvas);
		} else if (command == refreshCommand) {
			detailsCanvas.refresh();
		} else if (command == sendToFriendCommand) {
			String summary = detailsCanvas.getSummary();
			TextBox summaryBox = new TextBox(UiStrings.sendToFriendLabel,
					summary, summary.length() + 160, TextField.ANY);
			summaryBox.addCommand(backCommand);
			summaryBox.setCommandListener(this);
			display.setCurrent(summaryBox);
		} else if (command == backCommand) {
			if (displayable == detailsCanvas) {
				display.setCurrent(matchList);
			} else {
				display.setCurrent(detailsCanvas);
			}
		} else if (command == exitCommand) {
			destroyApp(true);
			notifyDestroyed();
		}
	}
}
