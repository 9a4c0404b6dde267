/*
 * Holds typed references to a tab-pager screen's views: a header layout with title, subtitle and
 * icon, a content layout and a ViewPager. A subclass maps these from an inflated layout and passes
 * them in once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager pager;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout headerLayout, TextView titleText, TextView subtitleText
            , LinearLayout contentLayout, ImageView iconImage, ViewPager pager) {
        // Forwards the binding setup to ViewDataBinding, then stores each view as passed; a
        // subclass must keep this parameter order, because each argument lands in the field of the
        // same position.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.pager = pager;
    }

}
