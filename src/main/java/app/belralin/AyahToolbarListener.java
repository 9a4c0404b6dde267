/*
 * Callbacks for an ayah touch with its gesture type and an int, for toolbar layout bounds, and for
 * dismissal.
 */
package app.belralin;

import android.view.MotionEvent;

import gesture.GestureHandler;

public interface AyahToolbarListener {
    boolean onAyahTouch(MotionEvent motionEvent, GestureHandler.GestureType gestureType, int i);
    void onToolbarLayout(int x, int y, int w, int h);
    void onDismiss();
}
