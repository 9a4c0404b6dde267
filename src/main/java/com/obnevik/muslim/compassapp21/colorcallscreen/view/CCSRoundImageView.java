/*
 * Draws the view's drawable as a filled circle whose diameter is the smaller of the view's width
 * and height. onDraw first turns the drawable into a bitmap, then wraps it in a BitmapShader that
 * is kept while the same bitmap comes back. It scales the shader so the bitmap covers the circle's
 * bounding square and paints the circle with it. Drawables that are neither bitmaps nor solid
 * colors fall back to normal ImageView drawing.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CCSRoundImageView extends AppCompatImageView {

    public Paint paint;
    /**
     * shader and cachedBitmap form a one-entry cache: the shader is rebuilt only when the
     * drawable's bitmap differs from cachedBitmap.
     */
    public BitmapShader shader;
    public Matrix matrix;
    public Bitmap cachedBitmap;

    public CCSRoundImageView(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        matrix = new Matrix();
    }

    public CCSRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        matrix = new Matrix();
    }

    public CCSRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        matrix = new Matrix();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();

        Bitmap b = null;
        if (drawable instanceof BitmapDrawable) {
            b = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof ColorDrawable) {
            // A solid color has no bitmap, so a new one the size of the drawable's bounds is made
            // on each draw and filled with that color.
            Rect bounds = drawable.getBounds();
            int w = bounds.right - bounds.left;
            int h = bounds.bottom - bounds.top;
            int color = ((ColorDrawable) drawable).getColor();
            b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            c.drawARGB(Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color));
        }

        if (b == null) {
            super.onDraw(canvas);
            return;
        }

        // compute the circle's diameter
        int w = getWidth();
        int h = getHeight();
        int rd = Math.min(w, h);

        if (shader == null || !b.equals(cachedBitmap)) {
            cachedBitmap = b;
            shader = new BitmapShader(cachedBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        }

        // compute scale
        float scale = rd / (float) b.getWidth();
        matrix.setScale(scale, rd / (float) b.getHeight());
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);

        // The centre is at (r, r), so in a non-square view the circle touches the left or top edge
        // rather than being centred.
        float r = rd / 2f;
        canvas.drawCircle(r, r, r, paint);
    }
}
