/*
 * Holds a single lazily created manager that creates the blog screen once and reuses it on every
 * visit.
 */
package blog;

import big.game.group.BaseScreen;
import big.game.group.Game;

public class BlogManager {
	private static BlogManager instance;
	private BaseScreen mainMenuScreen;

	public static BlogManager getInstance() {
		if (instance == null) {
			instance = new BlogManager();
		}
		return instance;
	}

	/** Shows the blog's main menu screen, id 23. */
	public void goToBlogMainMenu(int transition) {
		// Created on the first visit only; later calls show the same screen object.
		if (mainMenuScreen == null) {
			mainMenuScreen = new BaseScreen();
			mainMenuScreen.screenId = 23;
		}
		Game.setScreen(mainMenuScreen, transition);
	}
}
