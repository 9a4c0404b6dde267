/*
 * Resolves the primary colour resource into a colour value once, at build time, and keeps it in an
 * immutable holder.
 */
package theme;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The app's theme colours given at start.
 */
public class ThemeColors {
    /** The primary colour, resolved; 0 when none was given. */
    public final int primaryColor;

    private ThemeColors(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public static class Builder {
        private final Context context;
        private int primaryColorRes;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setPrimaryColor(int colorRes) {
            primaryColorRes = colorRes;
            return this;
        }

        public ThemeColors build() {
            // A resource id of 0, meaning it was never set, maps to colour 0 without any resource
            // lookup.
            return new ThemeColors(primaryColorRes == 0 ? 0 : ContextCompat.getColor(context, primaryColorRes));
        }
    }
}
