/*
 * A VideoView that, while fillScreen is true, ignores the video's aspect ratio and takes whatever
 * size its parent's measure specs offer.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CCSFullScreenVideoView extends VideoView {
    public boolean fillScreen = true;

    public CCSFullScreenVideoView(Context context) {
        super(context);
    }

    public CCSFullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CCSFullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int i, int i2) {
        // With a wanted size of 0, getDefaultSize returns the spec's size for EXACTLY and AT_MOST
        // and 0 for UNSPECIFIED, so the view stretches to the space it is given.
        if (this.fillScreen) {
            setMeasuredDimension(getDefaultSize(0, i), getDefaultSize(0, i2));
        } else {
            super.onMeasure(i, i2);
        }
    }
}
