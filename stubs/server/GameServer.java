// Stand-in for the game server, which cannot be had here. It listens on a loopback port, reads the
// request frames that net.Protocol writes (code, body length, body), prints each and keeps them
// for its caller. After request 59 (photo upload {byte, int count}) the next count raw bytes on the
// connection are the photo, kept as an upload. It answers nothing.
package server;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class GameServer implements Runnable {
    public static class Frame {
        public final int code;
        public final byte[] body;

        Frame(int code, byte[] body) {
            this.code = code;
            this.body = body;
        }
    }

    private final ServerSocket serverSocket;
    public final List<Frame> frames = new ArrayList<Frame>();
    public final List<byte[]> uploads = new ArrayList<byte[]>();
    public int clients;

    public GameServer() throws IOException {
        serverSocket = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this, "game-server");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    @Override
    public void run() {
        try {
            while (true) {
                final Socket socket = serverSocket.accept();
                synchronized (this) {
                    clients++;
                    notifyAll();
                }
                Thread reader = new Thread(() -> read(socket), "game-server-client");
                reader.setDaemon(true);
                reader.start();
            }
        } catch (IOException e) {
            // closed
        }
    }

    private void read(Socket socket) {
        try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
            while (true) {
                int code = in.readInt();
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                System.out.println("GameServer: request " + code + ", body " + body.length + " bytes");
                byte[] upload = null;
                if (code == 59) {
                    upload = new byte[ByteBuffer.wrap(body, 1, 4).getInt()];
                    in.readFully(upload);
                    System.out.println("GameServer: upload of " + upload.length + " bytes");
                }
                synchronized (this) {
                    frames.add(new Frame(code, body));
                    if (upload != null) {
                        uploads.add(upload);
                    }
                    notifyAll();
                }
            }
        } catch (IOException e) {
            // client gone
        }
    }

    /** Waits up to timeoutMillis for at least count frames and returns them all. */
    public synchronized List<Frame> awaitFrames(int count, long timeoutMillis) throws InterruptedException {
        await(() -> frames.size() >= count, timeoutMillis);
        return new ArrayList<Frame>(frames);
    }

    /** Waits up to timeoutMillis for count clients in all to have connected; returns the number. */
    public synchronized int awaitClients(int count, long timeoutMillis) throws InterruptedException {
        await(() -> clients >= count, timeoutMillis);
        return clients;
    }

    private synchronized void await(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
    }

    public void close() throws IOException {
        serverSocket.close();
    }
}
