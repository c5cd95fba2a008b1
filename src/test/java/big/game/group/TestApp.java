/*
 * Shared test setup: start creates one GameServer for the whole run, passes its port through a
 * system property, builds AppDelegate with Robolectric, sets the user id to 1 and marks how many
 * frames already arrived.
 */
package big.game.group;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import server.GameServer;

/** Starts the program as a user would: the game server stand-in, then AppDelegate. */
class TestApp {
	static GameServer server;
	/**
	 * Index of the next frame request reads; start sets it past every earlier frame and each read
	 * advances it by one.
	 */
	static int mark;

	static AppDelegate start() throws IOException {
		if (server == null) {
			server = new GameServer();
		}
		System.setProperty("game.server.port", "" + server.getPort());
		AppDelegate app = Robolectric.buildActivity(AppDelegate.class).setup().get();
		Game.currentUser.userId = 1;
		synchronized (server) {
			mark = server.frames.size();
		}
		return app;
	}

	/** The next request sent since the last call, its code checked and its body read by types: b, i, l, z, S. */
	static List<Object> request(int code, String types) throws Exception {
		// Waits up to 5000 for frame number mark to exist, then takes it and moves past it, so
		// each call consumes one request in arrival order.
		GameServer.Frame frame = server.awaitFrames(mark + 1, 5000).get(mark++);
		assertEquals(code, frame.code);
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(frame.body));
		List<Object> values = new ArrayList<Object>();
		for (char type : types.toCharArray()) {
			values.add(type == 'b' ? (Object) in.readByte() : type == 'i' ? (Object) in.readInt()
					: type == 'l' ? (Object) in.readLong() : type == 'z' ? (Object) in.readBoolean() : in.readUTF());
		}
		// Fails when bytes remain, so types must describe the whole body.
		assertEquals(0, in.available());
		return values;
	}

	/** The children of the node of that class. */
	static <T> List<T> all(p.a.h.h_2 node, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// Only direct children are checked, never deeper nodes.
		for (Object child : node.getChildren()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
		}
		return found;
	}

	/** The last child of the node of that class, or null. */
	static <T> T last(p.a.h.h_2 node, Class<T> type) {
		List<T> found = all(node, type);
		return found.isEmpty() ? null : found.get(found.size() - 1);
	}

	/** The id of the last notice shown on the root node. */
	static int notice() {
		return last(Game.rootNode, popup.DialogBox.class).id;
	}
}
