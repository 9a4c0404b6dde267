/*
 * Draws the source bitmap through a clamped shader as a rounded rectangle on a pooled ARGB_8888
 * bitmap, then strokes a border on top with the same corner radius. equals, hashCode and the disk
 * cache key are all built from the radius, the border and the colour. Glide therefore treats two
 * instances with equal values as one transformation and caches results by those values.
 */
package app.background;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: rounds the corners with the given radius and draws a border of the given
 * width and colour along them (all sizes in pixels).
 */
public class RoundedBorderTransformation extends BitmapTransformation {
    private final int radius;
    private final int border;
    private final int color;

    public RoundedBorderTransformation(int radius, int border, int color) {
        this.radius = radius;
        this.border = border;
        this.color = color;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's own size and does not use outWidth or outHeight.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha lets the area outside the rounded corners stay transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(border);
        stroke.setColor(color);
        // A stroke is centred on its path, so an inset of half the width keeps the whole border
        // inside the bitmap. For example, a border of 4 is inset by 2 on each side.
        rect.inset(border / 2f, border / 2f);
        canvas.drawRoundRect(rect, radius, radius, stroke);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedBorderTransformation)) return false;
        RoundedBorderTransformation other = (RoundedBorderTransformation) o;
        return radius == other.radius && border == other.border && color == other.color;
    }

    @Override
    public int hashCode() {
        // This builds the same string as the disk cache key, so equal instances give equal hash
        // codes.
        return ("RoundedBorderTransformation" + radius + "_" + border + "_" + color).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("RoundedBorderTransformation" + radius + "_" + border + "_" + color).getBytes(StandardCharsets.UTF_8));
    }
}
