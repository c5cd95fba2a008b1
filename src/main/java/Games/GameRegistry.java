/*
 * Maps a game id to its title: index 0 holds null, so only ids 1 to 4 count as supported, and any
 * other id gets an empty title.
 */
package Games;

/**
 * The game types this client plays.
 */
public class GameRegistry {
	/**
	 * Starts at -1 and is shared by every caller, since it is static.
	 */
	public static int invitingPlayerId = -1;
	private static final String[] titles = { null, "Poker", "Blackjack", "Rummy", "Hearts" };

	public static boolean isGameSupported(int id) {
		return id > 0 && id < titles.length;
	}

	public static String getGameTitle(int id) {
		return isGameSupported(id) ? titles[id] : "";
	}
}
