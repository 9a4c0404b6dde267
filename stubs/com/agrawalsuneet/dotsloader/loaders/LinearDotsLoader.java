// Stand-in for LinearDotsLoader of com.agrawalsuneet.androidlibs:dotsloader, which the registry
// does not serve: a row of three dots, one of which is lit in turn while the view is shown.
package com.agrawalsuneet.dotsloader.loaders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LinearDotsLoader extends View {
    private static final int DOTS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int lit;

    public LinearDotsLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) (radius * 2 * (DOTS * 2 - 1)), (int) (radius * 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < DOTS; i++) {
            paint.setColor(i == lit ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(radius + i * radius * 4, radius, radius, paint);
        }
        if (getVisibility() == VISIBLE) {
            lit = (lit + 1) % DOTS;
            postInvalidateDelayed(300);
        }
    }
}
