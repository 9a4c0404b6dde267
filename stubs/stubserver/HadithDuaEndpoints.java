package stubserver;

import java.io.File;
import java.nio.file.Files;

/**
 * Stand-in for the content server of the duas and hadiths screens, which can't be had here:
 * "v1/hadith_dua?category=dua|hadith" answers the list of entries (each with its content and
 * source) of that category from data/hadith_dua/<category>.json.
 */
public final class HadithDuaEndpoints {

    private HadithDuaEndpoints() {
    }

    public static void register() {
        StubServer.register("v1/hadith_dua", (path, params) -> category(params.get("category")));
    }

    private static StubServer.Reply category(String category) throws Exception {
        File file = new File(new File(StubServer.dataDir(), "hadith_dua"), category + ".json");
        if (category == null || !category.matches("[a-z]+") || !file.isFile()) return StubServer.Reply.notFound("category " + category);
        return new StubServer.Reply(200, "application/json; charset=utf-8", Files.readAllBytes(file.toPath()));
    }
}
