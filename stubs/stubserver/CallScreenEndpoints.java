package stubserver;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the colour call screen's theme server, which can't be had here: the stub server's
 * call-screen endpoints, from the picture folders of data/ccs (one folder per category, its
 * cover.png and its backgrounds). "v1/categories" lists the categories (name, imageUrl);
 * "v1/bg?category=NAME&_p=PAGE&_l=SIZE" lists one page (from 0) of a category's backgrounds
 * (url, alternateUrl, imageUrl, category); "ccs/files/<category>/<file>" serves each picture.
 */
public final class CallScreenEndpoints {
    private static final String FILES = "ccs/files";

    private CallScreenEndpoints() {
    }

    public static void register() {
        StubServer.register("v1/categories", (path, params) -> categories(params));
        StubServer.register("v1/bg", (path, params) -> backgrounds(params));
        StubServer.register(FILES, (path, params) -> file(path));
    }

    private static File folder() {
        return new File(StubServer.dataDir(), "ccs");
    }

    private static StubServer.Reply categories(Map<String, String> params) {
        File[] dirs = folder().listFiles(File::isDirectory);
        if (dirs == null) dirs = new File[0];
        Arrays.sort(dirs);
        List<Map<String, Object>> items = new ArrayList<>();
        for (File dir : dirs) {
            if (items.size() == number(params.get("_l"), 100)) break;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", dir.getName());
            item.put("imageUrl", StubServer.url() + FILES + "/" + dir.getName() + "/cover.png");
            items.add(item);
        }
        return StubServer.Reply.json(items);
    }

    private static StubServer.Reply backgrounds(Map<String, String> params) {
        String category = params.getOrDefault("category", "");
        File[] files = category.contains("/") ? null
                : new File(folder(), category).listFiles((dir, name) -> !name.equals("cover.png"));
        if (files == null) files = new File[0];
        Arrays.sort(files);
        int size = number(params.get("_l"), 100);
        int from = number(params.get("_p"), 0) * size;
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = from; i >= 0 && i < files.length && i < from + size; i++) {
            String url = StubServer.url() + FILES + "/" + category + "/" + files[i].getName();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("url", url);
            item.put("alternateUrl", url);
            item.put("imageUrl", url);
            item.put("category", category);
            items.add(item);
        }
        return StubServer.Reply.json(items);
    }

    private static StubServer.Reply file(String path) throws Exception {
        File file = new File(folder(), path);
        if (path.contains("..") || !file.isFile()) return StubServer.Reply.notFound(path);
        return new StubServer.Reply(200, "image/png", Files.readAllBytes(file.toPath()));
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
