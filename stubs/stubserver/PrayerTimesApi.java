package stubserver;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.Qibla;
import com.batoulapps.adhan.data.DateComponents;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.Normalizer;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the prayer-times server's API (the app's PrayerServerQuery and its models): cities
 * searched in data/cities.tsv, calculation methods, Islamic calendar events and prayer times
 * computed with the adhan library for a city, calculation method and both juristic schools.
 */
public final class PrayerTimesApi {

    /** Days of prayer times per answer, starting with yesterday. */
    public static final int DAYS = 32;

    static final class City {
        String id, name, stateName, country, countryName, timezone;
        float lat, lng;
    }

    /** Method ids the app stores, in the order the server lists them. The first is selected by default. */
    private static final Object[][] METHODS = {
            {"MWL", "Muslim World League", CalculationMethod.MUSLIM_WORLD_LEAGUE},
            {"ISNA", "Islamic Society of North America", CalculationMethod.NORTH_AMERICA},
            {"EGYPT", "Egyptian General Authority of Survey", CalculationMethod.EGYPTIAN},
            {"MAKKAH", "Umm al-Qura University, Makkah", CalculationMethod.UMM_AL_QURA},
            {"KARACHI", "University of Islamic Sciences, Karachi", CalculationMethod.KARACHI},
            {"DUBAI", "Dubai", CalculationMethod.DUBAI},
            {"KUWAIT", "Kuwait", CalculationMethod.KUWAIT},
            {"QATAR", "Qatar", CalculationMethod.QATAR},
            {"SINGAPORE", "Majlis Ugama Islam Singapura", CalculationMethod.SINGAPORE},
            {"MOONSIGHTING", "Moonsighting Committee", CalculationMethod.MOON_SIGHTING_COMMITTEE},
    };

    /** Hijri month and day of each calendar event. */
    private static final Object[][] EVENTS = {
            {"new-year", "Islamic New Year", 1, 1},
            {"ashura", "Day of Ashura", 1, 10},
            {"mawlid", "Mawlid an-Nabi", 3, 12},
            {"isra-miraj", "Isra and Mi'raj", 7, 27},
            {"ramadan", "First day of Ramadan", 9, 1},
            {"laylat-al-qadr", "Laylat al-Qadr", 9, 27},
            {"eid-al-fitr", "Eid al-Fitr", 10, 1},
            {"arafah", "Day of Arafah", 12, 9},
            {"eid-al-adha", "Eid al-Adha", 12, 10},
    };

    private static List<City> cities;

    private PrayerTimesApi() {
    }

    static void register() {
        StubServer.register("api/cities", (path, params) -> StubServer.Reply.json(cities(path, params)));
        StubServer.register("api/calculation-methods", (path, params) -> StubServer.Reply.json(methods()));
        StubServer.register("api/islamic-calendars", (path, params) -> StubServer.Reply.json(calendar(LocalDate.now())));
        StubServer.register("api/prayer-times", (path, params) -> StubServer.Reply.json(prayerTimes(params)));
    }

    static synchronized List<City> allCities() throws IOException {
        if (cities == null) {
            List<City> list = new ArrayList<>();
            for (String line : Files.readAllLines(new File(StubServer.dataDir(), "cities.tsv").toPath(), StandardCharsets.UTF_8)) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split("\t");
                City city = new City();
                city.id = f[0];
                city.name = f[1];
                city.stateName = f[2];
                city.country = f[3];
                city.countryName = f[4];
                city.lat = Float.parseFloat(f[5]);
                city.lng = Float.parseFloat(f[6]);
                city.timezone = f[7];
                list.add(city);
            }
            cities = list;
        }
        return cities;
    }

    /** "cities?ids=a,b" (the user's cities), "cities/search?q=..." and "cities/nearest?lat=..&lng=..". */
    static List<Map<String, Object>> cities(String path, Map<String, String> params) throws IOException {
        List<Map<String, Object>> result = new ArrayList<>();
        if (path.equals("search")) {
            String q = fold(params.getOrDefault("q", ""));
            List<City> starts = new ArrayList<>();
            List<City> contains = new ArrayList<>();
            for (City city : allCities()) {
                String name = fold(city.name);
                if (q.length() < 2) continue;
                if (name.startsWith(q)) starts.add(city);
                else if (name.contains(q)) contains.add(city);
            }
            starts.addAll(contains);
            for (City city : starts.subList(0, Math.min(10, starts.size()))) result.add(json(city, false));
        } else if (path.equals("nearest")) {
            double lat = Double.parseDouble(params.get("lat"));
            double lng = Double.parseDouble(params.get("lng"));
            List<City> sorted = new ArrayList<>(allCities());
            sorted.sort(Comparator.comparingDouble(c -> distanceKm(lat, lng, c.lat, c.lng)));
            for (City city : sorted.subList(0, Math.min(5, sorted.size()))) result.add(json(city, false));
        } else if (path.isEmpty()) {
            List<String> ids = Arrays.asList(params.getOrDefault("ids", "").split(","));
            boolean selected = Boolean.parseBoolean(params.getOrDefault("selected", "false"));
            for (City city : allCities()) {
                if (ids.contains(city.id)) result.add(json(city, selected));
            }
        }
        return result;
    }

    static List<Map<String, Object>> methods() {
        List<Map<String, Object>> result = new ArrayList<>();
        for (int i = 0; i < METHODS.length; i++) {
            CalculationParameters p = ((CalculationMethod) METHODS[i][2]).getParameters();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", METHODS[i][0]);
            m.put("name", METHODS[i][1]);
            m.put("fajr", number(p.fajrAngle));
            m.put("isha", p.ishaInterval > 0 ? p.ishaInterval + " min" : number(p.ishaAngle));
            m.put("order", i + 1);
            m.put("selected", i == 0);
            result.add(m);
        }
        return result;
    }

    /** The events of this Hijri year and the next, from the given day on. */
    static List<Map<String, Object>> calendar(LocalDate today) {
        List<Map<String, Object>> result = new ArrayList<>();
        int hijriYear = HijrahDate.from(today).get(ChronoField.YEAR);
        for (int year = hijriYear; year <= hijriYear + 1; year++) {
            for (Object[] event : EVENTS) {
                LocalDate date = LocalDate.from(HijrahDate.of(year, (Integer) event[2], (Integer) event[3]));
                if (date.isBefore(today)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", event[0] + "-" + year);
                m.put("name", event[1]);
                m.put("date", date.toString());
                result.add(m);
            }
        }
        return result;
    }

    /** "prayer-times?cities=a,b&calculationMethod=MWL": per city, DAYS days of times for each school. */
    static List<Map<String, Object>> prayerTimes(Map<String, String> params) throws IOException {
        String methodId = params.getOrDefault("calculationMethod", "MWL");
        CalculationMethod method = CalculationMethod.MUSLIM_WORLD_LEAGUE;
        for (Object[] m : METHODS) {
            if (m[0].equals(methodId)) method = (CalculationMethod) m[2];
        }
        List<String> ids = Arrays.asList(params.getOrDefault("cities", "").split(","));
        List<Map<String, Object>> result = new ArrayList<>();
        for (City city : allCities()) {
            if (!ids.contains(city.id)) continue;
            Map<String, Object> timeData = new LinkedHashMap<>();
            for (Madhab madhab : Madhab.values()) {
                timeData.put(madhab.name(), days(city, method, madhab, LocalDate.now(ZoneId.of(city.timezone)).minusDays(1)));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", city.id + "-" + methodId);
            m.put("city", city.id);
            m.put("calculationMethod", methodId);
            m.put("timeData", timeData);
            result.add(m);
        }
        return result;
    }

    /** Times in the city's own time zone, as "HH:mm" and as minutes after midnight. */
    static List<Map<String, Object>> days(City city, CalculationMethod method, Madhab madhab, LocalDate first) {
        CalculationParameters parameters = method.getParameters();
        parameters.madhab = madhab;
        ZoneId zone = ZoneId.of(city.timezone);
        Coordinates coordinates = new Coordinates(city.lat, city.lng);
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 0; i < DAYS; i++) {
            LocalDate date = first.plusDays(i);
            PrayerTimes times = new PrayerTimes(coordinates, new DateComponents(date.getYear(), date.getMonthValue(), date.getDayOfMonth()), parameters);
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("date", date.toString());
            put(day, "fajr", times.fajr, zone);
            put(day, "sunrise", times.sunrise, zone);
            put(day, "dhuhr", times.dhuhr, zone);
            put(day, "asr", times.asr, zone);
            put(day, "maghrib", times.maghrib, zone);
            put(day, "isha", times.isha, zone);
            days.add(day);
        }
        return days;
    }

    private static void put(Map<String, Object> day, String name, Date time, ZoneId zone) {
        ZonedDateTime local = Instant.ofEpochMilli(time.getTime()).atZone(zone);
        day.put(name, String.format(Locale.US, "%02d:%02d", local.getHour(), local.getMinute()));
        day.put(name + "Min", local.getHour() * 60 + local.getMinute());
    }

    private static Map<String, Object> json(City city, boolean selected) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", city.id);
        m.put("name", city.name);
        m.put("stateName", city.stateName);
        m.put("country", city.country);
        m.put("countryName", city.countryName);
        m.put("lat", city.lat);
        m.put("lng", city.lng);
        m.put("qibladegree", (float) new Qibla(new Coordinates(city.lat, city.lng)).direction);
        m.put("isAState", false);
        m.put("selected", selected);
        return m;
    }

    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
