/*
 * Binding for a layout with three FrameLayout containers: duhr2Sunnah, duhr4Farz and duhr4Sunnah.
 * Every static bind and inflate overload reaches ViewDataBinding with layout id 2131558542. When
 * no component is supplied, DataBindingUtil's default component is used. The concrete subclass
 * supplies the three containers to the constructor, which keeps them in final fields.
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

public abstract class FragmentDuhrBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout duhr2Sunnah;

    @NonNull
    public final FrameLayout duhr4Farz;

    @NonNull
    public final FrameLayout duhr4Sunnah;

    /**
     * The three FrameLayout parameters share a type, so a wrong order compiles and swaps the
     * containers. The subclass must follow this sequence.
     */
    public FragmentDuhrBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout duhr2Sunnah, FrameLayout duhr4Farz, FrameLayout duhr4Sunnah) {
        super(bindingComponent, view, localFieldCount);
        this.duhr2Sunnah = duhr2Sunnah;
        this.duhr4Farz = duhr4Farz;
        this.duhr4Sunnah = duhr4Sunnah;
    }

    /**
     * Expects the root view of the layout with id 2131558542.
     */
    public static FragmentDuhrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDuhrBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Returns an unattached tree that the caller must place in a parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDuhrBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This id must stay equal to the one in both inflateInternal calls.
        return (FragmentDuhrBinding) ViewDataBinding.bind(bindingComponent, view, 2131558542);
    }

    @NonNull
    public static FragmentDuhrBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDuhrBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflating without a parent leaves the root's layout parameters unresolved.
        return (FragmentDuhrBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558542, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentDuhrBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // attachToParent true adds the inflated tree to viewGroup.
        return (FragmentDuhrBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558542, viewGroup, attachToParent, bindingComponent);
    }
}
