/*
 * Lazily created single home screen with a fixed screen id.
 */
package big.game.group;

/**
 * The home screen, id 6: back from here leaves the program.
 */
public class MainMenuScreen extends BaseScreen {
	private static MainMenuScreen instance;

	public MainMenuScreen() {
		// Set in the constructor, so every instance, including the shared one, has id 6.
		this.screenId = 6;
	}

	public static MainMenuScreen getInstance() {
		if (instance == null) {
			instance = new MainMenuScreen();
		}
		return instance;
	}
}
