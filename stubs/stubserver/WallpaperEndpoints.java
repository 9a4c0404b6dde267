package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

/**
 * Stand-in for the wallpaper part of the app's content server (which can't be had here): the
 * stub server's wallpaper endpoints, on contexts of their own because the list reads a header.
 *
 * GET /v1/wallpaper with header projectId: the project's wallpapers as a JSON list of
 * {"url", "thumbnail"}, one per PNG in the project's image folder, sorted by file name.
 * GET /wallpapers/FOLDER/NAME.png and /wallpapers/FOLDER/thumbs/NAME.png: the image files.
 *
 * The folder given to the constructor holds projects.properties (project id = image folder) and
 * the image folders, each with a thumbs/ folder holding a smaller copy of every image.
 */
public final class WallpaperEndpoints implements HttpHandler {
    public static final String LIST_PATH = "/v1/wallpaper";
    public static final String FILES_PATH = "/wallpapers/";

    private final File root;

    public WallpaperEndpoints(File root) {
        this.root = root;
    }

    /** Adds both paths to the server (more specific than the stub server's "/" context). */
    public void register(HttpServer server) {
        server.createContext(LIST_PATH, this);
        server.createContext(FILES_PATH, this);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", "GET only".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals(LIST_PATH)) {
                list(exchange);
            } else if (path.startsWith(FILES_PATH)) {
                file(exchange, path.substring(FILES_PATH.length()));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private void list(HttpExchange exchange) throws IOException {
        String projectId = exchange.getRequestHeaders().getFirst("projectId");
        if (projectId == null || projectId.isEmpty()) {
            send(exchange, 400, "application/json", "{\"error\":\"projectId header missing\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String folder = projects().getProperty(projectId);
        File dir = folder == null ? null : new File(root, folder);
        if (dir == null || !dir.isDirectory()) {
            send(exchange, 404, "application/json", "{\"error\":\"unknown project\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        File[] images = dir.listFiles((d, name) -> name.endsWith(".png"));
        Arrays.sort(images);
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + FILES_PATH + folder + "/";
        StringBuilder json = new StringBuilder("[");
        for (File image : images) {
            if (json.length() > 1) json.append(',');
            json.append("{\"url\":\"").append(base).append(image.getName())
                    .append("\",\"thumbnail\":\"").append(base).append("thumbs/").append(image.getName()).append("\"}");
        }
        json.append(']');
        send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange, String relative) throws IOException {
        File file = new File(root, relative);
        boolean inside = file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator);
        if (!inside || !file.isFile() || !file.getName().endsWith(".png")) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
    }

    private Properties projects() throws IOException {
        Properties projects = new Properties();
        File file = new File(root, "projects.properties");
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                projects.load(in);
            }
        }
        return projects;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
