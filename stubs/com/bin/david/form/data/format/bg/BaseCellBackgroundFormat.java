// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable), which the registry does
// not serve. Only the members the app calls; see core/SmartTable.
package com.bin.david.form.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/** Fills the cell with getBackGroundColor; a transparent colour paints nothing. */
public abstract class BaseCellBackgroundFormat<T> implements ICellBackgroundFormat<T> {

    public abstract int getBackGroundColor(T t);

    @Override
    public void drawBackground(Canvas canvas, Rect rect, T t, Paint paint) {
        int color = getBackGroundColor(t);
        if (color != Color.TRANSPARENT) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.drawRect(rect, paint);
        }
    }
}
