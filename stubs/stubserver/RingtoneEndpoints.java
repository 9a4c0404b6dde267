package stubserver;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the ringtone server, which can't be had here: the stub server's ringtone
 * endpoints. "v1/ringtones" lists the sound files of data/ringtones (name, filename, duration in
 * seconds read from the MP3 frames, url); "ringtones/files/<filename>" serves each file. The
 * prayer-times adhans likewise: "v1/adhans" lists data/adhans (name, and the file's URL as
 * filename), "storage/stream/prayer_times/adhans/<filename>" serves each file.
 */
public final class RingtoneEndpoints {
    private static final String FILES = "ringtones/files";
    private static final String ADHAN_FILES = "storage/stream/prayer_times/adhans";

    private RingtoneEndpoints() {
    }

    public static void register() {
        StubServer.register("v1/ringtones", (path, params) -> list());
        StubServer.register(FILES, (path, params) -> file("ringtones", path));
        StubServer.register("v1/adhans", (path, params) -> adhans());
        StubServer.register(ADHAN_FILES, (path, params) -> file("adhans", path));
    }

    private static File[] sounds(String folder) {
        File[] files = new File(StubServer.dataDir(), folder).listFiles((dir, name) -> name.endsWith(".mp3"));
        if (files == null) files = new File[0];
        Arrays.sort(files);
        return files;
    }

    private static StubServer.Reply adhans() {
        List<Map<String, Object>> items = new ArrayList<>();
        for (File file : sounds("adhans")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", titleOf(file.getName()));
            item.put("filename", StubServer.url() + ADHAN_FILES + "/" + file.getName());
            items.add(item);
        }
        return StubServer.Reply.json(items);
    }

    private static StubServer.Reply list() throws Exception {
        List<Map<String, Object>> items = new ArrayList<>();
        for (File file : sounds("ringtones")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", titleOf(file.getName()));
            item.put("filename", file.getName());
            item.put("duration", Math.round(mp3Seconds(Files.readAllBytes(file.toPath()))));
            item.put("url", StubServer.url() + FILES + "/" + file.getName());
            items.add(item);
        }
        return StubServer.Reply.json(items);
    }

    private static StubServer.Reply file(String folder, String name) throws Exception {
        File file = new File(new File(StubServer.dataDir(), folder), name);
        if (name.contains("/") || !file.isFile()) return StubServer.Reply.notFound(name);
        return new StubServer.Reply(200, "audio/mpeg", Files.readAllBytes(file.toPath()));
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
