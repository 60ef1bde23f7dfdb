package unnamed;

/**
 * One line of the match list: the match id, both teams and the current score.
 */
public final class MatchResult {

	public int id;
	public Team home;
	public Team away;
	public int homeScore;
	public int awayScore;
}
