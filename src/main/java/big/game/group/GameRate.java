/*
 * Holds a game id.
 */
package big.game.group;

public class GameRate {
	public int gameId;
}
