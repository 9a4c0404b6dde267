// Working replacement for SimpleRatingBar (com.willy.ratingbar, JitPack
// com.github.ome450901:SimpleRatingBar), which the registry does not serve: a row of five tappable
// stars with whole-star steps. Without star drawables it draws gold (filled) and grey (empty)
// squares. Star views take the ids srb_star_1..srb_star_5 when the app declares them, so a star
// can be tapped by id.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    /**
     * Always five stars, and no srb_ layout attributes (star count, starting rating) are read,
     * unlike the library's bar, whose star count can be set.
     */
    private static final int NUM_STARS = 5;

    private float rating;
    private Drawable filledDrawable = new ColorDrawable(0xFFFFB300);
    private Drawable emptyDrawable = new ColorDrawable(0xFFD0D0D0);
    private OnRatingChangeListener listener;
    private final ImageView[] stars = new ImageView[NUM_STARS];

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        int gap = (int) (4 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < NUM_STARS; i++) {
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(gap, 0, gap, 0);
            star.setLayoutParams(params);
            int id = context.getResources().getIdentifier("srb_star_" + (i + 1), "id", context.getPackageName());
            if (id != 0) star.setId(id);
            star.setContentDescription((i + 1) + " star");
            final int value = i + 1;
            star.setOnClickListener(v -> {
                if (isClickable()) setRating(value, true);
            });
            stars[i] = star;
            addView(star);
        }
        // Tappable unless the layout says android:clickable="false" (an indicator only).
        setClickable(attrs == null || attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "clickable", true));
        updateStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float value, boolean fromUser) {
        rating = Math.max(0, Math.min(NUM_STARS, value));
        updateStars();
        if (listener != null) listener.onRatingChange(this, rating, fromUser);
    }

    public int getNumStars() {
        return NUM_STARS;
    }

    public void setFilledDrawableRes(int res) {
        filledDrawable = ContextCompat.getDrawable(getContext(), res);
        updateStars();
    }

    public void setEmptyDrawableRes(int res) {
        emptyDrawable = ContextCompat.getDrawable(getContext(), res);
        updateStars();
    }

    private void updateStars() {
        for (int i = 0; i < NUM_STARS; i++) {
            // Only whole stars fill, as the rating is cut to an int: 3.7 shows three gold stars,
            // where the library fills part of a star.
            Drawable d = i < (int) rating ? filledDrawable : emptyDrawable;
            stars[i].setImageDrawable(d.getConstantState() != null ? d.getConstantState().newDrawable().mutate() : d);
        }
    }
}
