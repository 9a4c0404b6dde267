/*
 * Holds the settings layout's views as final fields, found once through mapBindings. The layout
 * has no variables, so binding only clears the dirty flags. sViewsWithIds says which slot of the
 * bindings array each view lands in, and the constructor reads those slots back by the same
 * numbers.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnevik.muslim.compassapp21.R;

/**
 * Binding of the settings screen (activity_settings_2): two switches, the banner container and
 * the rows SettingsActivity listens to.
 */
public class ActivitySettingsBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id is mapped to the slot where mapBindings leaves that view. Slot 0 holds the root,
        // so the 13 views use slots 1 to 13.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.notification_switch, 2);
        sViewsWithIds.put(R.id.reminder_switch, 3);
        sViewsWithIds.put(R.id.reminder_button, 4);
        sViewsWithIds.put(R.id.ramadan_button, 5);
        sViewsWithIds.put(R.id.monthly_button, 6);
        sViewsWithIds.put(R.id.gender_button, 7);
        sViewsWithIds.put(R.id.sect_button, 8);
        sViewsWithIds.put(R.id.rate_button, 9);
        sViewsWithIds.put(R.id.consent_button, 10);
        sViewsWithIds.put(R.id.support_button, 11);
        sViewsWithIds.put(R.id.refresh_button, 12);
        sViewsWithIds.put(R.id.banner_container, 13);
    }

    @NonNull
    public final View backButton;
    @NonNull
    public final Switch notificationSwitch;
    @NonNull
    public final Switch reminderSwitch;
    @NonNull
    public final View reminderButton;
    @NonNull
    public final View ramadanButton;
    @NonNull
    public final View monthlyButton;
    @NonNull
    public final View genderButton;
    @NonNull
    public final View sectButton;
    @NonNull
    public final View rateButton;
    @NonNull
    public final View consentButton;
    @NonNull
    public final View supportButton;
    @NonNull
    public final View refreshButton;
    @NonNull
    public final LinearLayout bannerContainer;

    public ActivitySettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 and the 13 ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. None are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        backButton = (View) bindings[1];
        // The casts need the views under these ids in the layout to be of these types; any other
        // type throws ClassCastException here.
        notificationSwitch = (Switch) bindings[2];
        reminderSwitch = (Switch) bindings[3];
        reminderButton = (View) bindings[4];
        ramadanButton = (View) bindings[5];
        monthlyButton = (View) bindings[6];
        genderButton = (View) bindings[7];
        sectButton = (View) bindings[8];
        rateButton = (View) bindings[9];
        consentButton = (View) bindings[10];
        supportButton = (View) bindings[11];
        refreshButton = (View) bindings[12];
        bannerContainer = (LinearLayout) bindings[13];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so the view can later be mapped back to its
        // binding.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind. That rebind only resets the flags.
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
            // A single dirty bit: the only state this binding has is whether it still needs
            // binding.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flags is the whole work, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 1 and executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
