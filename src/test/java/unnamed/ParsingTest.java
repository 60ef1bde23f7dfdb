/*
 * Unit tests for the two line parsers, run without the emulator or the server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The score server's text formats as MatchEvents and MatchResults read them.
 */
public class ParsingTest {

	@Test
	public void matchEventsKeepsEveryTypeAndFieldInOrder() {
		// One line for each type code, some with an empty first or second text, so rebuilding each
		// line from the parsed fields shows that no field is dropped or shifted.
		String[] lines = { "14|0|0|0|18|05", "1|12|1|0|Ann|", "2|30|1|1||Cid", "3|50|1|1|Eve|",
				"4|40|1|1||Dan", "5|20|1|0|Bob|", "6|60|1|1||Fay", "7|55|1|1|Half time|" };
		StringBuffer details = new StringBuffer();
		for (int i = 0; i < lines.length; i++) {
			details.append(lines[i]).append('\n');
		}

		MatchEvent[] events = new MatchEvents(details.toString()).events;
		assertEquals(lines.length, events.length);
		for (int i = 0; i < lines.length; i++) {
			assertEquals(lines[i], events[i].type + "|" + events[i].minute + "|"
					+ events[i].homeScore + "|" + events[i].awayScore + "|"
					+ events[i].firstText + "|" + events[i].secondText);
		}
		// An empty body splits into one empty line, which is skipped, so no events result.
		assertEquals(0, new MatchEvents("").events.length);
	}

	@Test
	public void findResultReturnsNullForAnUnknownId() {
		// The ids 3 and 7 leave 5 between them, so the lookup of 5 finds nothing.
		MatchResults results = new MatchResults("3|Home|Away|2|1\n7|Other|Side|0|4\n");
		MatchResult result = results.findResult(7);
		assertEquals("Other", result.home.name);
		assertEquals("Side", result.away.name);
		assertEquals(4, result.awayScore);
		assertNull(results.findResult(5));
	}
}
