/*
 * Stand-in for the ringtone part of the app's content server, which can't be had here: it lists
 * the sound files of one folder (GET v1/ringtones: name, filename, duration in seconds, url) and
 * serves each file (GET ringtones/files/<filename>). Durations are read from the MP3 frames.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;

public class RingtoneEndpoints {
    static final String LIST_PATH = "/v1/ringtones";
    static final String FILES_PATH = "/ringtones/files/";

    private final File folder;

    public RingtoneEndpoints(File folder) {
        this.folder = folder;
    }

    public void mount(HttpServer server) {
        server.createContext(LIST_PATH, this::list);
        server.createContext(FILES_PATH, this::file);
    }

    private void list(HttpExchange exchange) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".mp3"));
        if (files == null) files = new File[0];
        Arrays.sort(files);
        JsonArray list = new JsonArray();
        for (File file : files) {
            JsonObject item = new JsonObject();
            item.addProperty("name", titleOf(file.getName()));
            item.addProperty("filename", file.getName());
            item.addProperty("duration", Math.round(mp3Seconds(Files.readAllBytes(file.toPath()))));
            item.addProperty("url", base + FILES_PATH + file.getName());
            list.add(item);
        }
        send(exchange, 200, "application/json", new Gson().toJson(list).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(FILES_PATH.length());
        File file = new File(folder, name);
        if (name.contains("/") || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "audio/mpeg", Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** "morning_chime.mp3" gives "Morning Chime". */
    static String titleOf(String fileName) {
        StringBuilder title = new StringBuilder();
        for (String word : fileName.replaceFirst("\\.[^.]*$", "").split("[_ ]+")) {
            if (word.isEmpty()) continue;
            if (title.length() > 0) title.append(' ');
            title.append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
        }
        return title.toString();
    }

    private static final int[] BITRATES_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] BITRATES_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    private static final int[][] SAMPLE_RATES = {{11025, 12000, 8000}, {0, 0, 0}, {22050, 24000, 16000}, {44100, 48000, 32000}};

    /** Length of an MPEG layer III stream: its frames counted one by one, after any ID3v2 tag. */
    public static double mp3Seconds(byte[] data) {
        int pos = 0;
        if (data.length > 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            pos = 10 + ((data[6] & 0x7f) << 21 | (data[7] & 0x7f) << 14 | (data[8] & 0x7f) << 7 | (data[9] & 0x7f));
        }
        double seconds = 0;
        while (pos + 4 <= data.length) {
            int h = (data[pos] & 0xff) << 24 | (data[pos + 1] & 0xff) << 16 | (data[pos + 2] & 0xff) << 8 | (data[pos + 3] & 0xff);
            if ((h >>> 21) != 0x7ff) break;
            int version = (h >>> 19) & 3;
            int layer = (h >>> 17) & 3;
            int bitrateIndex = (h >>> 12) & 15;
            int rateIndex = (h >>> 10) & 3;
            if (version == 1 || layer != 1 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) break;
            int sampleRate = SAMPLE_RATES[version][rateIndex];
            int padding = (h >>> 9) & 1;
            boolean v1 = version == 3;
            int bitrate = (v1 ? BITRATES_V1 : BITRATES_V2)[bitrateIndex] * 1000;
            int length = (v1 ? 144 : 72) * bitrate / sampleRate + padding;
            seconds += (v1 ? 1152.0 : 576.0) / sampleRate;
            pos += length;
        }
        return seconds;
    }
}
