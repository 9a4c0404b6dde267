/*
 * Stand-in for the app's content server, which can't be had here: a small HTTP server on this
 * machine's loopback address that answers the endpoints the app calls, from files it holds.
 * Tests and the run command start it; the app reaches it through the server setting.
 */
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

public class StubServer {
    private static StubServer running;

    private final HttpServer server;

    private StubServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server once per process on a free loopback port, or returns the one running. */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            new RingtoneEndpoints(dataFolder("ringtones")).mount(server);
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread thread = new Thread(r, "stub-server");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            running = new StubServer(server);
        }
        return running;
    }

    /** The address to give the app, ending in "/". */
    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    /** The server's files: stubs/stubserver/<name> under the project, or under -Dstubserver.dir. */
    static File dataFolder(String name) {
        return new File(System.getProperty("stubserver.dir", "stubs/stubserver"), name);
    }
}
