package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the app server's IP location lookup (GET .../api/ip), which can't be had here.
 * It finds the asking address in an address-range data file (ip_ranges.csv beside this class)
 * and answers {"status","query","city","lat","lon"}, the shape app.geo.LocationInfo reads; an
 * address in no range gets 404 with status "fail".
 */
public class IpLocationHandler implements HttpHandler {

    private static final class Range {
        final int family;
        final BigInteger first;
        final BigInteger last;
        final String city;
        final double latitude;
        final double longitude;

        Range(int family, BigInteger first, BigInteger last, String city, double latitude, double longitude) {
            this.family = family;
            this.first = first;
            this.last = last;
            this.city = city;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private final List<Range> ranges = new ArrayList<>();

    /** Addresses in the file are literals (dotted or colon form): InetAddress looks nothing up. */
    public IpLocationHandler(Path dataFile) throws IOException {
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split(",");
            byte[] first = InetAddress.getByName(f[0].trim()).getAddress();
            byte[] last = InetAddress.getByName(f[1].trim()).getAddress();
            ranges.add(new Range(first.length, new BigInteger(1, first), new BigInteger(1, last), f[2].trim(),
                    Double.parseDouble(f[3].trim()), Double.parseDouble(f[4].trim())));
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        InetAddress asking = exchange.getRemoteAddress().getAddress();
        byte[] bytes = asking.getAddress();
        BigInteger address = new BigInteger(1, bytes);
        Range found = null;
        for (Range range : ranges) {
            if (range.family == bytes.length && address.compareTo(range.first) >= 0
                    && address.compareTo(range.last) <= 0) {
                found = range;
                break;
            }
        }
        String query = asking.getHostAddress();
        String body;
        int code;
        if (found == null) {
            code = 404;
            body = "{\"status\":\"fail\",\"query\":\"" + query + "\"}";
        } else {
            code = 200;
            body = String.format(Locale.ROOT,
                    "{\"status\":\"success\",\"query\":\"%s\",\"city\":\"%s\",\"lat\":%.4f,\"lon\":%.4f}",
                    query, found.city, found.latitude, found.longitude);
        }
        byte[] answer = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
