// Data binding for layout/rt_fragment_salat_fast_tracker.xml: the salat and fast tracker; variable viewModel.
package com.obnevik.muslim.compassapp21.ramadantracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.obnevik.muslim.compassapp21.ramadantracker.view.salatfast.SalatFastViewModel;
import androidx.recyclerview.widget.RecyclerView;
import com.obnevik.muslim.compassapp21.ramadantracker.BR;
import com.obnevik.muslim.compassapp21.ramadantracker.R;
import databinding.LayoutTitleBinding;
import java.text.DateFormat;
import java.util.Date;
import com.obnevik.muslim.compassapp21.ramadantracker.data.model.DayItem;

/**
 * Binds one view model's chosen day to the six mark buttons and its chosen date to the date line.
 * The other mapped views get no value from executeBindings and are only exposed as fields: the
 * toolbar, calendar list, city name, timeline icons, lines, times and back button. Bits: 0 for the
 * chosen day, 1 for the chosen date, 0x80 for a new view model.
 */
public class RtFragmentSalatFastTrackerBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; the ids below take slots 1 onward.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    // Slots 2 to 4 are the date row, 5 is the calendar list, 6 to 11 are the fast and five prayer
    // buttons, 12 to 30 are the city and per-prayer timeline views, and 31 is the back button.
    sViewsWithIds.put(R.id.btn_date_previous, 2);
    sViewsWithIds.put(R.id.tv_selected_date, 3);
    sViewsWithIds.put(R.id.btn_date_next, 4);
    sViewsWithIds.put(R.id.rv_calendar, 5);
    sViewsWithIds.put(R.id.btn_fast_performed, 6);
    sViewsWithIds.put(R.id.btn_fajr_performed, 7);
    sViewsWithIds.put(R.id.btn_dhuhr_performed, 8);
    sViewsWithIds.put(R.id.btn_asr_performed, 9);
    sViewsWithIds.put(R.id.btn_maghrib_performed, 10);
    sViewsWithIds.put(R.id.btn_isha_performed, 11);
    sViewsWithIds.put(R.id.city_name, 12);
    sViewsWithIds.put(R.id.fajr_icon_layout, 13);
    sViewsWithIds.put(R.id.fajr_line, 14);
    sViewsWithIds.put(R.id.fajr_time, 15);
    sViewsWithIds.put(R.id.sunrise_icon_layout, 16);
    sViewsWithIds.put(R.id.sunrise_line, 17);
    sViewsWithIds.put(R.id.sunrise_time, 18);
    sViewsWithIds.put(R.id.dhuhr_icon_layout, 19);
    sViewsWithIds.put(R.id.dhuhr_line, 20);
    sViewsWithIds.put(R.id.dhuhr_time, 21);
    sViewsWithIds.put(R.id.asr_icon_layout, 22);
    sViewsWithIds.put(R.id.asr_line, 23);
    sViewsWithIds.put(R.id.asr_time, 24);
    sViewsWithIds.put(R.id.maghrib_icon_layout, 25);
    sViewsWithIds.put(R.id.maghrib_line, 26);
    sViewsWithIds.put(R.id.maghrib_time, 27);
    sViewsWithIds.put(R.id.isha_icon_layout, 28);
    sViewsWithIds.put(R.id.isha_line, 29);
    sViewsWithIds.put(R.id.isha_time, 30);
    sViewsWithIds.put(R.id.btn_back, 31);
  }

  @NonNull
  public final LayoutTitleBinding toolbar;

  @NonNull
  public final TextView btnDatePrevious;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView btnDateNext;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final TextView btnFastPerformed;

  @NonNull
  public final TextView btnFajrPerformed;

  @NonNull
  public final TextView btnDhuhrPerformed;

  @NonNull
  public final TextView btnAsrPerformed;

  @NonNull
  public final TextView btnMaghribPerformed;

  @NonNull
  public final TextView btnIshaPerformed;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final FrameLayout fajrIconLayout;

  @NonNull
  public final View fajrLine;

  @NonNull
  public final TextView fajrTime;

  @NonNull
  public final FrameLayout sunriseIconLayout;

  @NonNull
  public final View sunriseLine;

  @NonNull
  public final TextView sunriseTime;

  @NonNull
  public final FrameLayout dhuhrIconLayout;

  @NonNull
  public final View dhuhrLine;

  @NonNull
  public final TextView dhuhrTime;

  @NonNull
  public final FrameLayout asrIconLayout;

  @NonNull
  public final View asrLine;

  @NonNull
  public final TextView asrTime;

  @NonNull
  public final FrameLayout maghribIconLayout;

  @NonNull
  public final View maghribLine;

  @NonNull
  public final TextView maghribTime;

  @NonNull
  public final FrameLayout ishaIconLayout;

  @NonNull
  public final View ishaLine;

  @NonNull
  public final TextView ishaTime;

  @NonNull
  public final TextView btnBack;

  @Nullable
  private SalatFastViewModel mViewModel;

  /**
   * Every bit is set until the constructor's invalidateAll resets this to 1.
   */
  private long dirtyFlags = -1;

  public RtFragmentSalatFastTrackerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 32 slots: the root at 0 and the 31 mapped ids at 1 to 31.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
  }

  private RtFragmentSalatFastTrackerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields, the chosen day at 0 and the chosen date at 1, matching the registrations
    // in executeBindings.
    super(bindingComponent, root, 2);
    // The toolbar slot is an included layout, so it gets its own binding over that view rather
    // than a cast.
    this.toolbar = new LayoutTitleBinding(bindingComponent, (View) bindings[1]);
    this.btnDatePrevious = (TextView) bindings[2];
    this.tvSelectedDate = (TextView) bindings[3];
    this.btnDateNext = (TextView) bindings[4];
    this.rvCalendar = (RecyclerView) bindings[5];
    this.btnFastPerformed = (TextView) bindings[6];
    this.btnFajrPerformed = (TextView) bindings[7];
    this.btnDhuhrPerformed = (TextView) bindings[8];
    this.btnAsrPerformed = (TextView) bindings[9];
    this.btnMaghribPerformed = (TextView) bindings[10];
    this.btnIshaPerformed = (TextView) bindings[11];
    this.cityName = (TextView) bindings[12];
    this.fajrIconLayout = (FrameLayout) bindings[13];
    this.fajrLine = (View) bindings[14];
    this.fajrTime = (TextView) bindings[15];
    this.sunriseIconLayout = (FrameLayout) bindings[16];
    this.sunriseLine = (View) bindings[17];
    this.sunriseTime = (TextView) bindings[18];
    this.dhuhrIconLayout = (FrameLayout) bindings[19];
    this.dhuhrLine = (View) bindings[20];
    this.dhuhrTime = (TextView) bindings[21];
    this.asrIconLayout = (FrameLayout) bindings[22];
    this.asrLine = (View) bindings[23];
    this.asrTime = (TextView) bindings[24];
    this.maghribIconLayout = (FrameLayout) bindings[25];
    this.maghribLine = (View) bindings[26];
    this.maghribTime = (TextView) bindings[27];
    this.ishaIconLayout = (FrameLayout) bindings[28];
    this.ishaLine = (View) bindings[29];
    this.ishaTime = (TextView) bindings[30];
    this.btnBack = (TextView) bindings[31];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Forces a first full pass that sets every mark button and fills the date line.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // This is true from construction until the first executeBindings clears the flags.
      return dirtyFlags != 0;
    }
  }

  @Nullable
  public SalatFastViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable SalatFastViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // 0x80 lies outside the two field bits, so a new view model is never mistaken for a LiveData
      // change. The next pass rereads everything anyway.
      dirtyFlags |= 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Null passes the check and clears the view model. The next pass then stops watching both
    // LiveData, deselects every mark and blanks the date.
    if (variableId == BR.viewModel && (variable == null || variable instanceof SalatFastViewModel)) {
      setViewModel((SalatFastViewModel) variable);
      return true;
    }
    return false;
  }

  /** The marks follow the chosen day (local field 0), the date line the chosen date (field 1). */
  @Override
  public void executeBindings() {
    synchronized (this) {
      // The flags are cleared first, so a change during the reads below sets its bit again and
      // gets its own pass.
      dirtyFlags = 0;
    }
    LiveData<DayItem> selectedDay = mViewModel != null ? mViewModel.getSelectedDay() : null;
    // Both sources are registered on each pass, so the observers move when the view model or its
    // LiveData instances change. A null source stops watching that slot.
    updateLiveDataRegistration(0, selectedDay);
    LiveData<Date> selectedDate = mViewModel != null ? mViewModel.getSelectedDate() : null;
    updateLiveDataRegistration(1, selectedDate);
    DayItem day = selectedDay != null ? selectedDay.getValue() : null;
    // A missing day does not return early: every button is deselected. This happens, for instance,
    // after SalatFastViewModel.selectDate has set the day to null and before its month load lands.
    btnFastPerformed.setSelected(day != null && day.getFastPerformed());
    btnFajrPerformed.setSelected(day != null && day.getFajrPerformed());
    btnDhuhrPerformed.setSelected(day != null && day.getDhuhrPerformed());
    btnAsrPerformed.setSelected(day != null && day.getAsrPerformed());
    btnMaghribPerformed.setSelected(day != null && day.getMaghribPerformed());
    btnIshaPerformed.setSelected(day != null && day.getIshaPerformed());
    Date date = selectedDate != null ? selectedDate.getValue() : null;
    // MEDIUM formats in the device's default locale. A null date sets null text, which empties the
    // line.
    tvSelectedDate.setText(date != null ? DateFormat.getDateInstance(DateFormat.MEDIUM).format(date) : null);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local fields 0 and 1 exist. A day change sets 1L << 0 = 1, a date change sets 1L << 1 =
    // 2, and returning true lets the base class schedule a rebind.
    if (localFieldId < 2) {
      synchronized (this) {
        dirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }
}
