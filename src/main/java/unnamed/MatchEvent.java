package unnamed;

/**
 * One row of a match's events. The type codes are those of MatchDetailsCanvas.paint: 1/2 home/away
 * goal, 3/4 home/away red card, 5/6 home/away yellow card, 7 plain text, 14 kick-off (hour in
 * firstText, minute in secondText).
 */
public final class MatchEvent {

	public int type;
	public int minute;
	public int homeScore;
	public int awayScore;
	public String firstText;
	public String secondText;
}
