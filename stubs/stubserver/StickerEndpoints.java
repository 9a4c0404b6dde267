package stubserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the sticker server, which can't be had here: the stub server's sticker endpoints,
 * read from data/stickers.
 *
 * "v1/stickers/categories": the categories as {"id", "name"}, in the order that
 * categories.properties gives (order=ID,ID,...; then ID=name).
 * "v1/stickers/categories/ID/packs": the packs of a category, one per folder of data/stickers/ID
 * (sorted by folder name), as {"identifier", "name", "downloadCount", "stickers": [{"name", "url"}]}
 * with name and downloads from the folder's pack.properties and one sticker per PNG.
 * "stickers/files/ID/PACK/NAME.png": the sticker images.
 */
public final class StickerEndpoints {
    private static final String FILES = "stickers/files";

    private StickerEndpoints() {
    }

    public static void register() {
        StubServer.register("v1/stickers/categories", (path, params) -> path.isEmpty() ? categories() : packs(path));
        StubServer.register(FILES, (path, params) -> file(path));
    }

    private static File folder() {
        return new File(StubServer.dataDir(), "stickers");
    }

    private static StubServer.Reply categories() throws IOException {
        Properties names = load(new File(folder(), "categories.properties"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (String id : names.getProperty("order", "").split(",")) {
            if (id.isEmpty() || !new File(folder(), id).isDirectory()) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id);
            item.put("name", names.getProperty(id, id));
            items.add(item);
        }
        return StubServer.Reply.json(items);
    }

    /** path is "ID/packs". */
    private static StubServer.Reply packs(String path) throws IOException {
        String[] parts = path.split("/");
        File category = new File(folder(), parts[0]);
        if (parts.length != 2 || !parts[1].equals("packs") || parts[0].startsWith(".") || !category.isDirectory()) {
            return StubServer.Reply.notFound(path);
        }
        File[] packs = category.listFiles(File::isDirectory);
        Arrays.sort(packs);
        List<Map<String, Object>> items = new ArrayList<>();
        for (File pack : packs) {
            Properties info = load(new File(pack, "pack.properties"));
            File[] images = pack.listFiles((dir, name) -> name.endsWith(".png"));
            Arrays.sort(images);
            List<Map<String, Object>> stickers = new ArrayList<>();
            for (File image : images) {
                Map<String, Object> sticker = new LinkedHashMap<>();
                sticker.put("name", RingtoneEndpoints.titleOf(image.getName()));
                sticker.put("url", StubServer.url() + FILES + "/" + category.getName() + "/" + pack.getName() + "/" + image.getName());
                stickers.add(sticker);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("identifier", pack.getName());
            item.put("name", info.getProperty("name", pack.getName()));
            item.put("downloadCount", Long.parseLong(info.getProperty("downloads", "0")));
            item.put("stickers", stickers);
            items.add(item);
        }
        return StubServer.Reply.json(items);
    }

    private static StubServer.Reply file(String path) throws IOException {
        File file = new File(folder(), path);
        boolean inside = file.getCanonicalPath().startsWith(folder().getCanonicalPath() + File.separator);
        if (!inside || !file.isFile() || !path.endsWith(".png")) return StubServer.Reply.notFound(path);
        return new StubServer.Reply(200, "image/png", Files.readAllBytes(file.toPath()));
    }

    private static Properties load(File file) throws IOException {
        Properties properties = new Properties();
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            }
        }
        return properties;
    }
}
