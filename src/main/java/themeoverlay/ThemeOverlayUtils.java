/*
 * Builds a Context that applies the materialThemeOverlay resolved for a view, then reapplies any
 * theme set in the view's attributes on top. wrapContext drives this through getOverlayResourceId
 * and getThemeResourceId. Each of these reads a TypedArray and recycles it before returning.
 */
package themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlayUtils {
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    public static int getThemeResourceId(@NonNull Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, themeAttrs);
        // Index 0 is android:theme and index 1 the Material theme attribute, following the order
        // in themeAttrs; 0 means unset.
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        // android:theme wins when both are set; if neither is set the result is 0.
        return resourceId != 0 ? resourceId : resourceId2;
    }

    public static int getOverlayResourceId(@NonNull Context context, @Nullable AttributeSet attributeSet, int i, int i2) {
        // i and i2 are passed as the default style attribute and default style resource, so the
        // overlay can come from a style as well as from XML attributes.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, overlayAttrs, i, i2);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    @NonNull
    public static Context wrapContext(@NonNull Context context, @Nullable AttributeSet attributeSet, int i, int i2) {
        int overlayResourceId = getOverlayResourceId(context, attributeSet, i, i2);
        // Skip wrapping when the context already carries this overlay
        boolean z = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == overlayResourceId;
        if (overlayResourceId != 0 && !z) {
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, overlayResourceId);
            // Read from the original context and attributes, not from the new wrapper.
            int themeResourceId = getThemeResourceId(context, attributeSet);
            if (themeResourceId != 0) {
                // Applied with force true after the overlay, so values this theme also defines
                // replace the overlay's.
                contextThemeWrapper.getTheme().applyStyle(themeResourceId, true);
            }
            return contextThemeWrapper;
        }
        // With no overlay, or with the same overlay already on this wrapper, the caller's context
        // comes back as is and no attribute theme is applied.
        return context;
    }
}
