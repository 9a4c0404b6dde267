/*
 * Binds the main menu layout: eight frames, each holding an included button layout, plus a status
 * text and two linear layouts. The constructor maps a 20-slot array, assigns the frames and the
 * nested button bindings, registers each button as a child and requests a first bind. A bind pass
 * copies and clears the dirty flag, sets each button's icon and label from resources when bit 0x1
 * is set, then runs each child's own bindings. invalidateAll, hasPendingBindings and
 * executeBindings all walk the same eight buttons, so adding a button means updating all three.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MainMenuBinding extends GridFrameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 20 is the total slot count and must match the size passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The frame in slot 1 includes a button layout whose binding lands in slot 9; the next
        // seven lines do the same for the frames in slots 2 to 8, into slots 10 to 16.
        sIncludes.setIncludes(1, new String[] {"layout_main_button"}, new int[] {9}, new int[] {2131558612});
        sIncludes.setIncludes(2, new String[] {"layout_main_button"}, new int[] {10}, new int[] {2131558612});
        sIncludes.setIncludes(3, new String[] {"layout_main_button"}, new int[] {11}, new int[] {2131558612});
        sIncludes.setIncludes(4, new String[] {"layout_main_button"}, new int[] {12}, new int[] {2131558612});
        sIncludes.setIncludes(5, new String[] {"layout_main_button"}, new int[] {13}, new int[] {2131558612});
        sIncludes.setIncludes(6, new String[] {"layout_main_button"}, new int[] {14}, new int[] {2131558612});
        sIncludes.setIncludes(7, new String[] {"layout_main_button"}, new int[] {15}, new int[] {2131558612});
        sIncludes.setIncludes(8, new String[] {"layout_main_button"}, new int[] {16}, new int[] {2131558612});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take the last three slots, 17 to 19, after the included bindings.
        sViewsWithIds.put(2131363531, 17);
        sViewsWithIds.put(2131362627, 18);
        sViewsWithIds.put(2131362626, 19);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final MainButtonBinding buttonOne;
    @Nullable
    public final MainButtonBinding buttonTwo;
    @Nullable
    public final MainButtonBinding buttonThree;
    @Nullable
    public final MainButtonBinding buttonFour;
    @Nullable
    public final MainButtonBinding buttonFive;
    @Nullable
    public final MainButtonBinding buttonSix;
    @Nullable
    public final MainButtonBinding buttonSeven;
    @Nullable
    public final MainButtonBinding buttonEight;

    public MainMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public MainMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field names do not follow slot order: frameOne is slot 4, frameSix is slot 1, statusText
        // is slot 17, footerLayout is slot 18 and contentLayout is slot 19.
        super(bindingComponent, root, 0, (FrameLayout) bindings[4]
                , (FrameLayout) bindings[5], (FrameLayout) bindings[8], (FrameLayout) bindings[2]
                , (FrameLayout) bindings[7], (FrameLayout) bindings[1], (FrameLayout) bindings[3]
                , (FrameLayout) bindings[6], (LinearLayout) bindings[19], (LinearLayout) bindings[18]
                , (TextView) bindings[17]);
        // Clears the tags that mapBindings used on the frames that carry includes, and then on the
        // root.
        this.frameOne.setTag(null);
        this.frameTwo.setTag(null);
        this.frameThree.setTag(null);
        this.frameFour.setTag(null);
        this.frameFive.setTag(null);
        this.frameSix.setTag(null);
        this.frameSeven.setTag(null);
        this.frameEight.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 9 to 16 hold the bindings of the included button layouts, not views. Because
        // buttonOne's include sits in slot 1, buttonOne lives inside the frame stored as frameSix,
        // so match buttons to frames by slot, not by name.
        this.buttonOne = (MainButtonBinding) bindings[9];
        // Registers the button as a child, so its rebind requests are routed through this binding.
        setContainedBinding(this.buttonOne);
        this.buttonTwo = (MainButtonBinding) bindings[10];
        setContainedBinding(this.buttonTwo);
        this.buttonThree = (MainButtonBinding) bindings[11];
        setContainedBinding(this.buttonThree);
        this.buttonFour = (MainButtonBinding) bindings[12];
        setContainedBinding(this.buttonFour);
        this.buttonFive = (MainButtonBinding) bindings[13];
        setContainedBinding(this.buttonFive);
        this.buttonSix = (MainButtonBinding) bindings[14];
        setContainedBinding(this.buttonSix);
        this.buttonSeven = (MainButtonBinding) bindings[15];
        setContainedBinding(this.buttonSeven);
        this.buttonEight = (MainButtonBinding) bindings[16];
        setContainedBinding(this.buttonEight);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Each child is invalidated as well, so a full rebind also refreshes every button;
        // requestRebind then schedules one pass for the whole tree.
        buttonOne.invalidateAll();
        buttonTwo.invalidateAll();
        buttonThree.invalidateAll();
        buttonFour.invalidateAll();
        buttonFive.invalidateAll();
        buttonSix.invalidateAll();
        buttonSeven.invalidateAll();
        buttonEight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in order and stops at the first one with pending work; a child's
        // pending state counts even when this binding's own flag is clear.
        if (buttonOne.hasPendingBindings()) {
            return true;
        }
        if (buttonTwo.hasPendingBindings()) {
            return true;
        }
        if (buttonThree.hasPendingBindings()) {
            return true;
        }
        if (buttonFour.hasPendingBindings()) {
            return true;
        }
        if (buttonFive.hasPendingBindings()) {
            return true;
        }
        if (buttonSix.hasPendingBindings()) {
            return true;
        }
        if (buttonSeven.hasPendingBindings()) {
            return true;
        }
        if (buttonEight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies the flags and clears them under the lock, so a change made while this pass
            // runs sets them again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the only bit that invalidateAll sets, so icons and labels are applied on the
        // first pass and after each invalidateAll, but not on passes started by a child alone.
        if ((dirtyFlags & 0x1L) != 0) {
            // Drawables resolve through the root's context with AppCompatResources, and labels
            // through its resources; buttonFour and buttonEight receive the same drawable id.
            this.buttonOne.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231375));
            this.buttonOne.setLabel(getRoot().getResources().getString(2132018484));
            this.buttonTwo.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231285));
            this.buttonTwo.setLabel(getRoot().getResources().getString(2132018483));
            this.buttonThree.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231293));
            this.buttonThree.setLabel(getRoot().getResources().getString(2132018486));
            this.buttonFour.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231273));
            this.buttonFour.setLabel(getRoot().getResources().getString(2132018482));
            this.buttonFive.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231267));
            this.buttonFive.setLabel(getRoot().getResources().getString(2132017586));
            this.buttonSix.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231396));
            this.buttonSix.setLabel(getRoot().getResources().getString(2132017605));
            this.buttonSeven.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231323));
            this.buttonSeven.setLabel(getRoot().getResources().getString(2132017596));
            this.buttonEight.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231273));
            this.buttonEight.setLabel(getRoot().getResources().getString(2132017599));
        }
        // Runs each child's pending bindings at once, so the icon and label just set reach the
        // button views in this same pass.
        executeBindingsOn(this.buttonOne);
        executeBindingsOn(this.buttonTwo);
        executeBindingsOn(this.buttonThree);
        executeBindingsOn(this.buttonFour);
        executeBindingsOn(this.buttonFive);
        executeBindingsOn(this.buttonSix);
        executeBindingsOn(this.buttonSeven);
        executeBindingsOn(this.buttonEight);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
