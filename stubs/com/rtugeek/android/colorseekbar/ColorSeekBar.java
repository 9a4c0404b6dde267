// Stand-in for the ColorSeekBar library (com.github.rtugeek:colorseekbar, served only by JitPack):
// a horizontal bar of colours; touching or dragging along it picks the colour under the finger and
// reports it to the OnColorChangeListener. Only the members the app calls.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    private static final int[] COLORS = {
            Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE
    };
    private static final int MAX_POSITION = 100;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangeListener listener;
    private int position;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        // The attributes go only to View; the library's own XML attributes, such as its colour
        // seeds and maximum position, are not read here.
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        thumbPaint.setColor(Color.DKGRAY);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** The colour at a position from 0 (left end) to 100 (right end) of the bar. */
    private static int colorAt(int position) {
        float scaled = position / (float) MAX_POSITION * (COLORS.length - 1);
        int index = Math.min((int) scaled, COLORS.length - 2);
        float fraction = scaled - index;
        int from = COLORS[index];
        int to = COLORS[index + 1];
        return Color.rgb(
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * fraction),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * fraction),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction));
    }

    private float barLeft() {
        return getPaddingLeft() + getHeight() / 2f;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - getHeight() / 2f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        barPaint.setShader(new LinearGradient(barLeft(), 0, barRight(), 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        canvas.drawRoundRect(barLeft(), h / 3f, barRight(), h * 2 / 3f, h / 6f, h / 6f, barPaint);
        float x = barLeft() + (barRight() - barLeft()) * position / MAX_POSITION;
        canvas.drawCircle(x, h / 2f, h / 2f - thumbPaint.getStrokeWidth(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float width = Math.max(1f, barRight() - barLeft());
                int newPosition = Math.round(Math.max(0f, Math.min(1f, (event.getX() - barLeft()) / width)) * MAX_POSITION);
                if (newPosition != position || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    position = newPosition;
                    invalidate();
                    // The alpha position is always 0 here, because this stub draws no alpha bar.
                    if (listener != null) listener.onColorChangeListener(position, 0, colorAt(position));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
