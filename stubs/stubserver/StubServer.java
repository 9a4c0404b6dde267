package stubserver;

import android.content.Context;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's remote servers, which can't be had here: one small HTTP server on
 * 127.0.0.1 that answers the endpoints the app calls, from data files in stubs/stubserver/data.
 * Each area registers its endpoint set under a path prefix (the prayer-times API under "api/").
 * Tests and the run command start it and point the app's server setting (shared preferences
 * "network", key "base_url") at it with {@link #useFrom(Context)}.
 */
public final class StubServer {

    /**
     * Answers one request: the path below the endpoint's prefix and the decoded query parameters,
     * with the asking client's address under {@link #ASKING_ADDRESS}.
     */
    public interface Endpoint {
        Reply answer(String path, Map<String, String> params) throws Exception;
    }

    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(Object value) {
            return new Reply(200, "application/json; charset=utf-8", new Gson().toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        public static Reply notFound(String what) {
            return new Reply(404, "text/plain; charset=utf-8", ("not found: " + what).getBytes(StandardCharsets.UTF_8));
        }
    }

    public static final String ASKING_ADDRESS = "stubserver.asking_address";

    /** Longest prefix first, so "api/cities/search" wins over "api/cities". */
    private static final TreeMap<String, Endpoint> endpoints = new TreeMap<>((a, b) -> a.length() != b.length() ? b.length() - a.length() : a.compareTo(b));
    private static HttpServer server;

    private StubServer() {
    }

    public static synchronized void register(String prefix, Endpoint endpoint) {
        endpoints.put(prefix, endpoint);
    }

    /** The folder of the server's data files (the system property "stubserver.data" may move it). */
    public static File dataDir() {
        return new File(System.getProperty("stubserver.data", "stubs/stubserver/data"));
    }

    /** Starts the server once and returns its root URL, ending with "/". */
    public static synchronized String start() throws IOException {
        if (server == null) {
            PrayerTimesApi.register();
            QuizEndpoints.register();
            RingtoneEndpoints.register();
            StickerEndpoints.register();
            IpLocationEndpoints.register();
            CallScreenEndpoints.register();
            HadithDuaEndpoints.register();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StubServer::handle);
            new WallpaperEndpoints(new File(dataDir(), "wallpapers")).register(server);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "stub-server");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
        }
        return url();
    }

    public static synchronized String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts the server and points the app's server setting at it. */
    public static String useFrom(Context context) throws IOException {
        String url = start();
        context.getSharedPreferences("network", Context.MODE_PRIVATE).edit().putString("base_url", url).commit();
        return url;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Reply reply = Reply.notFound(path);
        try {
            for (Map.Entry<String, Endpoint> entry : endpoints.entrySet()) {
                String prefix = entry.getKey();
                if (path.equals(prefix) || path.startsWith(prefix + "/")) {
                    Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
                    params.put(ASKING_ADDRESS, exchange.getRemoteAddress().getAddress().getHostAddress());
                    reply = entry.getValue().answer(path.substring(prefix.length()).replaceAll("^/", ""), params);
                    break;
                }
            }
        } catch (Exception e) {
            reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Map<String, String> params(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) return params;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
