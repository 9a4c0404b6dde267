package config;

/**
 * Settings that the host app gives its media screens: title, background colour and project id.
 */
public class AppConfig {

    private static AppConfig instance;

    /** Never null: the defaults until the host app changes them. */
    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public String title;
    /** A colour resource for the screen's background; 0 keeps the layout's. */
    public int backgroundColor;
    public String projectId;
}
