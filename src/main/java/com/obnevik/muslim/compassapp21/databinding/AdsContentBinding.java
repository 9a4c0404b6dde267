/*
 * Wraps a layout that holds two LinearLayout containers, exposing them as topBanner and
 * bottomBanner. Static factories bind an existing view or inflate the layout. All of them route to
 * ViewDataBinding with layout id 2131558489, using DataBindingUtil's default component when none
 * is given. The concrete subclass supplies both containers to the constructor, which stores them
 * permanently.
 */
package com.obnevik.muslim.compassapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdsContentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomBanner;

    @NonNull
    public final LinearLayout topBanner;

    /**
     * Both arguments are LinearLayout, so swapping them compiles but exchanges the top and bottom
     * containers. The subclass must pass bottomBanner first.
     */
    public AdsContentBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout bottomBanner, LinearLayout topBanner) {
        super(bindingComponent, view, localFieldCount);
        this.bottomBanner = bottomBanner;
        this.topBanner = topBanner;
    }

    /**
     * The view should be the root of the layout with id 2131558489.
     */
    public static AdsContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdsContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Returns an unattached tree; the caller must add the root to a parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdsContentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Keep this id identical to the two inflateInternal calls, so binding and inflating use
        // the same layout.
        return (AdsContentBinding) ViewDataBinding.bind(bindingComponent, view, 2131558489);
    }

    @NonNull
    public static AdsContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdsContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container.
        return (AdsContentBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558489, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static AdsContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true, the inflated tree is added to viewGroup.
        return (AdsContentBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558489, viewGroup, attachToParent, bindingComponent);
    }
}
