package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's content server, wallpaper endpoints only (WallpaperEndpoints): the
 * smallest HTTP server on 127.0.0.1, until the wallpaper endpoints join the app's one stub server.
 */
public final class WallpaperServer {
    private final HttpServer server;

    /** Port 0 takes a free port. */
    public WallpaperServer(int port, File wallpapers) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        new WallpaperEndpoints(wallpapers).register(server);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "wallpaper-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** The base URL the app's setting takes, ending in '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
