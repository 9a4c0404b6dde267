/*
 * Builds and refreshes the fragment_sub_menu_home binding. Two static tables describe the slots
 * that mapBindings fills: slot 0 is the root LinearLayout, slots 1 to 18 are FrameLayouts that
 * each include a layout_main_button, slots 19 to 36 hold those included child bindings, and slots
 * 37 to 46 hold other views found by resource id. The constructor hands the mapped views to the
 * superclass, registers the 18 children and calls invalidateAll. That sets the one dirty bit and
 * schedules executeBindings, which gives each child its icon and label and then flushes it.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are also passed on to all 18 children,
 * and mDirtyFlags is read and written only under synchronized(this).
 */
package com.obnevik.muslim.compassapp21.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSubMenuHomeBindingImpl extends FragmentSubMenuHomeBinding {

    /**
     * The argument to setIncludes is the slot of the view that hosts the include, and the int
     * array gives the slot where the included binding is stored. For example, setIncludes(4, ...,
     * {22}, ...) places the layout_main_button inside btnAssistant (slot 4) at slot 22, which
     * becomes mboundView4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 47 is the full slot count: the root at 0, 18 hosts, 18 included bindings and 10
        // id-mapped views (0 through 46). It must equal the count passed to mapBindings in the
        // constructor, or a slot index overruns the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(47);
        // Every host follows the pattern child slot = host slot + 18. For example, slot 1 maps to
        // slot 19 and slot 18 maps to slot 36, and the constructor reads each mboundViewN from
        // bindings[N + 18].
        sIncludes.setIncludes(1, new String[] {"layout_main_button"}, new int[] {19}, new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(2, new String[] {"layout_main_button"}, new int[] {20}, new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(3, new String[] {"layout_main_button"}, new int[] {21}, new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(4, new String[] {"layout_main_button"}, new int[] {22}, new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(5, new String[] {"layout_main_button"}, new int[] {23}, new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(6, new String[] {"layout_main_button"}, new int[] {24}, new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(7, new String[] {"layout_main_button"}, new int[] {25}, new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(8, new String[] {"layout_main_button"}, new int[] {26}, new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(9, new String[] {"layout_main_button"}, new int[] {27}, new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(10, new String[] {"layout_main_button"}, new int[] {28}, new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(11, new String[] {"layout_main_button"}, new int[] {29}, new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(12, new String[] {"layout_main_button"}, new int[] {30}, new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(13, new String[] {"layout_main_button"}, new int[] {31}, new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(14, new String[] {"layout_main_button"}, new int[] {32}, new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(15, new String[] {"layout_main_button"}, new int[] {33}, new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(16, new String[] {"layout_main_button"}, new int[] {34}, new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(17, new String[] {"layout_main_button"}, new int[] {35}, new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        sIncludes.setIncludes(18, new String[] {"layout_main_button"}, new int[] {36}, new int[] {com.obnevik.muslim.compassapp21.R.layout.layout_main_button});
        // Maps a view's resource id to its slot, for views that are reached by id during mapping
        // rather than through a binding tag.
        sViewsWithIds = new SparseIntArray();
        // Slots 37 to 46 are filled from these ids and read back in the constructor. For example,
        // bindings[37] becomes btnBack and bindings[46] becomes layoutSubMenuAssistant.
        sViewsWithIds.put(com.obnevik.muslim.compassapp21.R.id.btnBack, 37);
        sViewsWithIds.put(com.obnevik.muslim.compassapp21.R.id.btnCompassToolbar, 38);
        sViewsWithIds.put(com.obnevik.muslim.compassapp21.R.id.tvToolbarTitle, 39);
        sViewsWithIds.put(com.obnevik.muslim.compassapp21.R.id.topRemoveAds, 40);
        sViewsWithIds.put(com.obnevik.muslim.compassapp21.R.id.btnSettings, 41);
        sViewsWithIds.put(com.obnevik.muslim.compassapp21.R.id.layoutSubMenuHome, 42);
        sViewsWithIds.put(com.obnevik.muslim.compassapp21.R.id.layoutSubMenuPrayer, 43);
        sViewsWithIds.put(com.obnevik.muslim.compassapp21.R.id.layoutSubMenuLifestyle, 44);
        sViewsWithIds.put(com.obnevik.muslim.compassapp21.R.id.layoutSubMenuResources, 45);
        sViewsWithIds.put(com.obnevik.muslim.compassapp21.R.id.layoutSubMenuAssistant, 46);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundViewN is the included button binding inside the FrameLayout at slot N, and it is
     * stored at slot N + 18. For example, mboundView1 lives inside btnPrayer (slot 1) and comes
     * from bindings[19]; mboundView4 lives inside btnAssistant and comes from bindings[22].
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
    private final com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding mboundView15;
    @Nullable
    private final com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding mboundView16;
    @Nullable
    private final com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding mboundView17;
    @Nullable
    private final com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding mboundView18;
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
     * mapBindings walks the root's view tree with the two tables and returns a 47-entry array. The
     * private constructor then reads views out of that array by slot.
     */
    public FragmentSubMenuHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * bindings is indexed by the slot numbers set up in the static block, and each cast assumes
     * the view type the layout puts in that slot.
     */
    private FragmentSubMenuHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because this binding observes no fields, which is why onFieldChange
        // has nothing to react to. The argument order follows the superclass parameters. For
        // example, btnLifestyle is bindings[2] and btnPrayer is bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[39]
            );
        // Clears the tag the layout used to mark each host view for mapping, which leaves the
        // view's tag free for other code once binding is set up.
        this.btnAssistant.setTag(null);
        this.btnCallScreen.setTag(null);
        this.btnCameraCompass.setTag(null);
        this.btnCompass.setTag(null);
        this.btnDuas.setTag(null);
        this.btnHadith.setTag(null);
        this.btnHowToSalat.setTag(null);
        this.btnLifestyle.setTag(null);
        this.btnMessageEditor.setTag(null);
        this.btnPrayer.setTag(null);
        this.btnPrayerTimes.setTag(null);
        this.btnQuran.setTag(null);
        this.btnResources.setTag(null);
        this.btnRingtones.setTag(null);
        this.btnSticker.setTag(null);
        this.btnTasbeeh.setTag(null);
        this.btnWallpaper.setTag(null);
        this.btnWudu.setTag(null);
        // Slot 0 is the layout's root LinearLayout. Its marker tag is cleared like the others, and
        // setRootTag below gives it a tag again.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setContainedBinding makes this binding the child's container, so a rebind the child asks
        // for goes through this binding's schedule instead of running on its own.
        this.mboundView1 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[19];
        setContainedBinding(this.mboundView1);
        this.mboundView10 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[28];
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[29];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[30];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[31];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[32];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[33];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[34];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[35];
        setContainedBinding(this.mboundView17);
        this.mboundView18 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[36];
        setContainedBinding(this.mboundView18);
        this.mboundView2 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[20];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[21];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[22];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[23];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[24];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[25];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[26];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[27];
        setContainedBinding(this.mboundView9);
        // Tags the root with this binding so that a later bind or DataBindingUtil lookup on the
        // same root view returns this instance.
        setRootTag(root);
        // Runs last, after every child is registered, because it calls invalidateAll on each
        // mboundView field. It sets the dirty bit so the first executeBindings pass fills in every
        // button's icon and label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock matches the one in executeBindings, which reads and clears the same field, so a
        // flag set here is not lost between that read and the clear.
        synchronized(this) {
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
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        mboundView17.invalidateAll();
        mboundView18.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        if (mboundView18.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
        mboundView18.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The same bit is set by the field's initial value and by invalidateAll. When it is clear,
        // the resource lookups below are skipped, but the children are still flushed afterwards.
        if ((dirtyFlags & 0x1L) != 0) {
                    // Each pair gives one child its icon and label. The numbers are resource ids:
                    // drawables are loaded through AppCompatResources against the root's context,
                    // and strings through the root's Resources. Some children share a drawable id,
                    // for example mboundView1 and mboundView5, and only the text tells them apart.
                    this.mboundView1.setButtonSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231140));
                    this.mboundView1.setButtonText(getRoot().getResources().getString(2131952731));
                    // The assignments are not in slot order, but each touches only its own child,
                    // so their order does not affect the result.
                    this.mboundView10.setButtonSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231172));
                    this.mboundView10.setButtonText(getRoot().getResources().getString(2131951936));
                    this.mboundView11.setButtonSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231155));
                    this.mboundView11.setButtonText(getRoot().getResources().getString(2131951933));
                    this.mboundView12.setButtonSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231123));
                    this.mboundView12.setButtonText(getRoot().getResources().getString(2131951930));
                    this.mboundView13.setButtonSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231056));
                    this.mboundView13.setButtonText(getRoot().getResources().getString(2131951922));
                    this.mboundView14.setButtonSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231049));
                    this.mboundView14.setButtonText(getRoot().getResources().getString(2131951920));
                    this.mboundView15.setButtonSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231030));
                    this.mboundView15.setButtonText(getRoot().getResources().getString(2131951917));
                    this.mboundView16.setButtonSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231160));
                    this.mboundView16.setButtonText(getRoot().getResources().getString(2131951934));
                    this.mboundView17.setButtonSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231085));
                    this.mboundView17.setButtonText(getRoot().getResources().getString(2131951927));
                    this.mboundView18.setButtonSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231036));
                    this.mboundView18.setButtonText(getRoot().getResources().getString(2131951929));
                    // mboundView2 reuses the drawable id of mboundView14, and mboundView3 the one
                    // of mboundView13. The same icon appears in more than one panel with a
                    // different label.
                    this.mboundView2.setButtonSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231049));
                    this.mboundView2.setButtonText(getRoot().getResources().getString(2131952730));
                    this.mboundView3.setButtonSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231056));
                    this.mboundView3.setButtonText(getRoot().getResources().getString(2131952732));
                    this.mboundView4.setButtonSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231036));
                    this.mboundView4.setButtonText(getRoot().getResources().getString(2131952729));
                    this.mboundView5.setButtonSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231140));
                    this.mboundView5.setButtonText(getRoot().getResources().getString(2131951928));
                    this.mboundView6.setButtonSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231174));
                    this.mboundView6.setButtonText(getRoot().getResources().getString(2131951937));
                    this.mboundView7.setButtonSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231115));
                    this.mboundView7.setButtonText(getRoot().getResources().getString(2131951932));
                    this.mboundView8.setButtonSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231067));
                    this.mboundView8.setButtonText(getRoot().getResources().getString(2131951916));
                    this.mboundView9.setButtonSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), 2131231139));
                    this.mboundView9.setButtonText(getRoot().getResources().getString(2131951931));
        }
        // batch finished
        executeBindingsOn(mboundView1);
        // Children are flushed in slot order 1 to 18. Each call runs only if that child has
        // pending work.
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
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView16);
        executeBindingsOn(mboundView17);
        // This is the last child. After it, no binding in this tree keeps pending work from this
        // pass.
        executeBindingsOn(mboundView18);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
