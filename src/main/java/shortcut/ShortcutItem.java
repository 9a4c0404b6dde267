package shortcut;

import android.content.Intent;

/**
 * One launcher shortcut (long press on the app icon): its label, its icon and the screen it opens.
 */
public class ShortcutItem {
    private final int titleRes;
    private final int iconRes;
    private final Intent intent;

    public ShortcutItem(int titleRes, int iconRes, Intent intent) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.intent = intent;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Intent getIntent() {
        return intent;
    }
}
