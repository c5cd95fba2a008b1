/*
 * Robolectric tests for PlayerListScreen and GroupInviteMenu's player option menu: how records
 * become list items, which entries are visible for a player's status and flags and the user's
 * restrictions, and which request each entry sends. TestApp.request reads requests strictly in
 * send order, so a test must read every request it triggers before checking a later one. Tests
 * change static Game state such as restrictions, complaintMode and the current screen, which
 * alters the results of later calls in the same test.
 */
package big.game.group;

import static big.game.group.TestApp.request;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import Widgets.ContextMenuButton;
import Widgets.InputField;
import Widgets.ListItem;
import Widgets.PanelPopup;
import Widgets.PopupMenu;
import Widgets.ScrollList;
import big.net.protocol.data.model.PlayerRecord;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
	PlayerListScreen screen;
	ScrollList list;
	GroupInviteMenu menus = GroupInviteMenu.getInstance();

	@Before
	public void setUp() throws Exception {
		TestApp.start();
		screen = PlayerListScreen.getInstance();
		list = TestApp.last(screen, ScrollList.class);
	}

	/**
	 * Builds a record named P followed by the id, so id 5 gives P5.
	 */
	static PlayerRecord record(int id, int status, int groupId, int type) {
		PlayerRecord r = new PlayerRecord();
		r.playerId = id;
		r.name = "P" + id;
		r.status = status;
		r.groupId = groupId;
		r.playerType = type;
		return r;
	}

	/**
	 * The five zero arguments in the middle are fixed; only id, status, flags, type and the
	 * password flag vary.
	 */
	static PlayerInfo player(int id, int status, int flags, int type, boolean hasPassword) {
		return new PlayerInfo(id, "P" + id, 0, 0, 0, 0, 0, status, flags, type, hasPassword);
	}

	/**
	 * An entry counts as shown only if a child with that tag exists and is visible; a missing
	 * entry is hidden.
	 */
	static boolean shown(PopupMenu menu, int id) {
		return menu.getChildByTag(id) != null && menu.getChildByTag(id).getVisible();
	}

	/**
	 * Starts from a fresh menu each time, so no visibility is carried over from an earlier check.
	 */
	PopupMenu updatedMenu(PlayerInfo player) {
		PopupMenu menu = menus.createPlayerOptionMenu();
		GroupInviteMenu.c_updatePlayerOptionMenu(screen, menu, player);
		return menu;
	}

	/**
	 * Simulates a pick without a real menu: a bare PopupMenu carries the player as user data and
	 * the chosen entry id.
	 */
	void pick(int id, PlayerInfo player) {
		PopupMenu menu = new PopupMenu("");
		menu.setUserData(player);
		menu.selectedItemId = id;
		menus.onOptionMenuPlayer(menu);
	}

	/**
	 * Marks the item selected both on itself and as the list's selectedItem, then returns its
	 * PlayerInfo.
	 */
	PlayerInfo select(int index) {
		ListItem item = (ListItem) list.getListItem().get(index);
		item.isSelected = true;
		list.selectedItem = item.data;
		return (PlayerInfo) item.data;
	}

	@Test
	public void playerListShowsOneItemPerRecord() {
		// The expected tuple puts groupId into flags and playerType into gameType; hasPassword is
		// expected true for this call.
		screen.setPlayerList(new PlayerRecord[] { record(5, 1, 2, 3), record(6, 0, 0, 1) }, true);
		assertEquals(2, list.getListItem().size());
		PlayerInfo info = (PlayerInfo) ((ListItem) list.getListItem().get(0)).data;
		assertEquals(asList(5, "P5", 1, 2, 3, true), asList(info.id, info.name, info.status, info.flags, info.gameType, info.hasPassword));
		// An empty array must clear both the item list and the list's children.
		screen.setPlayerList(new PlayerRecord[0], false);
		assertEquals(0, list.getListItem().size());
		assertEquals(0, list.getChildren().size());
	}

	@Test
	public void selectingAPlayerOpensItsMenu() {
		screen.setPlayerList(new PlayerRecord[] { record(5, 1, 0, 1), record(6, 1, 0, 1) }, false);
		ListItem other = (ListItem) list.getListItem().get(1);
		// Item 1 is moved to x 50; with no selection no menu may open, and after item 0 is
		// selected item 1 is expected back at 0.
		other.setPosition(p.a.m.c_2.ccp(50, 0));
		screen.onPlayerItemSelected(list);
		assertNull(TestApp.last(Game.rootNode, PopupMenu.class));
		PlayerInfo info = select(0);
		screen.onPlayerItemSelected(list);
		assertEquals(0, other.getPosition().a, 0);
		PopupMenu menu = TestApp.last(Game.rootNode, PopupMenu.class);
		assertSame(info, menu.getUserData());
		// For status 1, entry 6 carries the friend text, entries 2, 3, 6 and 9 show, and 12 and 13
		// stay hidden.
		assertEquals(TextStrings.friendItemText, ((p.a.h.d_2) menu.getChildByTag(6)).getString());
		assertTrue(shown(menu, 2) && shown(menu, 3) && shown(menu, 6) && shown(menu, 9));
		assertFalse(shown(menu, 12) || shown(menu, 13));
	}

	@Test
	public void playerMenuItemsFollowStatusFlagsAndRestrictions() {
		// Player 1 matches the user id 1 that TestApp.start sets; for it only entry 3 stays
		// visible among those checked.
		PopupMenu menu = updatedMenu(player(1, 1, 0, 1, false));
		assertFalse(shown(menu, 2) || shown(menu, 6) || shown(menu, 9) || shown(menu, 12));
		assertTrue(shown(menu, 3));
		// Status 0 with flags 2 keeps entry 9 but hides 2, 6 and 12; status 5 with no flags shows
		// 2, 6 and 12.
		menu = updatedMenu(player(7, 0, 2, 1, false));
		assertFalse(shown(menu, 2) || shown(menu, 12) || shown(menu, 6));
		assertTrue(shown(menu, 9));
		menu = updatedMenu(player(7, 5, 0, 1, false));
		assertTrue(shown(menu, 2) && shown(menu, 12) && shown(menu, 6));
		// complaintMode 1, restriction 0x40 and a plain BaseScreen switch entry 6 to the friend
		// request text, show 13 and hide 9 and 12; complaintMode is static, so it is reset at the
		// end.
		Game.complaintMode = 1;
		Game.currentUser.restrictions = 0x40;
		Game.setScreen(new BaseScreen(), 2);
		menu = updatedMenu(player(7, 2, 0, 1, false));
		assertEquals(TextStrings.friendRequestItemText, ((p.a.h.d_2) menu.getChildByTag(6)).getString());
		assertTrue(shown(menu, 2) && shown(menu, 13));
		assertFalse(shown(menu, 9) || shown(menu, 12));
		menu = menus.createPlayerOptionMenu();
		// A PlayerSummary is also accepted and shows 2, 6 and 13 while hiding 9 and 12.
		GroupInviteMenu.c_updatePlayerOptionMenu(screen, menu, new PlayerSummary());
		assertTrue(shown(menu, 2) && shown(menu, 6) && shown(menu, 13));
		assertFalse(shown(menu, 9) || shown(menu, 12));
		Game.complaintMode = 0;
	}

	@Test
	public void menuItemOneInvitesJoinsGameOrTournament() throws Exception {
		// Entry 1 branches on the player: status 4 opens the invite panel aimed at id 7, status 2
		// with a password sets input mode 4, type 99 shows the not-supported notice, status 2
		// without a password sends 12 with an empty string, and status 3 records the inviting id
		// and sends 41 with id and type.
		pick(1, player(7, 4, 0, 1, false));
		PanelPopup popup = TestApp.last(Game.rootNode, PanelPopup.class);
		assertEquals(TextStrings.inviteTitle, popup.title);
		assertSame(InvitePanel.getInstance(), popup.getChildren().get(0));
		assertEquals(7, InvitePanel.getInstance().opponentId);
		pick(1, player(7, 2, 0, 1, true));
		assertEquals(4, screen.messageInputMode);
		pick(1, player(7, 2, 0, 99, false));
		assertEquals(TextStrings.gameNotSupportedText, TestApp.last(Game.rootNode, popup.DialogBox.class).text);
		pick(1, player(7, 2, 0, 1, false));
		assertEquals(asList(7, "", 1), request(12, "iSi"));
		pick(1, player(8, 3, 0, 2, false));
		assertEquals(8, Games.GameRegistry.invitingPlayerId);
		assertEquals(asList(8, 2), request(41, "ii"));
	}

	@Test
	public void menuItemsSendTheirRequests() throws Exception {
		PlayerInfo p = player(7, 1, 0, 1, false);
		// Entry 2 sends nothing; it opens the message input labelled with the player's name.
		pick(2, p);
		assertEquals(View.VISIBLE, Game.messageInputPanel.getVisibility());
		assertEquals("P7", Game.messageInputPanel.getTVLabel().getText().toString());
		// Each later entry sends its own request: 3 sends 18, 4 sends 117, 5 sets ContextHolder's
		// parent and mode 1 before sending 61, 6 sends 30, 7 sends 72 with 1 and the id twice, and
		// 12 sends 147.
		pick(3, p);
		assertEquals(asList(7), request(18, "i"));
		pick(4, p);
		assertEquals(asList(7, -1, (byte) 6), request(117, "iib"));
		pick(5, p);
		assertSame(screen, ContextHolder.getInstance().getParentScreen());
		assertEquals(1, ContextHolder.getInstance().mode);
		assertEquals(asList(7, 0, (byte) 1, -1), request(61, "iibi"));
		pick(6, p);
		assertEquals(asList(7), request(30, "i"));
		pick(7, p);
		assertEquals(asList(1, 7, 7), request(72, "iii"));
		pick(12, p);
		assertEquals(asList(7), request(147, "i"));
		// With a plain BaseScreen current, entry 6 sends 31 instead of 30, so the request depends
		// on the current screen.
		Game.setScreen(new BaseScreen(), 2);
		pick(6, p);
		assertEquals(asList(7), request(31, "i"));
	}

	@Test
	public void playerMenuExecuteSendsItsRequests() throws Exception {
		PlayerInfo p = player(7, 2, 0, 1, false);
		// Entries run by id without a menu reach the same requests; entry 13 is expected to set
		// report type 2 and input mode 14.
		menus.c_playerMenuExecute(screen, 1, p);
		assertEquals(asList(7, "", 1), request(12, "iSi"));
		menus.c_playerMenuExecute(screen, 6, p);
		assertEquals(asList(7), request(30, "i"));
		menus.c_playerMenuExecute(screen, 12, p);
		assertEquals(asList(7), request(147, "i"));
		menus.c_playerMenuExecute(screen, 13, p);
		assertEquals(2, Game.reportType);
		assertEquals(14, screen.messageInputMode);
	}

	@Test
	public void passwordAndReportInputSendRequests() throws Exception {
		// For a record with type 3 and the password flag, entry 1 prompts; submitting secret sends
		// 12 with id, password and type and leaves pendingIndex at -1.
		screen.setPlayerList(new PlayerRecord[] { record(5, 2, 0, 3) }, true);
		PlayerInfo info = select(0);
		pick(1, info);
		Game.messageInputPanel.editText.setText("secret");
		Game.messageInputPanel.okButton.performClick();
		assertEquals(-1, state.SessionState.pendingIndex);
		assertEquals(asList(5, "secret", 3), request(12, "iSi"));
		// Entry 9 sets report type 1 and its submitted line goes out as 100; under restriction
		// 0x40 the prompt must not reopen.
		pick(9, info);
		assertEquals(1, Game.reportType);
		Game.messageInputPanel.editText.setText("cheats");
		Game.messageInputPanel.okButton.performClick();
		assertEquals(asList(5, "cheats"), request(100, "iS"));
		Game.currentUser.restrictions = 0x40;
		screen.messageInputShown = false;
		pick(9, info);
		assertFalse(screen.messageInputShown);
	}

	@Test
	public void chatLineGoesToThePlayerNotToTheLastPrompt() throws Exception {
		// Opening the report prompt and then the chat prompt must send the line only as a chat to
		// player 41; after the pause, mark equal to the frame count shows nothing else was sent.
		screen.setPlayerList(new PlayerRecord[] { record(41, 1, 0, 1) }, true);
		PlayerInfo info = select(0);
		pick(9, info);
		pick(2, info);
		Game.messageInputPanel.editText.setText("hello again");
		Game.messageInputPanel.okButton.performClick();
		assertEquals(asList(41, "hello again"), request(Game.CHAT_REQUEST, "iS"));
		Thread.sleep(300);
		assertEquals(TestApp.mark, TestApp.server.frames.size());
	}

	@Test
	public void transferChecksPermissionAndAmount() throws Exception {
		// Before permissions is set, a transfer shows notice 28; with permissions 2, empty,
		// non-numeric, zero and negative amounts each show the invalid-amount notice, the previous
		// notice being removed first so last finds the new one.
		screen.setPlayerList(new PlayerRecord[] { record(5, 1, 0, 1) }, true);
		select(0);
		screen.showMessageInput(0, "Amount", 5);
		screen.messageBoxInputExecute("100");
		assertEquals(28, TestApp.notice());
		Game.currentUser.permissions = 2;
		for (String amount : new String[] { "", "abc", "0", "-5" }) {
			Game.rootNode.removeChild(TestApp.last(Game.rootNode, popup.DialogBox.class), true);
			screen.messageBoxInputExecute(amount);
			assertEquals(TextStrings.invalidAmountText, TestApp.last(Game.rootNode, popup.DialogBox.class).text);
		}
		// With transfer currency 2, an amount of 100 sends 58 with player 5, 100 and 2.
		Game.transferCurrency = 2;
		screen.messageBoxInputExecute("100");
		assertEquals(asList(5, 100, 2), request(58, "iii"));
	}

	@Test
	public void searchSendsNameAndLevel() throws Exception {
		// Context entry 1 opens the search panel; a blank name closes it with the empty-name
		// notice, and a padded name is expected trimmed to Bob and sent with level 12 as request
		// 28.
		ContextMenuButton button = TestApp.last(screen, ContextMenuButton.class);
		button.selectedIndex = 1;
		screen.onContextMenuClick(button);
		PanelPopup popup = TestApp.last(Game.rootNode, PanelPopup.class);
		assertEquals(TextStrings.searchPanelTitle, popup.title);
		PlayerSearchPanel panel = (PlayerSearchPanel) popup.getChildren().get(0);
		InputField name = TestApp.all(panel, InputField.class).get(0);
		InputField level = TestApp.all(panel, InputField.class).get(1);
		assertTrue(level.getVisible());
		name.setText("  ");
		panel.onSearchButtonClicked(null);
		assertNull(popup.getParent());
		assertEquals(TextStrings.emptySearchNameMessage, TestApp.last(Game.rootNode, popup.DialogBox.class).text);
		screen.onContextMenuClick(button);
		name.setText(" Bob ");
		level.setText("12");
		panel.onSearchButtonClicked(null);
		assertEquals(asList("Bob", -1, -1, -1, 12, 1, false), request(28, "Siiiiiz"));
		// A new instance built after optionFlags becomes 0x40 hides the level field.
		PlayerSearchPanel.clearInstance();
		Game.currentUser.optionFlags = 0x40;
		assertFalse(TestApp.all(PlayerSearchPanel.getInstance(), InputField.class).get(1).getVisible());
	}
}
