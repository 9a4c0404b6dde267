/*
 * Builds the home screen binding. One pass over the inflated tree fills a 33-slot array, from
 * which it takes the root, fourteen FrameLayout containers, the fourteen layout_main_button
 * bindings included in them and four ImageViews found by id. The included bindings are registered
 * as children, so invalidation, pending checks, the lifecycle owner and execution all fan out from
 * this object to them. A rebind sets each child's icon and label from resources when this
 * binding's dirty bit is set, then runs every child's own bindings.
 */
package com.obnevik.muslim.compassapp21.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obnevik.muslim.compassapp21.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Slots 1 to 14 are the containers, and each one's include is recorded at its slot plus 14:
     * container 1 holds the button at slot 15, and container 14 the one at slot 28.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with an android id but no binding tag. They take slots 29 to 32, after the included
     * bindings, which brings the total to 33.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Capacity 33 must equal the slot count passed to mapBindings below, covering slot 0 (the
        // root) through slot 32 (the last image).
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // Every include uses layout_main_button, so all fourteen children are
        // LayoutMainButtonBinding instances that differ only in the values executeBindings gives
        // them.
        sIncludes.setIncludes(1, 
            new String[] {"layout_main_button"},
            new int[] {15},
            new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(2, 
            new String[] {"layout_main_button"},
            new int[] {16},
            new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(3, 
            new String[] {"layout_main_button"},
            new int[] {17},
            new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(4, 
            new String[] {"layout_main_button"},
            new int[] {18},
            new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(5, 
            new String[] {"layout_main_button"},
            new int[] {19},
            new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(6, 
            new String[] {"layout_main_button"},
            new int[] {20},
            new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(7, 
            new String[] {"layout_main_button"},
            new int[] {21},
            new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(8, 
            new String[] {"layout_main_button"},
            new int[] {22},
            new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(9, 
            new String[] {"layout_main_button"},
            new int[] {23},
            new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(10, 
            new String[] {"layout_main_button"},
            new int[] {24},
            new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(11, 
            new String[] {"layout_main_button"},
            new int[] {25},
            new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(12, 
            new String[] {"layout_main_button"},
            new int[] {26},
            new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(13, 
            new String[] {"layout_main_button"},
            new int[] {27},
            new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(14, 
            new String[] {"layout_main_button"},
            new int[] {28},
            new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sViewsWithIds = new SparseIntArray();
        // Worked mapping: topReminder is slot 29, so bindings[29] is the third ImageView argument
        // in the constructor, which the parent stores in topReminder.
        sViewsWithIds.put(R.id.top_reminder, 29);
        sViewsWithIds.put(R.id.top_ramadan_times, 30);
        sViewsWithIds.put(R.id.top_monthly_times, 31);
        sViewsWithIds.put(R.id.top_settings, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Child bindings are named after the slot of the container that holds them: mboundView5 sits
     * inside the frame at slot 5 and is itself slot 19.
     */
    @Nullable
    private final com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding mboundView1;
    @Nullable
    private final com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding mboundView10;
    @Nullable
    private final com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding mboundView11;
    @Nullable
    private final com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding mboundView12;
    @Nullable
    private final com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding mboundView13;
    @Nullable
    private final com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding mboundView14;
    @Nullable
    private final com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding mboundView2;
    @Nullable
    private final com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding mboundView3;
    @Nullable
    private final com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding mboundView4;
    @Nullable
    private final com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding mboundView5;
    @Nullable
    private final com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding mboundView6;
    @Nullable
    private final com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding mboundView7;
    @Nullable
    private final com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding mboundView8;
    @Nullable
    private final com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding mboundView9;

    /**
     * Walks the tree under root once and fills a 33-entry array indexed by the slots declared
     * above; an include's entry holds its binding, not its root view.
     */
    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows FragmentHomeBinding's constructor, not slot order: homeCallScreen
        // is slot 13, homeCameraCompass slot 2 and homeQiblaCompass slot 1. A swapped line here
        // gives a field the wrong frame without a compile error.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            );
        // The fourteen containers lose their tags now that mapBindings has located them; the four
        // images, found by id, are left alone.
        this.homeCallScreen.setTag(null);
        this.homeCameraCompass.setTag(null);
        this.homeDuas.setTag(null);
        this.homeHadith.setTag(null);
        this.homeLiveStream.setTag(null);
        this.homeMessageEditor.setTag(null);
        this.homePrayerTimes.setTag(null);
        this.homeQiblaCompass.setTag(null);
        this.homeQuran.setTag(null);
        this.homeRingtones.setTag(null);
        this.homeSalat.setTag(null);
        this.homeTasbeehCounter.setTag(null);
        this.homeWallpaper.setTag(null);
        this.homeWudu.setTag(null);
        // Slot 0 is the root LinearLayout, and its tag is cleared the same way as the containers'
        // tags.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The cast to a binding works because mapBindings stored the include's binding in slot 15;
        // mboundView1 is the button inside homeQiblaCompass (slot 1).
        this.mboundView1 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[15];
        // Makes this object the child's container, so a rebind the child requests is routed here
        // and carried out through executeBindingsOn below.
        setContainedBinding(this.mboundView1);
        this.mboundView10 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[24];
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[25];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[26];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[27];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[28];
        setContainedBinding(this.mboundView14);
        this.mboundView2 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[16];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[17];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[18];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[19];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[20];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[21];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[22];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[23];
        setContainedBinding(this.mboundView9);
        // Tags the root with this binding so that DataBindingUtil.getBinding on the root returns
        // it.
        setRootTag(root);
        // Must come last: it reads every mboundView field, which would still be null if it ran
        // earlier, and it schedules the first rebind that applies icons and labels.
        invalidateAll();
    }

    /**
     * Marks bit 0 so the next executeBindings reapplies all icons and labels, invalidates every
     * child so they reapply their own values, then asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: executeBindings tests only this one bit, so any
                // earlier value is replaced.
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        // The children's own requests were routed here as contained bindings; requestRebind merges
        // them with this one into a single pending pass.
        requestRebind();
    }

    /**
     * Returns true if this binding's bit is set or if any child reports pending work. Children are
     * checked from 1 to 14, and the first true ends the scan.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only the flag read needs the lock; the child checks run after it is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Declares no variables: both arguments are ignored, and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Forwards the owner to each child after the base class stores it, so all fifteen bindings
     * share one owner, and a later call, even with null, replaces it on every child.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The local field count is zero, so no change notification can mark anything dirty here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flag, sets icons and labels if bit 0 was set, then runs each child's
     * bindings whatever the flag held.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means an invalidateAll that arrives during the
        // pass sets a fresh bit, which survives to the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // invalidateAll sets this bit, including the call in the constructor, so the values are
        // applied on the first pass and after that only following another invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // icon and label of each included home button
            this.mboundView1.setButtonSrc(AppCompatResources.getDrawable(getRoot().getContext(), 2131231036));
            // Each pair resolves a drawable and a string by numeric resource id through the root's
            // context and passes them to the child's setters. The drawable goes through
            // AppCompatResources, which also loads vector drawables on older platforms.
            this.mboundView1.setButtonText(getRoot().getResources().getString(2131951929));
            this.mboundView10.setButtonSrc(AppCompatResources.getDrawable(getRoot().getContext(), 2131231172));
            this.mboundView10.setButtonText(getRoot().getResources().getString(2131951936));
            this.mboundView11.setButtonSrc(AppCompatResources.getDrawable(getRoot().getContext(), 2131231085));
            this.mboundView11.setButtonText(getRoot().getResources().getString(2131951927));
            this.mboundView12.setButtonSrc(AppCompatResources.getDrawable(getRoot().getContext(), 2131231160));
            this.mboundView12.setButtonText(getRoot().getResources().getString(2131951934));
            this.mboundView13.setButtonSrc(AppCompatResources.getDrawable(getRoot().getContext(), 2131231077));
            this.mboundView13.setButtonText(getRoot().getResources().getString(2131951916));
            // Slots 13 and 14 receive the same drawable id but different strings.
            this.mboundView14.setButtonSrc(AppCompatResources.getDrawable(getRoot().getContext(), 2131231077));
            this.mboundView14.setButtonText(getRoot().getResources().getString(2131951925));
            this.mboundView2.setButtonSrc(AppCompatResources.getDrawable(getRoot().getContext(), 2131231030));
            this.mboundView2.setButtonText(getRoot().getResources().getString(2131951917));
            this.mboundView3.setButtonSrc(AppCompatResources.getDrawable(getRoot().getContext(), 2131231115));
            this.mboundView3.setButtonText(getRoot().getResources().getString(2131951928));
            this.mboundView4.setButtonSrc(AppCompatResources.getDrawable(getRoot().getContext(), 2131231140));
            this.mboundView4.setButtonText(getRoot().getResources().getString(2131951932));
            this.mboundView5.setButtonSrc(AppCompatResources.getDrawable(getRoot().getContext(), 2131231174));
            this.mboundView5.setButtonText(getRoot().getResources().getString(2131951937));
            this.mboundView6.setButtonSrc(AppCompatResources.getDrawable(getRoot().getContext(), 2131231049));
            this.mboundView6.setButtonText(getRoot().getResources().getString(2131951920));
            this.mboundView7.setButtonSrc(AppCompatResources.getDrawable(getRoot().getContext(), 2131231056));
            this.mboundView7.setButtonText(getRoot().getResources().getString(2131951922));
            this.mboundView8.setButtonSrc(AppCompatResources.getDrawable(getRoot().getContext(), 2131231123));
            this.mboundView8.setButtonText(getRoot().getResources().getString(2131951930));
            this.mboundView9.setButtonSrc(AppCompatResources.getDrawable(getRoot().getContext(), 2131231139));
            this.mboundView9.setButtonText(getRoot().getResources().getString(2131951931));
        }
        // Runs outside the bit check, so a child whose own values changed still updates when this
        // binding had nothing pending; the order matches invalidateAll.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
