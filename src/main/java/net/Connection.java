/*
 * The constructor queues the connect task, and each sendData queues a write behind it on the same
 * single thread.
 */
package net;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Connection to the game server. Connecting and sending run in order on one background thread, so
 * the UI thread never waits on the network.
 */
public class Connection {
	/**
	 * A single thread keeps tasks in order, so the connect always runs before any send queued
	 * after it.
	 */
	private final ExecutorService sender = Executors.newSingleThreadExecutor();
	private Socket socket;

	public Connection(final String host, final int port) {
		sender.execute(() -> {
			try {
				// socket is written and read only on the sender thread, so no locking is needed.
				socket = new Socket(host, port);
			} catch (IOException e) {
				utils.Logger.Log("no connection to " + host + ":" + port + ": " + e);
			}
		});
	}

	public void sendData(final byte[] data) {
		sender.execute(() -> {
			// If the connect failed, socket stays null and every later send is logged and dropped.
			if (socket == null) {
				utils.Logger.Log("not sent: no connection");
				return;
			}
			try {
				OutputStream out = socket.getOutputStream();
				out.write(data);
				// Flushes after each frame so it goes out at once.
				out.flush();
			} catch (IOException e) {
				utils.Logger.Log("not sent: " + e);
			}
		});
	}
}
