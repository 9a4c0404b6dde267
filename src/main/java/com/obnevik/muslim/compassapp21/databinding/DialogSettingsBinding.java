/*
 * Binding for a layout with three FrameLayout containers, exposed as rateLayout, settingsLayout
 * and shareLayout. Static bind and inflate overloads all reach ViewDataBinding with layout id
 * 2131558536, using DataBindingUtil's default component when none is supplied. The concrete
 * subclass passes the three containers into the constructor, which keeps them in final fields.
 */
package com.obnevik.muslim.compassapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSettingsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rateLayout;

    @NonNull
    public final FrameLayout settingsLayout;

    @NonNull
    public final FrameLayout shareLayout;

    /**
     * All three container arguments are FrameLayout, so their order is not type-checked. A mix-up
     * would swap containers silently.
     */
    public DialogSettingsBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout rateLayout, FrameLayout settingsLayout, FrameLayout shareLayout) {
        super(bindingComponent, view, localFieldCount);
        this.rateLayout = rateLayout;
        this.settingsLayout = settingsLayout;
        this.shareLayout = shareLayout;
    }

    /**
     * The view must come from the layout with id 2131558536, since the delegate binds against that
     * id.
     */
    public static DialogSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The inflated root is not attached to anything; the caller adds it.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This id must match the one used by both inflateInternal calls.
        return (DialogSettingsBinding) ViewDataBinding.bind(bindingComponent, view, 2131558536);
    }

    @NonNull
    public static DialogSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Passing a null parent with attach false yields a standalone tree whose layout parameters
        // are unresolved.
        return (DialogSettingsBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558536, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // attachToParent true adds the inflated tree to viewGroup.
        return (DialogSettingsBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558536, viewGroup, attachToParent, bindingComponent);
    }
}
