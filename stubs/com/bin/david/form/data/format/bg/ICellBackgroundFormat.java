// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable), which the registry does
// not serve. Only the members the app calls; see core/SmartTable.
package com.bin.david.form.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** Paints a cell's background. */
public interface ICellBackgroundFormat<T> {
    void drawBackground(Canvas canvas, Rect rect, T t, Paint paint);
}
