/*
 * Holds one team's name, taken from a match-list line field.
 */
package unnamed;

public final class Team {

	public String name;

	public Team(String name) {
		this.name = name;
	}
}
