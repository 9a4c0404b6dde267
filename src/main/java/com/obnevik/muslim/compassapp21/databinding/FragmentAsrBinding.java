/*
 * Binding for a layout with two FrameLayout containers, asr4Farz and asr4Sunnah. Its static
 * factories either bind an existing root or inflate the layout, all through ViewDataBinding with
 * layout id 2131558541. When no component is given, they use DataBindingUtil's default component.
 * The concrete subclass provides both containers to the constructor, which stores them once.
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

public abstract class FragmentAsrBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout asr4Farz;

    @NonNull
    public final FrameLayout asr4Sunnah;

    /**
     * Both arguments are FrameLayout, so the compiler cannot catch a swap. asr4Farz must come
     * first.
     */
    public FragmentAsrBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout asr4Farz, FrameLayout asr4Sunnah) {
        super(bindingComponent, view, localFieldCount);
        this.asr4Farz = asr4Farz;
        this.asr4Sunnah = asr4Sunnah;
    }

    /**
     * Expects the root of the layout with id 2131558541.
     */
    public static FragmentAsrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAsrBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The result is not attached; the caller places its root.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAsrBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Must use the same id as the inflateInternal calls below.
        return (FragmentAsrBinding) ViewDataBinding.bind(bindingComponent, view, 2131558541);
    }

    @NonNull
    public static FragmentAsrBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAsrBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // A null parent means the root's layout parameters are not resolved.
        return (FragmentAsrBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558541, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentAsrBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true, the tree is added to viewGroup.
        return (FragmentAsrBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558541, viewGroup, attachToParent, bindingComponent);
    }
}
