/*
 * Fills one timetable row from a PrayerTimeEntity: the Hijri day, the Gregorian date, six prayer
 * times, and a background tint that marks today's row. The view fields are bound once in the
 * constructor. bind() only overwrites text and tint, so it can run many times on the same holder
 * with different entities.
 */
package com.obnevik.muslim.compassapp21.prayertimes.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity;

import app.prayer.DateTimeUtils;
import app.prayer.IslamicDates;
import app.recycler.BindableViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RamadanTimetableViewHolder extends BindableViewHolder<PrayerTimeEntity> {
	@BindView(R.id.hijriLayout) public LinearLayout hijriLayout;
	@BindView(R.id.hijri) public TextView hijri;
	@BindView(R.id.date) public TextView date;
	@BindView(R.id.fajrTitle) public TextView fajrTitle;
	@BindView(R.id.fajr) public TextView fajr;
	@BindView(R.id.sunriseTitle) public TextView sunriseTitle;
	@BindView(R.id.sunrise) public TextView sunrise;
	@BindView(R.id.dhuhrTitle) public TextView dhuhrTitle;
	@BindView(R.id.dhuhr) public TextView dhuhr;
	@BindView(R.id.asrTitle) public TextView asrTitle;
	@BindView(R.id.asr) public TextView asr;
	@BindView(R.id.ishaTitle) public TextView ishaTitle;
	@BindView(R.id.isha) public TextView isha;
	@BindView(R.id.maghribTitle) public TextView maghribTitle;
	@BindView(R.id.maghrib) public TextView maghrib;

	/**
	 * Each holder gets its own formatter, fixed to the default locale when the holder is built. In
	 * English the pattern gives text such as "05 March Tuesday".
	 */
	private SimpleDateFormat FORMATTER;

	public RamadanTimetableViewHolder(View itemView) {
		super(itemView);
		// Must run before bind(), because it assigns every @BindView field, and those fields are
		// null until then.
		ButterKnife.bind(this, itemView);
		FORMATTER = new SimpleDateFormat("dd MMMM EEEE", Locale.getDefault());
	}

	@Override
	public void bind(Activity activity, PrayerTimeEntity prayerItem, int position) {
		final String hijriDate = IslamicDates.formatIslamicDayMonth(prayerItem.getDate());

		// Keeps only the text before the first space. split drops trailing empty strings, so a
		// result made only of spaces gives an empty array, and the Hijri label then keeps whatever
		// text it already had.
		String[] arr = hijriDate.split(" ");
		if (arr.length != 0) {
			this.hijri.setText(arr[0]);
		}

		this.date.setText(FORMATTER.format(prayerItem.getDate()));

		// Prayer times are already strings on the entity and are shown without further formatting.
		this.fajr.setText(prayerItem.getFajr());
		this.sunrise.setText(prayerItem.getSunrise());
		this.dhuhr.setText(prayerItem.getDhuhr());
		this.asr.setText(prayerItem.getAsr());
		this.maghrib.setText(prayerItem.getMaghrib());
		this.isha.setText(prayerItem.getIsha());

		// Compares the row's date with the current moment. Both branches set a tint, so a reused
		// holder never keeps the today highlight from an earlier row.
		if (DateTimeUtils.isSameDay(new Date(), prayerItem.getDate())) {
			hijriLayout.setBackgroundTintList(
				ContextCompat.getColorStateList(activity, R.color.mym_pt_dot_today)
			);
		} else {
			hijriLayout.setBackgroundTintList(
				ContextCompat.getColorStateList(activity, R.color.mym_pt_ramadan_text_2)
			);
		}
	}
}
