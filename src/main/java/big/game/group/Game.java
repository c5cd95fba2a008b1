/*
 * Static state shared by the whole client, set up by AppDelegate.onCreate: the root node, the
 * current screen, the user, the input panel and the connection. setScreen swaps screens on the
 * root node, and c_request frames requests through Protocol and queues them on the connection.
 */
package big.game.group;

import java.util.Vector;

/**
 * The game controller: the shared state of the running client and the calls that switch screens,
 * show notices and send requests.
 */
public class Game {
	/** The request that sends a chat line: the player id, then the text. Also the chat input mode. */
	public static final int CHAT_REQUEST = 20;
	/**
	 * Null only until the first setScreen.
	 */
	public static BaseScreen currentScreen;
	public static UserInfo currentUser;
	public static p.a.f.b_2 rootNode;
	public static Vector parentStack;
	public static MessageInputPanel messageInputPanel;
	public static net.Connection connection;
	public static int complaintMode;
	public static int reportType;
	public static int transferCurrency;
	public static String exitNoticeTitle = "";
	public static String exitNoticeMessage = "";
	public static int defaultPhotoId;
	public static float scaleFactor = 1;
	public static float scaleUnit = 1;
	public static float screenWidth;
	public static float screenHeight;
	public static float designWidth = 320;
	public static String smsAddress;
	public static String smsBody;
	public static BaseScreen smsOwner;
	public static String smsSubject;
	public static String smsNote;
	public static boolean smsFlag;
	/**
	 * Created lazily by addTitleText and reused across screens.
	 */
	static p.a.h.d_2 titleLabel;

	public static float getWidth() {
		return screenWidth;
	}

	public static float getHeight() {
		return screenHeight;
	}

	public static void setScreen(BaseScreen screen, int transition) {
		// Uses false for the flag.
		setScreen(screen, transition, false);
	}

	/** The old screen is deactivated and taken off the root node; the new one is added and activated. */
	public static void setScreen(BaseScreen screen, int transition, boolean flag) {
		if (currentScreen != null) {
			currentScreen.onDeactivate();
			rootNode.removeChild(currentScreen, true);
		}
		// A node can have only one parent, so a screen shown somewhere else is detached before
		// being added to the root.
		if (screen.getParent() != null) {
			screen.getParent().removeChild(screen, true);
		}
		rootNode.addChild(screen);
		screen.onActivate();
	}

	/** Shows the screen's title in the title label on the root node. */
	public static void addTitleText(BaseScreen screen) {
		// The label is rebuilt when it is missing or was attached to an earlier root node, for
		// example after onCreate made a new root; it is drawn at z order 100, centred, 16 units
		// below the top.
		if (titleLabel == null || titleLabel.getParent() != rootNode) {
			titleLabel = p.a.h.d_2.makeLabel("", "", 15);
			titleLabel.setPosition(p.a.m.c_2.ccp(getWidth() / 2, getHeight() - 16));
			rootNode.addChild(titleLabel, 100);
		}
		titleLabel.setString(screen.titleText);
	}

	public static popup.DialogBox showCNotifyMessage(int id, String text, BaseScreen owner) {
		// The box is added straight to the root node, on top of the current screen.
		popup.DialogBox box = new popup.DialogBox(id, text, owner);
		rootNode.addChild(box);
		return box;
	}

	/** Opens the input panel for a chat line to the player; OK sends the line to the server. */
	public static void showChatTextEdit(BaseScreen owner, int playerId, String name, String text) {
		// The chat mode makes the panel's OK button send the text to playerId instead of handing
		// it to the owner screen.
		messageInputPanel.setData(owner, playerId, CHAT_REQUEST, text);
		messageInputPanel.getTVLabel().setText(name);
		messageInputPanel.setIsMutiline(true);
		messageInputPanel.onActive();
	}

	public static void stop() {
		AppDelegate.getInstance().finish();
	}

	public static void c_request(BaseScreen owner, int code, boolean showWaiting, Object[] params) {
		// Queues the framed bytes on the connection's thread and returns before they are sent.
		connection.sendData(net.Protocol.makeRequest(code, params));
	}
}
