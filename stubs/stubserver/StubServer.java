// Stand-in for the app's remote servers, which can't be had here: a small HTTP server on
// 127.0.0.1 that answers the app's endpoints from data files kept under stubs/stubserver/.
// The run command and the tests start it; the app reaches it through its base-URL setting.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class StubServer {
    private final HttpServer server;
    private final File dataDir;

    private StubServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Starts the server on a free port of 127.0.0.1, with its data read from stubs/stubserver/. */
    public static StubServer start() throws IOException {
        File dataDir = new File(System.getProperty("user.dir"), "stubs/stubserver");
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StubServer stub = new StubServer(http, dataDir);
        new QuizEndpoint(stub).register(http);
        http.start();
        return stub;
    }

    /** The address the app is pointed at, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public File dataDir() {
        return dataDir;
    }

    public void stop() {
        server.stop(0);
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
