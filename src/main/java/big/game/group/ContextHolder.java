/*
 * Lazily created single screen instance carrying an integer mode.
 */
package big.game.group;

public class ContextHolder extends BaseScreen {
	private static ContextHolder instance;
	public int mode;

	public static ContextHolder getInstance() {
		if (instance == null) {
			instance = new ContextHolder();
		}
		return instance;
	}
}
