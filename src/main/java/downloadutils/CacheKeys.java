package downloadutils;

import java.io.File;

public final class CacheKeys {

    private CacheKeys() {
    }

    /**
     * One key per target: the same url saved to the same file gives the same key.
     */
    public static int generateKey(String url, String fileName, String folder) {
        return (url + File.separator + folder + File.separator + fileName).hashCode();
    }
}
