package stubserver;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the quiz question server, which can't be had here: the stub server's quiz
 * endpoints. "v1/paths" lists, per language, the URL of its question file; "quiz/<file>" serves
 * that file. The files are data/quiz/questions_<language>.txt, one value per line in the form
 * QuizActivity's parser reads (<question>, <correct_answer>, then the <answer> lines).
 */
public final class QuizEndpoints {
    private static final String PREFIX = "questions_";
    private static final String SUFFIX = ".txt";

    private QuizEndpoints() {
    }

    public static void register() {
        StubServer.register("v1/paths", (path, params) -> paths());
        StubServer.register("quiz", (path, params) -> file(path));
    }

    private static File folder() {
        return new File(StubServer.dataDir(), "quiz");
    }

    private static StubServer.Reply paths() {
        File[] files = folder().listFiles((dir, name) -> name.startsWith(PREFIX) && name.endsWith(SUFFIX));
        if (files == null) files = new File[0];
        Arrays.sort(files);
        List<Map<String, String>> items = new ArrayList<>();
        for (File file : files) {
            String name = file.getName();
            Map<String, String> item = new LinkedHashMap<>();
            item.put("locale", name.substring(PREFIX.length(), name.length() - SUFFIX.length()));
            item.put("url", StubServer.url() + "quiz/" + name);
            items.add(item);
        }
        return StubServer.Reply.json(items);
    }

    private static StubServer.Reply file(String name) throws Exception {
        File file = new File(folder(), name);
        if (name.contains("/") || !name.startsWith(PREFIX) || !file.isFile()) return StubServer.Reply.notFound(name);
        return new StubServer.Reply(200, "text/plain; charset=utf-8", Files.readAllBytes(file.toPath()));
    }
}
