/*
 * Holds typed references to a LinearLayout container and four FrameLayouts, filled once by a
 * subclass that maps the views from the inflated layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameGroupBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final FrameLayout frameFour;
    @NonNull
    public final FrameLayout frameOne;
    @NonNull
    public final FrameLayout frameThree;
    @NonNull
    public final FrameLayout frameTwo;

    public FrameGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container, FrameLayout frameOne, FrameLayout frameTwo
            , FrameLayout frameThree, FrameLayout frameFour) {
        // Passes the component, root and local field count to ViewDataBinding, then stores each
        // view in its final field; the order of the constructor parameters, not the field order,
        // decides which view each field gets.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
    }

}
