// Stand-in for the quiz question server, which can't be had here: one endpoint set of the stub
// server. GET v1/paths lists, per language, the URL of its question file; GET quiz/<file> serves
// that file. The files live in stubs/stubserver/quiz/ as questions_<language>.txt, one value per
// line in the form QuizActivity's parser reads (<question>, <correct_answer>, <answer> lines).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

final class QuizEndpoint {
    private static final String PREFIX = "questions_";
    private static final String SUFFIX = ".txt";

    private final StubServer stub;

    QuizEndpoint(StubServer stub) {
        this.stub = stub;
    }

    void register(HttpServer http) {
        http.createContext("/v1/paths", this::paths);
        http.createContext("/quiz/", this::file);
    }

    private File folder() {
        return new File(stub.dataDir(), "quiz");
    }

    private void paths(HttpExchange exchange) throws IOException {
        File[] files = folder().listFiles((dir, name) -> name.startsWith(PREFIX) && name.endsWith(SUFFIX));
        if (files == null) files = new File[0];
        Arrays.sort(files);
        StringBuilder json = new StringBuilder("[");
        for (File file : files) {
            String name = file.getName();
            String locale = name.substring(PREFIX.length(), name.length() - SUFFIX.length());
            if (json.length() > 1) json.append(',');
            json.append("{\"locale\":\"").append(locale).append("\",\"url\":\"")
                    .append(stub.baseUrl()).append("quiz/").append(name).append("\"}");
        }
        json.append(']');
        StubServer.send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/quiz/".length());
        File file = new File(folder(), name);
        if (name.contains("/") || name.contains("..") || !file.isFile()) {
            StubServer.send(exchange, 404, "text/plain; charset=utf-8", new byte[0]);
            return;
        }
        StubServer.send(exchange, 200, "text/plain; charset=utf-8", Files.readAllBytes(file.toPath()));
    }
}
