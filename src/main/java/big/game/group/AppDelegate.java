/*
 * onCreate sets up the shared Game state, the input panel as the content view and the server
 * connection, then shows the player list. onActivityResult sends each activity result by request
 * code to the contact, camera or file path.
 */
package big.game.group;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * The program's start: sets up the game and shows the player list. The game server is named by
 * the system properties game.server.host and game.server.port, this machine by default.
 */
public class AppDelegate extends Activity {
	private static AppDelegate instance;

	public static AppDelegate getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored first so CameraHelper and FileListHelper can start activities through
		// getInstance.
		instance = this;
		Game.rootNode = p.a.f.b_2.node_2();
		Game.rootNode.onEnter();
		Game.currentScreen = null;
		// Every launch starts with a new, empty parent stack.
		Game.parentStack = new Vector();
		Game.currentUser = new UserInfo();
		Game.messageInputPanel = new MessageInputPanel(this);
		// The input panel is the Android content view; it stays hidden until a screen opens it.
		setContentView(Game.messageInputPanel);
		Game.screenWidth = getResources().getDisplayMetrics().widthPixels;
		Game.screenHeight = getResources().getDisplayMetrics().heightPixels;
		// Screens are scaled against a 320-unit design width: a display 640 pixels wide gives a
		// factor of 2.
		Game.scaleFactor = Game.screenWidth / Game.designWidth;
		Game.scaleUnit = Game.scaleFactor;
		// Connection connects on its own thread, so creating it here does not wait on the network.
		Game.connection = new net.Connection(System.getProperty("game.server.host", "localhost"),
				Integer.getInteger("game.server.port", 7000));
		PlayerListScreen.clearInstance();
		PlayerSearchPanel.clearInstance();
		UserProfilePanel.clearInstance();
		// Requires PlayerListScreen's instance to be ready here, after the Game fields above are
		// set.
		Game.setScreen(PlayerListScreen.getInstance(), 2);
	}

	/** The back key steps back from the current screen; the main menu ends the program. */
	@Override
	public void onBackPressed() {
		// currentScreen is set by the setScreen call in onCreate, so it is not null by the time
		// back can be pressed.
		Game.currentScreen.onBackClicked(null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or a result with no data is ignored for every request code.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		// For request 3, the returned URI's last path segment is used as the contact id, and only
		// the first phone number found is taken.
		if (requestCode == 3) {
			// try-with-resources closes the cursor; a null cursor is allowed here and is covered
			// by the check below.
			try (Cursor cursor = getContentResolver().query(Phone.CONTENT_URI, new String[] { Phone.NUMBER },
					Phone.CONTACT_ID + "=?", new String[] { data.getData().getLastPathSegment() }, null)) {
				if (cursor != null && cursor.moveToFirst()) {
					UserProfilePanel.getInstance().setInvitePhoneNumber(cursor.getString(0));
				}
			}
		} else if (requestCode == CameraHelper.REQUEST_CODE) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, bytes);
			CameraHelper.getInstance().onPicture(bytes.toByteArray());
		} else if (requestCode == FileListHelper.REQUEST_CODE) {
			try (InputStream in = getContentResolver().openInputStream(data.getData())) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				// read returns -1 at the end of the stream, which ends the loop; each chunk is
				// copied until then.
				for (int n; (n = in.read(buffer)) > 0;) {
					bytes.write(buffer, 0, n);
				}
				FileListHelper.getInstance().onFile(bytes.toByteArray());
			} catch (IOException e) {
				// A read failure is only logged, and onFile is not called in that case.
				utils.Logger.Log("picture not read: " + e);
			}
		}
	}
}
