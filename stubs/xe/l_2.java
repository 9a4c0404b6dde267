// Stand-in for a Firebase Remote Config value (FirebaseRemoteConfigValue), under the names the
// app's code calls. See f_2.
package xe;

public class l_2 {
    public static final int SOURCE_STATIC = 0;
    public static final int SOURCE_DEFAULT = 1;
    public static final int SOURCE_REMOTE = 2;

    private final String value;
    private final int source;

    l_2(String value, int source) {
        this.value = value;
        this.source = source;
    }

    /** asString */
    public String a() {
        return value;
    }

    /** asBoolean */
    public boolean b() {
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    /** asLong */
    public long d() {
        try {
            return (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** getSource */
    public int f() {
        return source;
    }
}
