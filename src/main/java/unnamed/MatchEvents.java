package unnamed;

import java.util.Vector;

/**
 * Parses one match's events as the score server sends them: one event a line, its fields
 * type|minute|homeScore|awayScore|firstText|secondText.
 */
public final class MatchEvents {

	public MatchEvent[] events;

	public MatchEvents(String details) {
		String[] lines = split(details, '\n');
		Vector parsed = new Vector();

		for (int i = 0; i < lines.length; i++) {
			if (lines[i].length() == 0) {
				continue;
			}

			String[] fields = split(lines[i], '|');
			MatchEvent event = new MatchEvent();
			event.type = Integer.parseInt(fields[0]);
			event.minute = Integer.parseInt(fields[1]);
			event.homeScore = Integer.parseInt(fields[2]);
			event.awayScore = Integer.parseInt(fields[3]);
			event.firstText = fields[4];
			event.secondText = fields[5];
			parsed.addElement(event);
		}

		events = new MatchEvent[parsed.size()];
		parsed.copyInto(events);
	}

	/**
	 * Splits text at every separator; empty parts are kept.
	 */
	static String[] split(String text, char separator) {
		Vector parts = new Vector();
		int start = 0;
		int end;

		while ((end = text.indexOf(separator, start)) >= 0) {
			parts.addElement(text.substring(start, end));
			start = end + 1;
		}

		parts.addElement(text.substring(start));
		String[] result = new String[parts.size()];
		parts.copyInto(result);
		return result;
	}
}
