package stubserver;

import com.google.gson.Gson;

import java.io.File;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app server's IP location lookup, which can't be had here: the stub server's
 * "api/ip" endpoint (read by the compass through compass.ipapi.IPApi). It finds the asking
 * address in the address-range file data/ip_ranges.csv (first address, last address, city,
 * latitude, longitude) and answers {"status","query","city","lat","lon"}, the fields
 * app.geo.LocationInfo reads; an address in no range gets 404 with status "fail".
 */
public final class IpLocationEndpoints {

    private IpLocationEndpoints() {
    }

    public static void register() {
        StubServer.register("api/ip", (path, params) -> locate(params.get(StubServer.ASKING_ADDRESS)));
    }

    private static StubServer.Reply locate(String asking) throws Exception {
        // Both the file's and the asking address are literals: InetAddress looks nothing up.
        byte[] address = InetAddress.getByName(asking).getAddress();
        BigInteger number = new BigInteger(1, address);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("query", asking);
        for (String line : Files.readAllLines(new File(StubServer.dataDir(), "ip_ranges.csv").toPath(), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split(",");
            byte[] first = InetAddress.getByName(f[0].trim()).getAddress();
            byte[] last = InetAddress.getByName(f[1].trim()).getAddress();
            if (first.length == address.length && number.compareTo(new BigInteger(1, first)) >= 0
                    && number.compareTo(new BigInteger(1, last)) <= 0) {
                answer.put("status", "success");
                answer.put("city", f[2].trim());
                answer.put("lat", Double.parseDouble(f[3].trim()));
                answer.put("lon", Double.parseDouble(f[4].trim()));
                return StubServer.Reply.json(answer);
            }
        }
        answer.put("status", "fail");
        return new StubServer.Reply(404, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }
}
