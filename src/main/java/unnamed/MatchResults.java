package unnamed;

import java.util.Vector;

/**
 * Parses the match list as the score server sends it: one match a line, its fields
 * id|home|away|homeScore|awayScore.
 */
public final class MatchResults {

	public MatchResult[] results;

	public MatchResults(String list) {
		String[] lines = MatchEvents.split(list, '\n');
		Vector parsed = new Vector();

		for (int i = 0; i < lines.length; i++) {
			if (lines[i].length() == 0) {
				continue;
			}

			String[] fields = MatchEvents.split(lines[i], '|');
			MatchResult result = new MatchResult();
			result.id = Integer.parseInt(fields[0]);
			result.home = new Team(fields[1]);
			result.away = new Team(fields[2]);
			result.homeScore = Integer.parseInt(fields[3]);
			result.awayScore = Integer.parseInt(fields[4]);
			parsed.addElement(result);
		}

		results = new MatchResult[parsed.size()];
		parsed.copyInto(results);
	}

	/**
	 * Returns the match with this id, or null when the list does not hold it.
	 */
	public MatchResult findResult(int id) {
		for (int i = 0; i < results.length; i++) {
			if (results[i].id == id) {
				return results[i];
			}
		}

		return null;
	}
}
