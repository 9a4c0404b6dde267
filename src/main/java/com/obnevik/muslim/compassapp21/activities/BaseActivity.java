/*
 * Base activity that keeps ad helpers for its subclasses and shows the subscription dialog.
 * onCreate takes the subscription helper from the application and fills moduleAds once per
 * instance. The load and apply methods pass a layout to the top or bottom helper only when that
 * helper is set. showModuleAd runs its callback directly when it has no helper. showSubsDialog
 * builds a dialog whose view callback stores realPrice, which the products callback later fills
 * with a struck-through price.
 */
package com.obnevik.muslim.compassapp21.activities;

import a6.c_2;
import a6.e;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import c5.a_2;

import com.obnevik.muslim.compassapp21.MyApplication;
import com.obnevik.muslim.compassapp21.R;
import com.obnevik.muslim.compassapp21.admost.b_2;
import com.obnevik.muslim.compassapp21.fragments.SubsDetailFragment;
import com.obnevik.muslim.compassapp21.prayertimes.PrayerTimesAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.revenuecat.purchases.Package;

import h5.p_2;
import h5.r_2;
import h5.t_2;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import lb.f_2;

import u4.j_2;

public class BaseActivity extends AppCompatActivity implements p_2.a_2 {

    /**
     * Top and bottom helpers each receive an activity and a target layout through f; while either
     * is null, the matching load and apply calls do nothing.
     */
    public b_2 bottom;
    public b_2 top;
    public h5.b_2 menuAdHelper;

    /**
     * Helpers keyed by module name; onCreate builds them only if the map is still null, so a
     * subclass that fills it before calling super.onCreate keeps its own entries.
     */
    public HashMap<String, p_2> moduleAds;

    /**
     * Taken from the application in onCreate and handed to the subscription dialog, so
     * showSubsDialog relies on onCreate having run first.
     */
    private e subsHelper;
    /**
     * Assigned from the dialog view in showSubsDialog and read by the products callback; it keeps
     * pointing at the last dialog's view after that dialog closes.
     */
    public TextView realPrice;
    private h5.b_2 firstClickAd;

    public void applyBottomAds(LinearLayout layout) {
        if (bottom != null)
            bottom.f(this, layout);
    }

    public void applyTopAds(Activity context,LinearLayout layout) {
        if (top != null)
            top.f(context,layout);
    }

    @Override
    public void loadBottom(Activity context, LinearLayout layout) {
        if (bottom != null)
            bottom.f(context,layout);
    }

    @Override
    public void loadTop(Activity context, LinearLayout layout) {
        if (top != null)
            top.f(context,layout);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication app = MyApplication.getInstance();
        subsHelper = app.subsHelper;
        // Every entry except "main" pairs this activity with an r_2 built from up to two string
        // keys, and modules such as compass and quranreader pass null for the first key.
        if (moduleAds == null) {
            moduleAds = new HashMap<>();
            moduleAds.put("main", new p4.c_2(this));
            moduleAds.put("compass", new a_2(this, new r_2(null, "COMPASS_TOP_ENABLED",null)));
            moduleAds.put("ccs", new v4.a_2(this, new r_2("CCS_INTERS_ENABLED", "CCS_TOP_ENABLED",null)));
            moduleAds.put("islamicringtones", new c6.c_2(this, new r_2("ISLAMIC_RINGTONES_INTERS_ENABLED", "ISLAMIC_RINGTONES_TOP_ENABLED",null)));
            moduleAds.put("quranreader", new f_2(this, new r_2(null, "QURAN_READER_TOP_ENABLED",null)));
            moduleAds.put("messageeditor", new l5.b_2(this, new r_2(null, "MESSAGE_EDITOR_TOP_ENABLED",null)));
            moduleAds.put("tasbeeh", new l6.a_2(this, new r_2(null, "TASBEEH_TOP_ENABLED",null)));
            moduleAds.put("specialwp", new i6.a_2(this, new r_2("SPECIAL_WP_INTERS_ENABLED", "SPECIAL_WP_TOP_ENABLED",null)));
            moduleAds.put("prayertimes", new PrayerTimesAds(this, new r_2(null, "PRAYER_TIMES_TOP_ENABLED",null)));
            moduleAds.put("wastickers", new r6.a_2(this, new r_2(null, "STICKERS_TOP_ENABLED",null)));
        }

    }

    @Override
    public void showModuleAd(String module, Runnable onComplete,String adName) {
        // With menuAdHelper set, the ad name goes to H and onComplete to K in one chain; otherwise
        // onComplete runs at once so the caller's next step still happens.
        h5.b_2 helper = menuAdHelper;
        if (helper != null) {
            helper.H(adName)
                    .K(onComplete);
        } else {
            if (onComplete != null)
                onComplete.run();
        }
    }

    public void showSubsDialog(Activity activity, e.g_2 listener, String
            className) {
        // When t_2.j returns true for the activity, no dialog is built and no analytics event is
        // logged.
        if (t_2.j(activity))
            return;

        // The class name, subscription helper and listener go in first, the two button ids get
        // click handlers that log analytics events, and u receives the item_subs layout to produce
        // the Dialog.
        Dialog dialog = new c_2(activity)
                .C(className)
                .A(subsHelper)
                .B(listener)
                .j(R.id.out, view -> j_2.a(activity, "clicked_subs_dialog_close"))
                .j(R.id.continueBtn, view -> j_2.a(activity, "clicked_subs_dialog_continue"))
                .l(new e.f_2() {
                    @Override
                    public void a(List<Package> availablePackages) {
                        j_2.a(activity, "products_loaded");

                        // If products arrive before the view callback has assigned realPrice, the
                        // price line is skipped.
                        if (realPrice != null) {
                            // Integer division by 600000 drops the remainder: a value of
                            // 12,000,000 from l() gives 20, shown as the string from m() followed
                            // by 20.99. Only the first package in the list is used.
                            int price = (int) (availablePackages.get(0).getProduct().l() / 600000);
                            realPrice.setText(String.format(Locale.getDefault(), "%s%d.99", availablePackages.get(0).getProduct().m(), price));
                            realPrice.setPaintFlags(realPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                })
                .k((dialog1, view) -> {
                    dialog1.y();
                    realPrice = view.findViewById(R.id.realPrice);

                    TextView title = view.findViewById(R.id.item_title);
                    String temp = title.getText().toString();
                    // The last space-separated word of the title is wrapped in a white font tag
                    // and rendered as HTML, so "Go Premium" becomes "Go" plus a white "Premium".
                    // String.replace changes every occurrence of that word, including any inside
                    // earlier words.
                    String[] separated = temp.split(" ");
                    title.setText(Html.fromHtml(
                            temp.replace(separated[separated.length - 1], "<font color='#FFFFFF'>" + separated[separated.length - 1] + "</font>")
                    ));

                    TextView termsOfUse = view.findViewById(R.id.termsOfUse);
                    termsOfUse.setPaintFlags(termsOfUse.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                    // Tapping the underlined terms text opens SubsDetailFragment on this
                    // activity's fragment manager, not on the activity passed in.
                    termsOfUse.setOnClickListener(v -> {
                        SubsDetailFragment detailFragment = SubsDetailFragment.newInstance();
                        detailFragment.show(getSupportFragmentManager(), detailFragment.getTag());
                    });
                })
                .u(R.layout.item_subs);

        // Logged with this activity as context rather than the activity argument, right before the
        // dialog appears.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("subscription_showed", null);

        dialog.show();
    }


}
