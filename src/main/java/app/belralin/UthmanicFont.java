package app.belralin;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

public class UthmanicFont {

    public static Typeface typeface;

    /** Get the Uthmanic Hafs font from the assets folder. */
    public static Typeface getTypeface(@NonNull Context context) {
        // Loaded from assets once and kept for the life of the process. Later calls ignore the
        // context.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "uthmanic_hafs_ver09.otf");
        }
        return typeface;
    }

}
