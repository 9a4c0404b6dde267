/*
 * Lets the user add a city in one of two ways. Typing starts a debounced server search, and the
 * location button takes one fix and looks up nearby cities. Both paths fill the shared cities
 * field on a background thread, then build display strings and hand them to the drop-down on the
 * UI thread. Tapping a suggestion selects the city at that position and enables save. Save appends
 * the selection to the stored list and finishes. A location failure leads to a settings dialog, a
 * permission request that retries when granted, or a toast.
 */
package com.obnevik.muslim.compassapp21.prayertimes.activities;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;
import com.obnevik.muslim.compassapp21.prayertimes.fragments.CityFragment;
import com.obnevik.muslim.compassapp21.prayertimes.model.City;
import com.obnevik.muslim.compassapp21.prayertimes.model.PrayerServerQuery;

import java.util.List;

import app.ads.ActivityUtils;
import app.intent.ExtrasCompat;
import app.prayer.CityLookup;
import app.prayer.SingleShotLocation;
import app.prayertimes.PrayerTimeUtils;

import core.AppExecutors;
import app.ads.AdModule;

public class CitySelectorActivity extends AppCompatActivity implements TextWatcher, AdapterView.OnItemClickListener, SingleShotLocation.Callback2 {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.drawer_layout)
    public View drawer_layout;

    @BindView(R.id.autoCompleteTextView)
    AutoCompleteTextView autoCompleteTextView;

    @BindView(R.id.save)
    Button save;

    @BindView(R.id.auto)
    Button auto;

    @BindView(R.id.location_progress)
    ProgressBar locationProgress;

    @BindView(R.id.top_banner)
    public LinearLayout top_banner;

    @BindView(R.id.bottom_banner)
    public LinearLayout bottom_banner;

    public AdModule ads;

    /**
     * Holds the latest results from a server search or a location lookup. Drop-down positions
     * index into this list in the same order.
     */
    public List<CityEntity> cities = null;
    /**
     * Set in onItemClick and read by addSelectedCity when saving.
     */
    public CityEntity selectedCity;
    /**
     * Holds the last typed text of at least two characters. searchCities reads it on a background
     * thread.
     */
    public String query;

    public ArrayAdapter<String> suggestionAdapter;

    /**
     * The handler runs on the main looper, so the delayed search is scheduled from the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * This single Runnable instance lets removeCallbacks cancel the search that is still pending.
     */
    public Runnable searchRunnable = this::startSearch;

    /**
     * Kept so that a new request and onDestroy can stop the previous finder's updates.
     */
    public SingleShotLocation locationFinder;

    public final void refreshBanners() {

        if (ads != null) {
            ads.showTopBanner(this, top_banner);
            ads.showBottomBanner(this, bottom_banner);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mym_pt_activity_city_selector);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(R.string.mym_pt_action_new_city);
        }

        AppExecutors config = AppExecutors.getInstance();
        if (config != null) {
            if (config.backgroundResId != 0) {
                drawer_layout.setBackgroundResource(config.backgroundResId);
            }

            // Banners are shown later in onResume, which runs after onCreate.
            ads = ExtrasCompat.getSerializableExtra(getIntent(), "ads", AdModule.class);
        }

        autoCompleteTextView.addTextChangedListener(this);
        autoCompleteTextView.setOnItemClickListener(this);

        // The adapter starts empty. showSuggestions replaces it with a new one for each result
        // set.
        suggestionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, new String[0]);
        autoCompleteTextView.setAdapter(suggestionAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshBanners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (locationFinder != null) {
            locationFinder.stopUpdates();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        Log.v("CitySelectorActivity", "User input: " + s);

        // A single character such as "L" does nothing. "Lo" sets query and schedules a search.
        if (s.length() < 2) {
            return;
        }

        // Picking a suggestion rewrites the text, and that must not start a new search.
        if (autoCompleteTextView.isPerformingCompletion()) {
            return;
        }

        query = s.toString();

        // Debounce the server search while the user is typing
        handler.removeCallbacks(searchRunnable);

        // Example: typing "Lon" and then "Lond" within 400 ms cancels the first post, so only
        // "Lond" is searched.
        handler.postDelayed(searchRunnable, 400);
    }

    public final void startSearch() {
        // searchCities makes a blocking server query, so it runs on the background executor and
        // not on the handler's main thread.
        AppExecutors.getInstance().backgroundThread().execute(this::searchCities);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (mgr != null && getCurrentFocus() != null) {
            mgr.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), 0);
        }

        // An out-of-range position, or a list that was never filled, gives null, which disables
        // save and dims it to half opacity.
        selectedCity = cities != null && cities.size() > position ? cities.get(position) : null;

        save.setEnabled(selectedCity != null);
        save.setAlpha(selectedCity != null ? 1f : .5f);
    }

    @OnClick(R.id.save)
    public void onSaveClick() {
        // loadCities hands the stored city list to addSelectedCity, which does the append and the
        // save.
        PrayerTimeUtils.loadCities(getApplicationContext(), this::addSelectedCity);
    }

    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1001;

    @OnClick(R.id.auto)
    public void onAutoClick() {
        // Disables the auto button until onError, HideLoadingRunnable or a failed start hides loading.
        showLoading(true);
        try {
            if (locationFinder != null) {
                locationFinder.stopUpdates();
            }
            // The previous finder is stopped first, so only one fix request is active. The
            // activity acts as both context and callback.
            locationFinder = new SingleShotLocation(this, this);
            locationFinder.requestFix();
        } catch (Exception e) {
            showLoading(false);
            Toast.makeText(getApplicationContext(), "requestSingleUpdate ERROR ", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only the first grant result is checked. A denial leaves the button enabled, because
        // onError already hid loading.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Log.d("CitySelectorActivity", "Location permission granted");
                // Retry location fetch now
                onAutoClick();
            }
        }
    }

    @Override
    public void onError(SingleShotLocation.ErrorType errorType, String[] permissions) {
        try {
            showLoading(false);

            // GPS_DISABLED shows the dialog only if CityLookup confirms that location is really
            // off. Otherwise it falls through to the generic toast.
            if (errorType.equals(SingleShotLocation.ErrorType.GPS_DISABLED) && !CityLookup.isLocationEnabled(this)) {
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle(R.string.mym_pt_location_disabled_dialog_title)
                        .setMessage(R.string.mym_pt_location_disabled_dialog_message)
                        .setPositiveButton(R.string.mym_pt_location_disabled_dialog_open, (DialogInterface dialog, int which) -> openLocationSettings(dialog, which))
                        .setNegativeButton(R.string.mym_pt_location_disabled_dialog_cancel, (DialogInterface dialog, int which) -> dismissDialog(dialog, which))
                        .show();
            } else if (errorType.equals(SingleShotLocation.ErrorType.PERMISSION_NOT_GRANTED)) {
                // The answer comes back in onRequestPermissionsResult with request code 1001,
                // which retries the fix.
                ActivityCompat.requestPermissions(this, permissions, LOCATION_PERMISSION_REQUEST_CODE);
            } else {
                Toast.makeText(getApplicationContext(), "Error: " + errorType, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "onError ERROR ", Toast.LENGTH_LONG).show();
        }
    }

    private void openLocationSettings(DialogInterface dialog, int which) {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Static entry point that HideLoadingRunnable uses to reset the button and the progress bar.
     */
    public static void updateLoading(CitySelectorActivity activity, boolean value) {
        activity.showLoading(value);
    }

    @Override
    public void onLocation(SingleShotLocation.Coordinates coordinates) {
        try {
            // The nearby-city lookup runs off the UI thread. handleLocation posts its UI work back
            // with runOnUiThread.
            AppExecutors.getInstance().backgroundThread().execute(() -> handleLocation(coordinates));
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "onNewLocationAvailable ERROR ", Toast.LENGTH_LONG).show();
        }
    }

    private void handleLocation(SingleShotLocation.Coordinates coordinates) {
        // This local list shadows the field. The field is replaced only by a non-empty result, so
        // an empty lookup keeps the earlier suggestions.
        List<CityEntity> cities = CityLookup.findNearbyCities(getApplicationContext(), coordinates);

        if (cities != null && cities.size() > 0) {
            this.cities = cities;
            updateSuggestions();
        } else {
            runOnUiThread(new NoCityFoundRunnable(this));
        }

        // Loading is hidden in both branches. In the empty case the toast is posted first.
        runOnUiThread(new HideLoadingRunnable(this));
    }

    /**
     * The list comes from loadCities as a raw List. The selected city is marked selected and
     * appended to it.
     */
    private void addSelectedCity(List cities) {
        CityEntity selectedCity = this.selectedCity;

        selectedCity.setSelected(true);
        // Integer.MAX_VALUE is the largest order an int can hold, so no existing city's order is
        // higher.
        selectedCity.setOrder(Integer.MAX_VALUE);

        cities.add(selectedCity);

        // The full list, new city included, is saved. finish follows at once, so the screen closes
        // right after saving.
        CityFragment.saveCitiesWithUndo(save, cities, true);

        finish();
    }

    private void searchCities() {
        PrayerServerQuery<City> servercities = City.querySearch();
        // The "q" parameter is set before the length check. The query is not sent unless the check
        // passes.
        servercities.whereEqualTo("q", query);

        List<City> serverCities = null;

        // query is null when nothing has been typed yet, and then nothing is searched or shown.
        if (query != null && query.length() >= 2) {

            try {
                serverCities = servercities.build(this);

            } catch (NetworkErrorException e) {
                e.printStackTrace();

            }
            // On NetworkErrorException the trace is printed and serverCities stays null. It is
            // still passed to toCityEntity and replaces cities.
            cities = City.toCityEntity(serverCities);

            updateSuggestions();
        }
    }

    public final void updateSuggestions() {
        // One string per city, in list order. Example: a city "Springfield" in state "Illinois",
        // country "USA" gives "Springfield, Illinois, USA". A state entry "Illinois" gives
        // "Illinois, USA".
        String[] suggestions = new String[cities.size()];

        int i = 0;

        for (CityEntity city : cities) {
            suggestions[i] = city.getName();

            String state = city.getStateName();

            // A state entry already names the state, so it is not repeated
            if (!city.isAState()) {
                suggestions[i] += ", " + state;
            }

            suggestions[i] += ", " + city.getCountryName();

            i++;
        }

        // Callers run on background threads, so the adapter change is posted to the UI thread.
        runOnUiThread(() -> showSuggestions(suggestions));
    }

    private void showSuggestions(String[] suggestions) {
        // The posted runnable can run after the views are unbound or while the activity is going
        // away. These guards drop the update then.
        if (autoCompleteTextView == null) {
            return;
        }

        if (ActivityUtils.isActivityUnavailable(this)) {
            return;
        }

        // A new adapter is built for each result set, and showDropDown opens the list even though
        // the text itself did not change.
        suggestionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, suggestions);

        autoCompleteTextView.setAdapter(suggestionAdapter);
        autoCompleteTextView.showDropDown();
    }

    public final void showLoading(boolean isLoading) {
        locationProgress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        auto.setText(isLoading ? R.string.mym_pt_location_searching_dialog_body : R.string.mym_pt_city_location_current_location);
        auto.setEnabled(!isLoading);

        if (isLoading) {
            // The location icon is removed while searching and restored with its intrinsic bounds
            // when loading ends.
            auto.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.mym_pt_current_location);
            auto.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }
}
