/*
 * Holds typed references to a grid of eight FrameLayouts, two LinearLayouts and a status TextView.
 * A subclass that maps them from an inflated layout passes them into the constructor, and they
 * never change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GridFrameBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final FrameLayout frameEight;
    @NonNull
    public final FrameLayout frameFive;
    @NonNull
    public final FrameLayout frameFour;
    @NonNull
    public final FrameLayout frameOne;
    @NonNull
    public final FrameLayout frameSeven;
    @NonNull
    public final FrameLayout frameSix;
    @NonNull
    public final FrameLayout frameThree;
    @NonNull
    public final FrameLayout frameTwo;
    @NonNull
    public final TextView statusText;

    public GridFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree
            , FrameLayout frameFour, FrameLayout frameFive, FrameLayout frameSix
            , FrameLayout frameSeven, FrameLayout frameEight, LinearLayout contentLayout
            , LinearLayout footerLayout, TextView statusText) {
        // Forwards the component, root and local field count to ViewDataBinding. The eleven views
        // are then stored exactly as passed, so a subclass must supply them in this parameter
        // order: eight frames, then contentLayout, footerLayout and statusText.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.frameFive = frameFive;
        this.frameSix = frameSix;
        this.frameSeven = frameSeven;
        this.frameEight = frameEight;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.statusText = statusText;
    }

}
