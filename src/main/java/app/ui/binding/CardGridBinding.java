/*
 * Holds typed references to a card screen's views: five cards, a back button, a close button and
 * the layout around the cards. A concrete subclass passes the views in through the constructor,
 * and the static inflate methods build the binding from a fixed layout resource id through the
 * data binding library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CardGridBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardFive;
    @NonNull
    public final CardView cardFour;
    @NonNull
    public final CardView cardOne;
    @NonNull
    public final CardView cardThree;
    @NonNull
    public final CardView cardTwo;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final LinearLayout cardsLayout;

    /**
     * Forwards the component, root and local field count to ViewDataBinding, then stores each view
     * once; the fields are final, so a binding never switches to other views later.
     */
    public CardGridBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton backButton, ImageButton closeButton, CardView cardOne, CardView cardTwo
            , CardView cardThree, CardView cardFour, CardView cardFive, LinearLayout cardsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.cardsLayout = cardsLayout;
    }

    @NonNull
    public static CardGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so this gives the same result as the
        // four-argument form called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with this id under root, attaching only when
        // attachToRoot is true, and returns the binding the library builds for that layout, so the
        // concrete class of the result follows the layout.
        return inflateInternal(inflater, 2131558599, root, attachToRoot, component);
    }

}
