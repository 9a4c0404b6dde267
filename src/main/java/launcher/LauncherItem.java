package launcher;

import android.content.Intent;

/**
 * One button of the launcher notification, or one launcher shortcut: its label, its icon and the screen it opens.
 */
public class LauncherItem {
    private final int titleRes;
    private final int iconRes;
    private final Intent intent;

    public LauncherItem(int titleRes, int iconRes, Intent intent) {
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
