/*
 * Holds a single lazily created instance, returned by getInstance.
 */
package big.game.group;

public class InviteMenuHandler {
	private static InviteMenuHandler instance;

	public static InviteMenuHandler getInstance() {
		if (instance == null) {
			instance = new InviteMenuHandler();
		}
		return instance;
	}
}
