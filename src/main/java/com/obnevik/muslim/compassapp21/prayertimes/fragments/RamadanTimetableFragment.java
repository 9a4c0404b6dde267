/*
 * Shows either a countdown of the days left before Ramadan or a timetable of prayer times that
 * fall in Ramadan. onCreateView binds the views, takes an optional city id from the arguments and
 * sets up the list, and onViewCreated picks which of the two to show. For the timetable,
 * loadTimetable runs on the disk executor: it takes the selected school and city, reads prayer
 * times for up to thirty days, keeps one row per day for that school, keeps the days whose Islamic
 * date is in Ramadan, and posts the result to the main thread. The city name is posted only when
 * no city id was passed in.
 */
package com.obnevik.muslim.compassapp21.prayertimes.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.adapter.RamadanTimetableAdapter;
import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.SchoolEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.ads.ActivityUtils;
import app.prayer.DateTimeUtils;
import app.prayer.IslamicDates;

import core.AppExecutors;

public class RamadanTimetableFragment extends PrayerTimesBaseFragment
{
    @BindView(R.id.content_container)
    RecyclerView recyclerView;
    @BindView(R.id.cardViewRamadanTimetable)
    CardView cardViewRamadanTimetable;
    @BindView(R.id.layoutDayCountDown)
    LinearLayout layoutDayCountDown;
    @BindView(R.id.tvDays)
    TextView tvDays;
    @BindView(R.id.btnOk)
    TextView btnOk;
    @BindView(R.id.city_name)
    TextView cityName;
    /**
     * "HANAFI" is used only until loadTimetable replaces it with the selected school's id.
     */
    public String school = "HANAFI";
    public RamadanTimetableAdapter timetableAdapter;
    /**
     * Taken from the "city_id" argument; when it is empty, loadTimetable fills it with the first
     * selected city's id.
     */
    public String cityId;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.mym_pt_fragment_ramadan_timetable, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle b = getArguments();
        if (b != null)
            cityId = b.getString("city_id");
        recyclerView.setHasFixedSize(true);

        // The adapter is created only when there is an activity and the layout manager only when
        // there is a context; without them the list stays unset.
        if (!ActivityUtils.isActivityUnavailable(getActivity()))
        {
            timetableAdapter = new RamadanTimetableAdapter(getActivity());
            recyclerView.setAdapter(timetableAdapter);
        }
        if (!ActivityUtils.isContextUnavailable(getContext()))
        {
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
        }

        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unbinds once and drops the reference, so a later call does nothing.
        if (unbinder != null)
        {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // A positive count means Ramadan is still ahead and shows the countdown; zero or negative
        // shows the timetable.
        int count = DateTimeUtils.daysUntil();
        if (count > 0)
        {
            tvDays.setText(getString(R.string.mym_pt_ramadan_countdown_days, count));

            cardViewRamadanTimetable.setVisibility(View.GONE);
            layoutDayCountDown.setVisibility(View.VISIBLE);
            if (!ActivityUtils.isActivityUnavailable(getActivity()))
                btnOk.setOnClickListener(this::onOkClicked);
        }
        else
        {
            cardViewRamadanTimetable.setVisibility(View.VISIBLE);
            layoutDayCountDown.setVisibility(View.GONE);

            final AppDatabase db = AppDatabase.getInstance(getContext());
            AppExecutors.getInstance().diskIO().execute(() -> loadTimetable(db));
        }
    }

    private void onOkClicked(View view)
    {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    private void loadTimetable(AppDatabase db)
    {
        List<SchoolEntity> schools = db.getSchoolDao().getSelected();
        // With no selected school, or with no cities when none was passed in, this returns early. The
        // table then stays empty.
        if (schools.size() == 0)
            return;
        // Only the first selected school is used.
        school = schools.get(0).getOId();
        if (TextUtils.isEmpty(cityId))
        {
            final List<CityEntity> cities = db.getCityDao().getSelected();
            if (cities.size() == 0)
                return;
            cityId = cities.get(0).getOId();
            AppExecutors.getInstance().mainThread().execute(() -> showCityName(cities));
        }

        // DateTimeUtils.dateString must be in yyyy/MM/dd form; if it fails to parse, the error is
        // rethrown unchecked on the disk thread.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        Date currentDate = null;
        try
        {
            currentDate = sdf.parse(DateTimeUtils.dateString);
        }
        catch (ParseException e)
        {
            throw new RuntimeException(e);
        }

        // The window runs from the parsed current date to 30 days from now by the device clock; a
        // start of March 1 gives an end of March 31 when both refer to the same day.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 30);
        Date afterMonthDate = c.getTime();

        List<PrayerTimesWithCityName> prayerTimes = AppDatabase.getInstance(getContext()).getPrayerTimeDao().getPrayerTimesBetween(currentDate, afterMonthDate, cityId);

        // For example, with school set to HANAFI, a HANAFI row, another school's row and a second
        // HANAFI row for the same day leave one entry: the first HANAFI row met.
        ArrayList<PrayerTimeEntity> filteredTimes = new ArrayList<>();

        // Keep one entry per day for the selected school
        for (int i = 0; i < prayerTimes.size(); i++)
        {
            PrayerTimeEntity prayerTime = prayerTimes.get(i).getTimes();

            String prayerTimesSchool = prayerTimes.get(i).getTimes().getSchoolId();
            // Rows for other schools, or with no school, are skipped. A row on a day already kept is
            // a duplicate, which costs a scan per row.
            if (prayerTimesSchool != null && prayerTimesSchool.equals(school))
                if (filteredTimes.stream().noneMatch(kept -> DateTimeUtils.isSameDay(kept.getDate(), prayerTime.getDate())))
                    filteredTimes.add(prayerTime);
        }

        ArrayList<PrayerTimeEntity> ramadanTimetable = new ArrayList<>();

        for (PrayerTimeEntity prayerTime : filteredTimes)
        {
            // A day is kept when its Islamic day-month text contains "Ramadhan", so the result
            // depends on the spelling IslamicDates produces.
            String islamicDate = IslamicDates.formatIslamicDayMonth(prayerTime.getDate());
            if (islamicDate.contains("Ramadhan"))
                ramadanTimetable.add(prayerTime);
        }

        AppExecutors.getInstance().mainThread().execute(() -> showTimetable(ramadanTimetable));
    }

    private void showTimetable(ArrayList<PrayerTimeEntity> ramadanTimetable)
    {
        // Skips the update when the fragment has lost its context before the post ran.
        if (ActivityUtils.isContextUnavailable(getContext()))
            return;
        timetableAdapter.setItems(ramadanTimetable);
    }

    private void showCityName(List<CityEntity> cities)
    {
        // cityName is null after onDestroyView unbinds, so this check avoids writing to a released
        // view.
        if (ActivityUtils.isContextUnavailable(getContext()) || cityName == null)
            return;
        cityName.setText(cities.get(0).getName());
    }
}
