package network;

import java.io.Serializable;

/**
 * One call-screen background as v1/bg lists it, or a picture imported from the gallery. filePath
 * is set once the picture has a copy in the app's files/bgs folder.
 */
public class BackgroundItem implements Serializable {
    /** The full picture. */
    public String url;
    /** A copy named "<category>_<number>.<ext>"; the number orders a category. */
    public String alternateUrl;
    /** The preview picture. */
    public String imageUrl;
    public String category;
    public String filePath;

    /**
     * An item for an imported picture: its url only names the file it gets under files/bgs.
     */
    public static BackgroundItem create() {
        BackgroundItem item = new BackgroundItem();
        item.url = "file:///imported/imported_" + System.currentTimeMillis() + ".jpg";
        item.category = "imported";
        return item;
    }

    public boolean hasAlternateUrl() {
        return alternateUrl != null && !alternateUrl.isEmpty();
    }
}
