/*
 * Checks that starting the app makes PlayerListScreen current under Game.rootNode and opens
 * exactly one more GameServer connection, counting clients already opened by earlier tests in the
 * run.
 */
package big.game.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startShowsPlayerListAndConnects() throws Exception {
		int clients = TestApp.server == null ? 0 : TestApp.server.clients;
		TestApp.start();
		System.out.println("Current screen: " + Game.currentScreen.getClass().getSimpleName() + " (id " + Game.currentScreen.screenId + ")");
		assertSame(PlayerListScreen.getInstance(), Game.currentScreen);
		assertSame(Game.rootNode, Game.currentScreen.getParent());
		assertEquals(clients + 1, TestApp.server.awaitClients(clients + 1, 5000));
	}
}
