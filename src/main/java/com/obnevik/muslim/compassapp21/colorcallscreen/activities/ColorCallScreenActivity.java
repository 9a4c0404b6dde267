/*
 * Hosts the color call screen's navigation graph and the flows around it. onCreate reads the ad
 * module and an optional background item with its position from the intent, shows ad banners and
 * may jump straight to the background details screen. Requests to become the default dialer, pick
 * a contact or pick an image all go out through startActivityForResult, and onActivityResult sorts
 * the answers by request code: 123 for the dialer, 999 for contacts and 997 for images. Two fields
 * carry state between a request and its result. pendingAction is run once when the dialer request
 * succeeds, and contactListener receives the picked contact. Interstitial ads and other follow-up
 * actions are routed through runWithConsent, so the rate dialog can appear first.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.activities;

import android.app.role.RoleManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.Glide;

import network.AppClient;
import network.BackgroundItem;

import app.util.PermissionRequester;

import app.ads.ActivityUtils;
import app.background.AnalyticsEvent;
import app.background.AppPreferences;
import app.intent.ExtrasCompat;
import app.ratedialog.RateDialog;
import app.remoteconfig.RemoteConfigHelper;

import contact.ContactInfo;

import navigation.NavigationHelper;

import app.ads.AdModule;
import config.AppConfig;

import com.obnevik.muslim.compassapp21.colorcallscreen.R;
import com.obnevik.muslim.compassapp21.colorcallscreen.fragment.BgDetailsFragment;
import com.obnevik.muslim.compassapp21.colorcallscreen.fragment.CategoryFragment;
import com.obnevik.muslim.compassapp21.colorcallscreen.service.PhoneStateService;

public class ColorCallScreenActivity extends AppCompatActivity {

    public NavController navController;
    public MenuItem flashMenuItem;
    public AdModule adConfig;
    /**
     * Set by both dialer-request paths; onActivityResult runs it once on RESULT_OK for requestCode
     * and then clears it.
     */
    public Runnable pendingAction;
    /**
     * One code is shared by the role request (Q and up) and the change-default-dialer intent (M to
     * P), so onActivityResult treats both the same way.
     */
    public final int requestCode = 123;
    /**
     * Overlay used for both the permission explanation and the "open settings" prompt;
     * showPermissionPopup fills it and hidePermPopup hides it.
     */
    public ViewGroup permPopup;
    public ImageView permCloseButton;
    public ImageView permImage;
    public Button continueButton;
    public TextView messageText;
    /**
     * Counts only the maybeShowAd calls made while adConfig is non-null; it is never reset.
     */
    public int clickCount;

    /**
     * With no ad module, onDone runs at once; otherwise onDone is passed to adConfig.show as its
     * completion argument.
     */
    private void runAfterAds(Runnable onDone) {
        if (adConfig != null)
            adConfig.show(onDone, null);
        else onDone.run();

    }

    /**
     * The extra keys must match those read in onCreate: "BgModel" and "position" together trigger
     * navigation to the details screen, and "ads" supplies adConfig.
     */
    public static void startWithBackground(Context context, BackgroundItem dto, int pos, AdModule ads, String projectId) {
        Intent starter = new Intent(context, ColorCallScreenActivity.class);
        starter.putExtra("BgModel", dto);
        starter.putExtra("position", pos);
        starter.putExtra("ads", ads);
        starter.putExtra("projectId", projectId);
        context.startActivity(starter);
    }

    /**
     * With no "position" extra, onCreate reads the default -1 and stays on the graph's start
     * destination.
     */
    public static void start(Context context, AdModule ads, String projectId) {
        Intent starter = new Intent(context, ColorCallScreenActivity.class);
        starter.putExtra("ads", ads);
        starter.putExtra("projectId", projectId);
        context.startActivity(starter);
    }

    /**
     * onDone runs before the popup is hidden, so whatever it launches starts while the overlay is
     * still visible.
     */
    private void onPermContinue(Runnable onDone, View view) {
        onDone.run();
        hidePermPopup();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return navController.navigateUp();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppClient is initialised before the layout is inflated, ahead of anything else in
        // onCreate.
        AppClient.INSTANCE.init(this);
        setContentView(R.layout.activity_color_call_screen);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        AppConfig config = AppConfig.getInstance();
        if (config != null) {
            if (config.title != null) {
                setTitle(config.title);
            }
            if (config.backgroundColor != 0) {
                findViewById(R.id.root).setBackgroundColor(ContextCompat.getColor(this, config.backgroundColor));
            }
            config.options = config.options;
        }

        // adConfig must be read before refreshAds, which does nothing while it is null.
        adConfig = ExtrasCompat.getSerializableExtra(getIntent(), "ads", AdModule.class);


        refreshAds();

        navController = NavigationHelper.findNavController(this, com.obnevik.muslim.compassapp21.colorcallscreen.R.id.nav_host_fragment);
        // Below API 23 there is no default-dialer path, so the incoming-call service is started
        // directly.
        if (Build.VERSION.SDK_INT < 23)
            PhoneStateService.start(this);

        // open the background details screen when a background was passed in
        if (getIntent() != null) {
            BackgroundItem bgItem = ExtrasCompat.getSerializableExtra(getIntent(), "BgModel", BackgroundItem.class);
            // -1 is the "no background" marker; both a position and a non-null item are needed to
            // navigate.
            int bgPosition = getIntent().getIntExtra("position", -1);
            if (bgPosition != -1 && bgItem != null) {
                // The position wraps around the array, e.g. position 7 with 5 names picks index 2;
                // the resource id is chosen the same way from its own array.
                String name = AppConfig.backgroundNames[bgPosition % AppConfig.backgroundNames.length];
                // Builds an android.resource URI from the package name and the raw resource id so
                // the details fragment can load the bundled background.
                Bundle bundle = BgDetailsFragment.newInstance(name, Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + AppConfig.backgroundResIds[bgPosition % AppConfig.backgroundResIds.length]),
                        bgItem, AppConfig.detailsConfig, false);
                navController.navigate(com.obnevik.muslim.compassapp21.colorcallscreen.R.id.bgDetailsFragment, bundle);
            }
        }


        // These views exist only after setContentView, and showPermissionPopup and hidePermPopup
        // use them without null checks.
        permPopup = findViewById(R.id.permPopup);
        permCloseButton = findViewById(R.id.btnPermClose);
        permImage = findViewById(R.id.imgViewPerm);
        continueButton = findViewById(R.id.btnContinue);
        messageText = findViewById(R.id.txtMessage);
        Glide.with(this).load(R.raw.call_screenopt).into(permImage);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ccs_options, menu);
        // flashMenuItem is kept because onOptionsItemSelected toggles it; its starting checked
        // state mirrors the stored flash preference.
        flashMenuItem = menu.findItem(R.id.nav_flash);
        flashMenuItem.setChecked(AppPreferences.getInstance(this).isFlashEnabled());
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banners are requested again on every resume, not only on creation.
        refreshAds();
    }

    public void requestContactSelection(BgDetailsFragment.ContactSelectedListener listener) {
        // The listener is stored before the availability check, so it replaces any earlier one
        // even when the method returns early.
        this.contactListener = listener;
        if (ActivityUtils.isActivityUnavailable(this))
            return;
        PermissionRequester.Companion.request(this, new PermissionRequester.ConfirmCallback() {
            @Override
            public void onResult(boolean isGranted) {
                // Only a granted permission opens the picker; a denial ends the flow silently.
                if (isGranted) launchContactPicker(ColorCallScreenActivity.this);
            }
        });
    }

    public BgDetailsFragment.ContactSelectedListener contactListener;

    /**
     * Runs onDone once this app is the default dialer, asking for the role first when it is not.
     * When the remote-config flag is on, the request is preceded by the explanation popup, and
     * onDone then waits for the user to press Continue.
     */
    public void ensureDefaultDialer(Runnable onDone) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            TelecomManager telecom = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
            // On Q and up a null package or null TelecomManager counts as "not default" and leads
            // to the role request.
            if (getPackageName() != null && telecom != null && getPackageName().equals(telecom.getDefaultDialerPackage())) {
                onDone.run();
            } else {
                Runnable pending = () -> requestDialerRole(onDone);
                if (RemoteConfigHelper.getConfig().getBoolean(AppConfig.permPopupKey))
                    showPermissionPopup(false, pending);
                else pending.run();

            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TelecomManager telecom = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
            // The test is inverted compared with the Q branch: a null package or TelecomManager
            // falls to the else branch and runs onDone immediately.
            if (getPackageName() != null && telecom != null && !getPackageName().equals(telecom.getDefaultDialerPackage())) {
                final Runnable action = onDone;
                Runnable pending = new Runnable() {
                    @Override
                    public void run() {
                        // Stored before the system dialog opens so the result handler can find it;
                        // it stays set even if the launch throws.
                        ColorCallScreenActivity.this.pendingAction = action;
                        final Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                                .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                                        ColorCallScreenActivity.this.getPackageName());
                        // If no activity handles the change-dialer intent, only the error event is
                        // logged and onDone does not run.
                        try {
                            startActivityForResult(intent, requestCode);
                            AnalyticsEvent.PERMASKED.log(ColorCallScreenActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();

                            AnalyticsEvent.PERMASKED_ERROR.log(ColorCallScreenActivity.this);
                        }
                    }
                };

                if (RemoteConfigHelper.getConfig().getBoolean(AppConfig.permPopupKey))
                    showPermissionPopup(false, pending);
                else pending.run();
            } else {
                onDone.run();
            }
        } else {
            // start our incoming call service for SDK < 23
            PhoneStateService.start(this);
            onDone.run();
        }
    }

    /**
     * Requires Q or higher for RoleManager. When the dialer role is unavailable, a toast is shown
     * and onDone is dropped.
     */
    private void requestDialerRole(Runnable onDone) {
        RoleManager roleManager = (RoleManager) getSystemService(ROLE_SERVICE);
        if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER)) {
            Intent intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                    .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getPackageName());
            startActivityForResult(intent, requestCode);
            // run once the dialer role has been granted
            pendingAction = onDone;

            AnalyticsEvent.PERMASKED.log(this);
        } else {
            AnalyticsEvent.PERMASKED_ERROR.log(this);
            Toast.makeText(this, "ERROR", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Combined with maybeShowAd, this shows an interstitial on every third call: counts 3, 6, 9
     * and so on.
     */
    private void showAdAfterThirdAction() {
        maybeShowAd(3);
    }

    /**
     * The rate dialog may appear first; the ad counter advances only after its callback runs.
     */
    public void showAdsOnStart() {
        runWithConsent(this::showAdAfterThirdAction);
    }

    public void runWithAdsFirst(Runnable onDone) {
        // The rate dialog comes first, then the ad, then onDone.
        runWithConsent(() -> runAfterAds(onDone));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.nav_flash) {
            // The checked state is flipped first, and the new value is what gets persisted.
            flashMenuItem.setChecked(!flashMenuItem.isChecked());
            AppPreferences.getInstance(this).setFlashEnabled(flashMenuItem.isChecked());
            return true;
        } else {
            NavDestination dest = navController.getCurrentDestination();
            // Up on the first category screen finishes the activity, since there is no destination
            // to navigate up to.
            if (dest != null && dest.getId() == R.id.categoryFragment && menuItem.getItemId() == android.R.id.home) {
                finish();
                return true;
            }
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK for the dialer request opens the settings popup, whose Continue
        // button leads to system default-apps settings.
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                if (pendingAction != null) {
                    pendingAction.run();
                    pendingAction = null;
                }
                AnalyticsEvent.PERMGRANTED.log(this);

            } else showPermissionPopup(true, () -> doNothing());
        }

        // An image result is passed only to the nav host's first child fragment, and only when it
        // is a CategoryFragment.
        if (resultCode == RESULT_OK && requestCode == 997) {
            Uri selectedImage = data.getData();

            NavHostFragment navHostFragment = (NavHostFragment)
                    getSupportFragmentManager().findFragmentById(com.obnevik.muslim.compassapp21.colorcallscreen.R.id.nav_host_fragment);
            if (navHostFragment != null) {
                Fragment fragment = navHostFragment.getChildFragmentManager().getFragments().get(0);
                if (fragment instanceof CategoryFragment)
                    ((CategoryFragment) fragment).copyImageToCache(selectedImage);
            }
        }

        if (resultCode == RESULT_OK && requestCode == 999) {
            Uri contact = data.getData();
            if (contact == null)
                return;
            // The picked URI points at a Phone data row, so the number, name, photo and contact id
            // columns are read from its first row.
            Cursor c = getContentResolver().query(contact, null, null, null, null);
            if (c == null)
                return;
            if (c.moveToFirst()) {
                String number = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                String name = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String photoUri = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI));
                String id = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                // contactListener was set by requestContactSelection, which launches the picker
                // that produces this result.
                contactListener.onContactSelected(new ContactInfo(id, name, number, photoUri));
            }
            c.close();
        }
    }

    /**
     * With isSettingPopup true, the image is hidden and Continue opens system settings, so onDone
     * is not used. With false, the image is shown and Continue runs onDone and then hides the
     * popup. The listeners are replaced on each call, so only the latest onDone is bound.
     */
    public final void showPermissionPopup(Boolean isSettingPopup, Runnable onDone) {
        Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.permission_200);
        permImage.setVisibility(View.GONE);
        if (isSettingPopup) {
            messageText.setText(R.string.mym_ccs_setting_message);
        } else {
            messageText.setText(R.string.mym_ccs_perm_message);
            permImage.setVisibility(View.VISIBLE);
        }

        permPopup.setVisibility(View.VISIBLE);
        if (isSettingPopup) {
            AnalyticsEvent.SETTINGPOPUP_SHOW.log(this);
            permCloseButton.setOnClickListener(this::onSettingsPopupClose);
            continueButton.setText(R.string.mym_css_btn_settings);
            continueButton.setOnClickListener(this::openDefaultAppsSettings);
        } else {
            AnalyticsEvent.PERMPOPUP_SHOW.log(this);
            permCloseButton.setOnClickListener(this::onPermPopupClose);
            continueButton.setText(R.string.mym_css_btn_continue);
            continueButton.setOnClickListener((v) -> onPermContinue(onDone, v));
        }
    }

    public final void maybeShowAd(int every) {
        if (adConfig == null) return;
        // Pre-increment: with every = 3, counts 1 and 2 return early and count 3 shows the ad.
        if (++clickCount % every != 0) return;
        adConfig.show(null, null);
    }

    private void openDefaultAppsSettings(View view) {
        try {
            // N and up opens the default-apps screen; older versions fall back to this app's
            // details page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
            AnalyticsEvent.SETTINGBTN_CLICK.log(this);
        } catch (Exception e) {
            e.printStackTrace();
            // When no settings activity can be started, the toast replaces the click event, which
            // is logged only after a successful launch.
            Toast.makeText(this, getString(R.string.mym_ccs_intent_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    public final void hidePermPopup() {
        permPopup.setVisibility(View.GONE);
    }

    public final void refreshAds() {
        if (adConfig != null) {
            adConfig.showTopBanner(this, findViewById(R.id.top));
            adConfig.showBottomBanner(this, findViewById(R.id.bottom));
        }
    }


    @Override
    public void onBackPressed() {
        // The popup is hidden after the normal back handling, whether or not that handling
        // finished the activity.
        super.onBackPressed();
        hidePermPopup();
    }

    /**
     * The rating outcome is ignored; onDone runs whatever the user chose.
     */
    public static void runCallback(Runnable onDone, boolean rate, boolean rated, int ratedCount) {
        onDone.run();
    }

    public final void runWithConsent(Runnable onDone) {
        if (AppConfig.getInstance().rateConfig != null) {
            // Tap threshold from remote config; 0 (unset) falls back to 6.
            final int defaultTaps = (int) RemoteConfigHelper.getConfig().getLong(AppConfig.rateTapsKey);
            final int taps = defaultTaps == 0 ? 6 : defaultTaps;
            RateDialog dialog = new RateDialog(this, (rate, rated, ratedCount) -> runCallback(onDone, rate, rated, ratedCount));
            // The "ccs" tag groups this dialog's tap counting. The callback runs onDone through
            // runCallback.
            dialog.showDialogByTag("ccs", taps);
        } else {
            // With no rate configuration, onDone runs at once with no dialog.
            onDone.run();
        }
    }

    public static void doNothing() {
    }

    private void onSettingsPopupClose(View view) {
        AnalyticsEvent.SETTINGPOPUP_CLOSED.log(this);
        hidePermPopup();
    }

    private void onPermPopupClose(View view) {
        AnalyticsEvent.PERMPOPUP_CLOSED.log(this);
        hidePermPopup();
    }

    public static void launchContactPicker(ColorCallScreenActivity activity) {
        activity.pickContact();
    }

    public final void pickContact() {
        Intent pickContact = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        // Request code 999 sends the picked contact to the Phone-row branch of onActivityResult.
        startActivityForResult(pickContact, 999);
    }
}
