/*
 * Holds a single lazily created instance, returned by getInstance.
 */
package big.game.group;

public class AccountMenuHandler {
	private static AccountMenuHandler instance;

	public static AccountMenuHandler getInstance() {
		if (instance == null) {
			instance = new AccountMenuHandler();
		}
		return instance;
	}
}
