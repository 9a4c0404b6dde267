/*
 * Shows a scrollable table of one city's prayer times, one row per day from a week before today to
 * about three weeks after, with today's row highlighted. onCreate binds the views, applies the
 * optional background and ad banners, reads the city id from the intent and hands loadMonthlyTimes
 * to the disk executor. That method queries the database, builds the columns and posts
 * configureTable back to the main thread, which styles the SmartTable and gives it the data.
 * selectedIndex and dateFormat are set during loading and read later by the row colouring and the
 * date column formatter.
 */
package com.obnevik.muslim.compassapp21.prayertimes.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.IFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.bin.david.form.data.table.TableData;
import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.R2;
import com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.intent.ExtrasCompat;

import core.AppExecutors;
import app.ads.AdModule;

import app.prayer.DateTimeUtils;
import app.prayer.IslamicDates;

public class MonthlyViewActivity extends AppCompatActivity {
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;

    @BindView(R2.id.drawer_layout)
    public View drawer_layout;
    @BindView(R2.id.content_container)
    SmartTable<PrayerTimeEntity> tableView;

    @BindView(R2.id.top_banner)
    public LinearLayout top_banner;
    @BindView(R2.id.bottom_banner)
    public LinearLayout bottom_banner;

    /**
     * Ad provider read from the intent's "ads" extra; it stays null when no extra was passed or
     * AppExecutors is unavailable, and refreshBanners then does nothing.
     */
    public AdModule ads;
    public SimpleDateFormat dateFormat;
    /**
     * Index of today's row in the table data, set by loadMonthlyTimes; it stays -1 when no loaded
     * day is today, and since row indices start at 0 no row is then highlighted.
     */
    public int selectedIndex = -1;
    public IFormat<Integer> minuteFormatter = DateTimeUtils::formatClock;
    /**
     * Relies on dateFormat, which is only assigned in loadMonthlyTimes, so this formatter must not
     * run before loading; the table only receives data after that assignment.
     */
    public IFormat<Date> dateFormatter = new IFormat<Date>() {
        @Override
        public String format(Date date) {
            return dateFormat.format(date);
        }
    };
    public IFormat<Date> hijriDateFormatter = IslamicDates::formatIslamicDate;
    // highlights today's row and tints every other row
    public ICellBackgroundFormat<CellInfo> rowColorProvider = new BaseCellBackgroundFormat<CellInfo>() {
        @Override
        public int getBackGroundColor(CellInfo cellInfo) {
            // The today check comes first, so today's row gets the light highlight even when its
            // index is even; with selectedIndex 7, row 7 is highlighted, row 6 tinted and row 5
            // left transparent.
            if(cellInfo.row == selectedIndex)
                return ContextCompat.getColor(MonthlyViewActivity.this, R.color.colorPrimaryExtraLight);
            if(cellInfo.row % 2 == 0)
                return ContextCompat.getColor(MonthlyViewActivity.this, R.color.colorPrimary) + 4;
            return Color.TRANSPARENT;
        }
    };

    /**
     * Runs on the main thread because it changes the view; it hides the sequence headers and table
     * title, drops grid lines, colours the grid styles and enables zoom before setting the data,
     * so the table draws with this configuration.
     */
    private void configureTable(TableData<PrayerTimeEntity> tableData) {
        tableView.getConfig().setContentCellBackgroundFormat(rowColorProvider)
                .setHorizontalPadding(40)
                .setVerticalPadding(20)
                .setTableGridFormat(new NoGridLinesFormat(MonthlyViewActivity.this))
                .setShowXSequence(false).setShowYSequence(false).setShowTableTitle(false);
        tableView.getConfig().getContentGridStyle().setColor(ContextCompat.getColor(MonthlyViewActivity.this, R.color.mym_pt_itemBgSelected));
        tableView.getConfig().getColumnTitleGridStyle().setColor(ContextCompat.getColor(MonthlyViewActivity.this, R.color.mym_pt_itemBgSelected));
        tableView.getConfig().getSequenceGridStyle().setWidth(0);
        tableView.setZoom(true);
        tableView.setTableData(tableData);
    }

    /**
     * Runs on the disk executor because it queries the database synchronously, so all view work
     * here must be posted back to the main thread.
     */
    private void loadMonthlyTimes(String cityId) {
        dateFormat = new SimpleDateFormat("EEE MMM dd", Locale.getDefault());
        // from a week ago to about three weeks ahead
        Calendar calendar = Calendar.getInstance();
        // Going back 7 days and then forward 30 puts the start at now minus 7 days and the end at
        // now plus 23 days, both keeping the current time of day.
        calendar.add(Calendar.DATE, -7);
        Date startDate = calendar.getTime();
        calendar.add(Calendar.DATE, 30);
        Date endDate = calendar.getTime();
        List<PrayerTimesWithCityName> prayerTimesList = AppDatabase.getInstance(this).getPrayerTimeDao().getPrayerTimesBetween(startDate, endDate, cityId);
        List<PrayerTimeEntity> mNewDatas = new ArrayList<>();
        // Rows are copied in query order, so an entry's position here equals its table row; if
        // several rows fall on today, the last one sets selectedIndex.
        for(int i = 0; i < prayerTimesList.size(); i ++) {
            PrayerTimesWithCityName prayerTimes = prayerTimesList.get(i);
            mNewDatas.add(prayerTimes.getTimes());
            if(DateTimeUtils.isSameDay(new Date(), prayerTimes.getTimes().getDate())) {
                selectedIndex = i;
            }
        }

        // Each column reads the named field of PrayerTimeEntity and shows it through its
        // formatter; both date columns read the same date field, one as a Gregorian label and one
        // as an Islamic date, while the prayer columns turn minute counts into clock times.
        Column dateCol = new Column<>(getString(R.string.mym_pt_monthly_view_date), "date", dateFormatter);
        Column hijriDateCol = new Column<>(getString(R.string.mym_pt_monthly_view_hijri_date), "date", hijriDateFormatter);
        Column fajrCol = new Column<>(getString(R.string.mym_pt_times_fajr), "fajrMin", minuteFormatter);
        Column sunCol = new Column<>(getString(R.string.mym_pt_times_sunrise), "sunriseMin", minuteFormatter);
        Column dhuhrCol = new Column<>(getString(R.string.mym_pt_times_dhuhr), "dhuhrMin", minuteFormatter);
        Column asrCol = new Column<>(getString(R.string.mym_pt_times_asr), "asrMin", minuteFormatter);
        Column magCol = new Column<>(getString(R.string.mym_pt_times_maghrib), "maghribMin", minuteFormatter);
        Column isaCol = new Column<>(getString(R.string.mym_pt_times_isha), "IshaMin", minuteFormatter);
        // Keeps the Gregorian date column in place while the other columns scroll sideways.
        dateCol.setFixed(true);

        TableData tableData = new TableData<PrayerTimeEntity>(null, mNewDatas,
                dateCol, hijriDateCol, fajrCol, sunCol, dhuhrCol, asrCol, magCol, isaCol);
        // The table is built without a name, so its top area is given no height.
        tableData.getTableInfo().setTopHeight(0);
        AppExecutors.getInstance().mainThread().execute(() -> {
            configureTable(tableData);
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mym_pt_activity_monthly);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        AppExecutors applicationExecutors = AppExecutors.getInstance();
        if(applicationExecutors != null) {
            // A resource id of 0 means no background was configured, so the layout keeps its own.
            if(applicationExecutors.backgroundResId != 0)
                drawer_layout.setBackgroundResource(applicationExecutors.backgroundResId);
            this.ads = ExtrasCompat.getSerializableExtra(getIntent(),"ads", AdModule.class);
            refreshBanners();
        }

        String cityId = getIntent().getStringExtra("cityId");
        // Without a city there is nothing to query, so the screen closes before any loading is
        // scheduled.
        if(cityId == null) {
            finish();
            return;
        }

        AppExecutors.getInstance().diskIO().execute(() -> {
            loadMonthlyTimes(cityId);
        });
    }
    public final void refreshBanners()
    {
        if(ads != null) {
            ads.showTopBanner(this,top_banner);
            ads.showBottomBanner(this,bottom_banner);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        refreshBanners();

    }

}
