/*
 * Static helpers that an activity calls directly. One logs a named analytics event, one picks
 * rating messages from a ratio, and one opens the system share chooser with a store link for this
 * app. None of them keep state between calls.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.obnevik.muslim.compassapp21.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.rating.RatingHelper;
import app.util.RatingRequester;

public class AppHelper {
    public static void logEvent(Context context, String message) {
        // Logs the event with no parameters, using the name exactly as given.
        FirebaseAnalytics.getInstance(context).logEvent(message, null);
    }

    public static void showRatingPrompt(Activity activity, Double ratio) {

        // The ratio is scaled by 100000, so 0.00007 gives 7 and only the third message shows
        // before the request. The checks are separate ifs, not a chain, so every threshold that is
        // met shows its own message. A negative ratio shows nothing, and the Double is unboxed
        // here, so the ratio must not be null.
        double percentage = ratio * 1000 * 100;
        if(percentage >= 100){
            RatingHelper.showMessage(activity, R.string.rating_message_1, ratio);
        }
        if(percentage >= 10){
            RatingHelper.showMessage(activity, R.string.rating_message_2, ratio);
        }
        if(percentage >= 5){
            RatingHelper.showMessage(activity, R.string.rating_message_3, ratio);
        }

        if(percentage >= 0){
            RatingRequester.request(activity, ratio);
        }
    }

    public static void shareApp(Context context, String extraText){
        try {
            // The link uses the running package name, so it follows the application id of whatever
            // build is installed.
            String body = extraText + " http://play.google.com/store/apps/details?id=" + context.getPackageName();
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = body;
            // Stays as the subject when the package lookup fails and no label can be read.
            String sharerName = "(unknown)";
            final PackageManager pm = context.getApplicationContext().getPackageManager();
            ApplicationInfo ai;
            try {
                ai = pm.getApplicationInfo(context.getPackageName(), 0);
            } catch (final PackageManager.NameNotFoundException e) {
                ai = null;
            }
            if (ai != null) {
                sharerName = (String) pm.getApplicationLabel(ai);
            }

            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, sharerName);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // Wrapped in a chooser so the user picks the target app; any exception in the block
            // ends the method without sharing.
            context.startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.share_via)));
        } catch (Exception e) {
        }
    }
}
