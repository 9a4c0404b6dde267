/*
 * Holds typed references to the views of one layout and offers static factories that either
 * inflate that layout or bind a view already inflated from it. Every bind and inflate overload
 * ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with the same layout id,
 * 2131558444. The short overloads fill in DataBindingUtil's default component and delegate to the
 * longer ones. A concrete subclass builds the view objects and hands them to the constructor,
 * which stores each one once in a public final field.
 */
package com.obnevik.muslim.compassapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Callers use this abstract type for its fields, and the binding library creates the concrete
 * subclass that fills them.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout btnAdSettings;

    @NonNull
    public final LinearLayout btnRate;

    @NonNull
    public final LinearLayout btnRemoveAds;

    @NonNull
    public final LinearLayout btnShare;

    @NonNull
    public final LinearLayout gender;

    @NonNull
    public final ImageView ivRemoveAds;

    @NonNull
    public final LinearLayout sect;

    @NonNull
    public final LinearLayout settingsNativeContainer;

    @NonNull
    public final Switch swNotification;

    @NonNull
    public final ImageView topBack;

    @NonNull
    public final ImageView topMonthlyTimes;

    @NonNull
    public final ImageView topRamadanTimes;

    @NonNull
    public final ImageView topReminder;

    /**
     * Most arguments share a type (nine are LinearLayout), so a swapped argument still compiles
     * and silently binds the wrong view. The subclass must pass them in exactly this order.
     * localFieldCount sizes the base class's table of observed fields.
     */
    public ActivitySettingsBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout btnAdSettings, LinearLayout btnRate, LinearLayout btnRemoveAds, LinearLayout btnShare, LinearLayout gender, ImageView ivRemoveAds, LinearLayout sect, LinearLayout settingsNativeContainer, Switch swNotification, ImageView topBack, ImageView topMonthlyTimes, ImageView topRamadanTimes, ImageView topReminder) {
        super(bindingComponent, view, localFieldCount);
        this.btnAdSettings = btnAdSettings;
        this.btnRate = btnRate;
        this.btnRemoveAds = btnRemoveAds;
        this.btnShare = btnShare;
        this.gender = gender;
        this.ivRemoveAds = ivRemoveAds;
        this.sect = sect;
        this.settingsNativeContainer = settingsNativeContainer;
        this.swNotification = swNotification;
        this.topBack = topBack;
        this.topMonthlyTimes = topMonthlyTimes;
        this.topRamadanTimes = topRamadanTimes;
        this.topReminder = topReminder;
    }

    /**
     * The view is expected to be the root of the layout with id 2131558444, since the delegate
     * binds against that id.
     */
    public static ActivitySettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This layout id must stay equal to the one in both inflateInternal calls below, or bind
        // and inflate would target different layouts.
        return (ActivitySettingsBinding) ViewDataBinding.bind(bindingComponent, view, 2131558444);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Only supplies the default component; viewGroup and attachToParent pass through
        // unchanged.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // A null parent means the root's layout parameters are not resolved against any container.
        return (ActivitySettingsBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558444, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true, LayoutInflater adds the inflated tree to viewGroup. The
        // binding still wraps the inflated layout, not viewGroup.
        return (ActivitySettingsBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558444, viewGroup, attachToParent, bindingComponent);
    }
}
