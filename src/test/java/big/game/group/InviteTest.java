/*
 * Robolectric tests for the group invite flows: inviting by player or id, listing free accounts
 * and free players as menus, the notice for a received invite, starting the SMS app, and removing
 * tagged nodes. Results are read from the direct children of Game.rootNode or the invite panel
 * through TestApp.all and TestApp.last. Restriction values set on Game.currentUser change the
 * calls that follow them in the same test.
 */
package big.game.group;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import Widgets.ListMenu;
import Widgets.PanelPopup;
import Widgets.PopupMenu;
import big.net.protocol.lobby.data.FreeAccount;
import big.net.protocol.lobby.data.FreePlayer;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {
	AppDelegate app;
	BaseScreen screen;

	@Before
	public void setUp() throws Exception {
		app = TestApp.start();
		screen = Game.currentScreen;
	}

	/**
	 * Collects each entry's label: with icons, the imageName of the entry's first child, otherwise
	 * the entry's own string.
	 */
	static List<String> items(PopupMenu menu, boolean icons) {
		List<String> texts = new ArrayList<String>();
		for (Object item : menu.getChildren()) {
			texts.add(icons ? ((p.a.h.j_2) ((p.a.h.h_2) item).getChildren().get(0)).imageName : ((p.a.h.d_2) item).getString());
		}
		return texts;
	}

	@Test
	public void invitingAPlayerOpensTheInvitePanel() {
		GroupInviteMenu.c_invitePlayer(screen, PlayerTest.player(3, 1, 0, 1, false));
		GroupInviteMenu.invitePlayerById(screen, 4);
		GroupInviteMenu.c_invitePlayerById(screen, 5);
		// Three invites yield three PanelPopups; only the third holds the invite panel and the
		// first is expected to be left empty.
		List<PanelPopup> popups = TestApp.all(Game.rootNode, PanelPopup.class);
		assertEquals(TextStrings.inviteTitle, popups.get(2).title);
		assertSame(InvitePanel.getInstance(), popups.get(2).getChildren().get(0));
		assertEquals(0, popups.get(0).getChildren().size());
		// One row naming only the last id, 5, is expected, so earlier invite rows do not
		// accumulate.
		List<p.a.h.d_2> rows = TestApp.all(InvitePanel.getInstance(), p.a.h.d_2.class);
		assertEquals(1, rows.size());
		assertEquals(TextStrings.inviteTitle + ": 5", rows.get(0).getString());
	}

	@Test
	public void freeAccountsAndPlayersOpenMenus() {
		// Nine accounts with ids and types 0 to 8 go in, yet eight entries are expected, tag 7
		// showing A7.
		FreeAccount[] accounts = new FreeAccount[9];
		for (int i = 0; i < 9; i++) {
			accounts[i] = new FreeAccount();
			accounts[i].id = i;
			accounts[i].name = "A" + i;
			accounts[i].type = i;
		}
		GroupInviteMenu.getInstance().showFreeAccountLocal(screen, accounts);
		ListMenu menu = TestApp.last(Game.rootNode, ListMenu.class);
		assertEquals(8, menu.getChildren().size());
		assertEquals("A7", ((p.a.h.d_2) menu.getChildByTag(7)).getString());
		// The first three icon names are compared as fixed opaque strings.
		assertEquals(asList("BgIOChcPHTAMBQ4YDF5KEQAP", "BgIOChcPHTADDQACS14KBg==", "BgIOChcPHTAIDQoLB0ELCkAYDAY="), items(menu, true).subList(0, 3));
		assertSame(AccountMenuHandler.getInstance(), menu.clickTarget);
		FreePlayer player = new FreePlayer();
		player.id = 4;
		player.name = "Bo";
		// 1234567 is expected to appear dot-grouped as 1.234.567 with a dollar sign, in
		// parentheses after the name.
		player.balance = 1234567;
		GroupInviteMenu.getInstance().showFreePlayersToInvite(screen, new FreePlayer[] { player });
		PopupMenu players = TestApp.last(Game.rootNode, PopupMenu.class);
		assertEquals(asList("Bo (1.234.567$)"), items(players, false));
		assertSame(InviteMenuHandler.getInstance(), players.clickTarget);
	}

	@Test
	public void inviteReceivedShowsNoticeForSupportedGames() {
		// With 2 as fourth argument, notice id 4 names Blackjack, shows 1500 as 1.500 and carries
		// the first and fourth arguments, 9 and 2.
		GroupInviteMenu.getInvite(screen, 9, "Al", 1500, 2, 1);
		popup.DialogBox notice = TestApp.last(Game.rootNode, popup.DialogBox.class);
		assertEquals(4, notice.id);
		assertTrue(notice.text.startsWith(TextStrings.inviteReceivedText + " Blackjack "));
		assertTrue(notice.text.contains(" 1.500 "));
		assertArrayEquals(new Object[] { 9, 2 }, notice.data);
		// Neither fourth argument 99 nor the call under restriction 0x40 may add a notice.
		GroupInviteMenu.getInvite(screen, 9, "Al", 1500, 99, 1);
		Game.currentUser.restrictions = 0x40;
		GroupInviteMenu.getInvite(screen, 9, "Al", 1500, 2, 1);
		assertEquals(1, TestApp.all(Game.rootNode, popup.DialogBox.class).size());
	}

	@Test
	public void smsStartsTheSmsAppUnlessRestricted() {
		// This sender is only constructed; the next started activity must be the second sender's.
		new SmsSender("111", "old", screen, "c", "n", true);
		new SmsSender("123", "hello", screen, "c", "n").sendSms();
		// The SMS intent uses ACTION_VIEW and request code 4, with the body under sms_body and the
		// number under address.
		IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
		assertEquals(4, started.requestCode);
		assertEquals(Intent.ACTION_VIEW, started.intent.getAction());
		assertEquals("hello", started.intent.getStringExtra("sms_body"));
		assertEquals("123", started.intent.getStringExtra("address"));
		// Restrictions 64 and 128 each show the not-allowed notice, and no activity starts.
		for (int restriction : new int[] { 64, 128 }) {
			Game.currentUser.restrictions = restriction;
			new SmsSender("123", "hello", screen, "c", "n").sendSms();
			assertEquals(TextStrings.smsNotAllowedText, TestApp.last(Game.rootNode, popup.DialogBox.class).text);
		}
		assertNull(shadowOf(app).getNextStartedActivityForResult());
	}

	@Test
	public void tagRemovalRemovesEveryTaggedNode() {
		// Both nodes tagged 3189788 must go while the tag 5 node stays.
		for (int tag : new int[] { 3189788, 5, 3189788 }) {
			p.a.h.h_2 node = p.a.h.h_2.node();
			node.setTag(tag);
			Game.rootNode.addChild(node);
		}
		new TagRemovalTask(null).run();
		assertNull(Game.rootNode.getChildByTag(3189788));
		assertEquals(5, Game.rootNode.getChildByTag(5).getTag());
	}
}
