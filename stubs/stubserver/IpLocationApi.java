package stubserver;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the app server's IP location lookup (GET api/ip, read by the compass through
 * compass.ipapi.IPApi), which can't be had here. It finds the asking address in the address-range
 * file data/ip_ranges.csv and answers {"status","query","city","lat","lon"}, the fields
 * app.geo.LocationInfo reads; an address in no range gets 404 with status "fail".
 */
public final class IpLocationApi {

    public static final String PATH = "api/ip";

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

    /** An answer: the HTTP status and the JSON body. */
    public static final class Answer {
        public final int status;
        public final String json;

        Answer(int status, String json) {
            this.status = status;
            this.json = json;
        }
    }

    private final List<Range> ranges = new ArrayList<>();

    /** Addresses in the file are literals (dotted or colon form): InetAddress looks nothing up. */
    public IpLocationApi(File dataFile) throws IOException {
        for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split(",");
            byte[] first = InetAddress.getByName(f[0].trim()).getAddress();
            byte[] last = InetAddress.getByName(f[1].trim()).getAddress();
            ranges.add(new Range(first.length, new BigInteger(1, first), new BigInteger(1, last), f[2].trim(),
                    Double.parseDouble(f[3].trim()), Double.parseDouble(f[4].trim())));
        }
    }

    public Answer answer(InetAddress asking) {
        byte[] bytes = asking.getAddress();
        BigInteger address = new BigInteger(1, bytes);
        String query = asking.getHostAddress();
        for (Range range : ranges) {
            if (range.family == bytes.length && address.compareTo(range.first) >= 0
                    && address.compareTo(range.last) <= 0) {
                return new Answer(200, String.format(Locale.ROOT,
                        "{\"status\":\"success\",\"query\":\"%s\",\"city\":\"%s\",\"lat\":%.4f,\"lon\":%.4f}",
                        query, range.city, range.latitude, range.longitude));
            }
        }
        return new Answer(404, "{\"status\":\"fail\",\"query\":\"" + query + "\"}");
    }
}
