/*
 * Robolectric tests for UserProfilePanel: filling it for another player or for the current user,
 * the requests its buttons send, the password and phone checks, and uploading or viewing photos.
 * Activities started for result are answered through Robolectric's shadow, which hands the reply
 * back to the panel as the camera, file picker or contacts app would. Requests are read in order
 * with TestApp.request, so a call that sends one must be read even when it is only skipped, as
 * with codes 127 and 5.
 */
package big.game.group;

import static big.game.group.TestApp.request;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import Widgets.PanelPopup;
import Widgets.PopupMenu;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
	/** The contacts: contact 12 has the number 0912345678. */
	public static class Contacts extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		/**
		 * Returns a cursor with the requested columns, adding the single number row only when the
		 * first selection argument is 12; any other id gives an empty cursor.
		 */
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			if (args[0].equals("12")) {
				cursor.addRow(new Object[] { "0912345678" });
			}
			return cursor;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	AppDelegate app;
	UserProfilePanel panel;

	@Before
	public void setUp() throws Exception {
		app = TestApp.start();
		Game.currentUser.userName = "Me";
		panel = UserProfilePanel.getInstance();
	}

	/**
	 * Every argument is fixed except user id, photo id and vip; the 1234567 and 5000 arguments are
	 * what the gold and coin labels later show.
	 */
	void show(int userId, int photoId, int vip) {
		panel.setUserData(userId, "Ann", "nick", 0, photoId, 4, 0, 0, 1234567, 0, "", 0, 0, 0, "Hue", "", "", "", 0, 0, 0, vip, 5000L);
		panel.setUserDataFinish();
	}

	/**
	 * Takes the next activity started for result, checks its code, replies RESULT_OK with data and
	 * returns the request so its intent can be inspected.
	 */
	IntentForResult result(int code, Intent data) {
		IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
		assertEquals(code, started.requestCode);
		shadowOf(app).receiveResult(started.intent, Activity.RESULT_OK, data);
		return started;
	}

	@Test
	public void anotherPlayersProfileShowsThePlayerTab() {
		// User 7 differs from the current user 1, so the player tab shows and the account tab is
		// hidden; vip 11 shows a title ending in Hue, and vip 0 hides it.
		show(7, 3, 11);
		assertSame(panel, TestApp.last(Game.rootNode, PanelPopup.class).getChildren().get(0));
		assertTrue(panel.playerPanel.getParent().getParent().getVisible());
		assertFalse(panel.accountPanel.getParent().getParent().getVisible());
		assertEquals(asList("Ann", "1.234.567", "5.000"), asList(panel.playerNameLabel.getString(), panel.playerGoldLabel.getString(), panel.playerCoinLabel.getString()));
		assertTrue(panel.playerTitleLabel.getVisible());
		assertTrue(panel.playerTitleLabel.getString().endsWith("Hue"));
		assertFalse(panel.facebookButton.getVisible());
		assertEquals(20 * Game.scaleUnit * Game.scaleFactor, panel.playerPanel.getParent().getPosition().b, 0.01);
		show(7, 3, 0);
		assertFalse(panel.playerTitleLabel.getVisible());
	}

	@Test
	public void ownProfileUpdatesTheUserAndShowsTheAccountTab() {
		// For the user's own id the panel copies gold, coins and photo id into Game.currentUser,
		// and the Facebook button shows because isFacebookUser is set beforehand.
		Game.currentUser.isFacebookUser = true;
		show(1, 3, 0);
		assertTrue(panel.accountPanel.getParent().getParent().getVisible());
		assertFalse(panel.playerPanel.getParent().getParent().getVisible());
		assertEquals(asList(1234567, 5000L, 3), asList(Game.currentUser.gold, Game.currentUser.coins, Game.currentUser.photoId));
		assertEquals("1.234.567", panel.accountGoldLabel.getString());
		assertTrue(panel.facebookButton.getVisible());
	}

	@Test
	public void profileActionsSendTheirRequests() throws Exception {
		show(7, 3, 0);
		// Like and dislike send 137 with the id and 0 or 1; the two rank buttons send 92 with -1
		// or -2, then the id.
		panel.onBtnLikeClick(null);
		assertEquals(asList(7, (byte) 0), request(137, "ib"));
		panel.onBtnDLikeClick(null);
		assertEquals(asList(7, (byte) 1), request(137, "ib"));
		panel.onBtnRankBalanceClick(null);
		assertEquals(asList(-1, 7), request(92, "ii"));
		panel.onBtnRankBalanceGoldClick(null);
		assertEquals(asList(-2, 7), request(92, "ii"));
		// Request 127 from onActive is read and dropped; after the modify and close calls the next
		// request must be 19, carrying Me and empty or -1 defaults.
		panel.onActive(null);
		request(127, "");
		panel.onPopupPanelClosed(null);
		panel.onModifyAccountContent(null);
		panel.onPopupPanelClosed(null);
		assertEquals(asList("Me", "", 0, "", "", -1, -1, -1, "", "", "", ""), request(19, "SSiSSiiiSSSS"));
		// Encash detaches the panel's popup and opens EncashPanel on tab 0; its request 5 is
		// skipped.
		panel.onBtnEncashClick(null);
		assertNull(panel.getParent().getParent());
		assertEquals(0, EncashPanel.getInstance().activeTab);
		request(5, "");
		// Logout is expected to show notice 68, and the invite button raises invitesAsked by
		// exactly one.
		panel.onLogoutFacebook(null);
		assertEquals(68, TestApp.notice());
		int asked = utils.FacebookHelper.getInstance().invitesAsked;
		panel.onBtFacebookInviteClick(null);
		assertEquals(asked + 1, utils.FacebookHelper.getInstance().invitesAsked);
	}

	@Test
	public void changePasswordChecksBothFields() throws Exception {
		// Each case pairs password and confirmation with the expected notice: 3 characters is too
		// short, an empty confirmation is refused, and differing values mismatch.
		String[][] cases = { { "abc", "abc", TextStrings.passwordTooShort }, { "abcd", "", TextStrings.confirmPasswordEmpty },
				{ "abcd", "abce", TextStrings.passwordMismatch } };
		for (String[] c : cases) {
			panel.passwordField.setText(c[0]);
			panel.confirmPasswordField.setText(c[1]);
			panel.onChangePassword(null);
			assertEquals(c[2], TestApp.last(Game.rootNode, popup.DialogBox.class).text);
		}
		// Matching 4-character values send 157 with the password, and both fields are cleared
		// afterwards.
		panel.confirmPasswordField.setText("abcd");
		panel.onChangePassword(null);
		assertEquals(asList("abcd"), request(157, "S"));
		assertEquals("", panel.passwordField.getText() + panel.confirmPasswordField.getText());
	}

	@Test
	public void inviteByPhoneFromTheSecondTab() throws Exception {
		// Tab 1 shows the phone field's container and hides contentNode; a blank number shows the
		// empty notice first and a number with letters the invalid one last.
		show(1, 3, 0);
		assertSame(panel, panel.tabBar.getParent());
		panel.tabBar.onTabClicked(panel.tabBar.getChildByTag(1));
		assertTrue(panel.phoneInputField.getParent().getVisible());
		assertSame(panel, panel.phoneInputField.getParent().getParent());
		assertFalse(panel.contentNode.getVisible());
		for (String phone : new String[] { " ", "12ab" }) {
			panel.phoneInputField.setText(phone);
			panel.onBntInviteClick(null);
		}
		assertEquals(TextStrings.phoneNumberInvalid, TestApp.last(Game.rootNode, popup.DialogBox.class).text);
		assertEquals(TextStrings.phoneNumberEmpty, TestApp.all(Game.rootNode, popup.DialogBox.class).get(0).text);
		// With the provider registered under the contacts authority, the picked contact ending in
		// 12 resolves to its number, fills the field and is sent as request 40.
		Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
		panel.onBtnAddContactPhoneClick(null);
		result(3, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/12")));
		assertEquals("0912345678", panel.phoneInputField.getText());
		panel.onBntInviteClick(null);
		assertEquals(asList("0912345678"), request(40, "S"));
	}

	/**
	 * Checks that the photo menu holds exactly entries tagged 2 and 3, then picks id through
	 * onOptionMenuAccount.
	 */
	void pickPhotoItem(int id) {
		panel.onICPhotoClicked(null);
		PopupMenu menu = TestApp.last(Game.rootNode, PopupMenu.class);
		assertEquals(2, menu.getChildren().size());
		assertEquals(asList(2, 3), asList(((p.a.h.h_2) menu.getChildren().get(0)).getTag(), ((p.a.h.h_2) menu.getChildren().get(1)).getTag()));
		menu.selectedItemId = id;
		panel.onOptionMenuAccount(menu);
	}

	@Test
	public void ownPhotoIsUploadedFromCameraOrFile() throws Exception {
		// Without permissionFlags 1 the camera entry shows notice 28; with it, the captured image
		// goes out as 59 whose int is the upload size, and the total file length is expected to be
		// that size plus 13.
		show(1, 3, 0);
		pickPhotoItem(2);
		assertEquals(28, TestApp.notice());
		Game.currentUser.permissionFlags = 1;
		pickPhotoItem(2);
		Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		IntentForResult camera = result(CameraHelper.REQUEST_CODE, new Intent().putExtra("data", picture));
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		int size = (Integer) request(59, "bi").get(1);
		assertEquals(size + 13, FileListHelper.getInstance().totalFileLength);
		assertEquals(size, TestApp.server.uploads.get(TestApp.server.uploads.size() - 1).length);
		pickPhotoItem(3);
		byte[] file = { 1, 2, 3, 4, 5 };
		Uri uri = Uri.parse("content://files/photo");
		shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(file));
		assertEquals("image/*", result(FileListHelper.REQUEST_CODE, new Intent().setData(uri)).intent.getType());
		assertEquals(asList((byte) 0, 5), request(59, "bi"));
		assertArrayEquals(file, TestApp.server.uploads.get(TestApp.server.uploads.size() - 1));
	}

	@Test
	public void anotherUsersPhotoOpensTheViewer() {
		// The default photo id leaves the current screen unchanged; photo 42 opens PhotoViewer
		// with that photo, and back returns to the earlier screen.
		show(7, Game.defaultPhotoId, 0);
		BaseScreen list = Game.currentScreen;
		panel.onICPhotoClicked(null);
		assertSame(list, Game.currentScreen);
		show(7, 42, 0);
		panel.onICPhotoClicked(null);
		assertSame(PhotoViewer.getInstance(), Game.currentScreen);
		assertEquals(42, PhotoViewer.getInstance().photo.photoId);
		Game.currentScreen.onBackClicked(null);
		assertSame(list, Game.currentScreen);
	}
}
