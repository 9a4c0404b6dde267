/*
 * Turns a list of launcher items into the app's dynamic shortcuts and keeps one shared AppConfig.
 * A Builder takes a context and the items. build() makes one shortcut per item and publishes them
 * all in one call. It then stores the new AppConfig in the static field that getInstance() reads,
 * so build() must run before any caller needs the config.
 */
package appconfig;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.List;

import launcher.LauncherItem;

/**
 * App-wide settings given at start. build() publishes the launcher shortcuts as the app's dynamic
 * shortcuts (replacing those of an earlier start), in the order given.
 */
public class AppConfig {
    /**
     * Written only by build(); each later build() replaces it.
     */
    private static AppConfig instance;

    private final List<LauncherItem> shortcuts;

    private AppConfig(List<LauncherItem> shortcuts) {
        this.shortcuts = shortcuts;
    }

    /** Null until Builder.build() has run. */
    public static AppConfig getInstance() {
        return instance;
    }

    public List<LauncherItem> getShortcuts() {
        return shortcuts;
    }

    public static class Builder {
        private final Context context;
        private List<LauncherItem> shortcuts = new ArrayList<>();

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setShortcuts(List<LauncherItem> shortcuts) {
            // The list is kept as given, not copied, and the built AppConfig holds that same list.
            this.shortcuts = shortcuts;
            return this;
        }

        public AppConfig build() {
            List<ShortcutInfoCompat> infos = new ArrayList<>();
            // The id and rank both come from the index, so the third item becomes "shortcut_2"
            // with rank 2, and reordering the items moves ids between shortcuts.
            for (int i = 0; i < shortcuts.size(); i++) {
                LauncherItem item = shortcuts.get(i);
                Intent intent = item.getIntent();
                // A shortcut intent needs an action.
                if (intent.getAction() == null) intent.setAction(Intent.ACTION_VIEW);
                String label = context.getString(item.getTitleRes());
                infos.add(new ShortcutInfoCompat.Builder(context, "shortcut_" + i)
                        .setShortLabel(label)
                        .setLongLabel(label)
                        .setIcon(IconCompat.createWithResource(context, item.getIconRes()))
                        .setIntent(intent)
                        .setRank(i)
                        .build());
            }
            ShortcutManagerCompat.setDynamicShortcuts(context, infos);
            // Set only after publishing, so a failing shortcut call leaves the previous instance
            // in place.
            instance = new AppConfig(shortcuts);
            return instance;
        }
    }
}
