/*
 * Builds, on a background thread, the ordered map of sound names to Uris offered by the ringtone
 * picker, then hands it to the listener on the main thread. It gathers adhan files bundled in the
 * assets, a default adhan, several adhans streamed from the app's content server, a silent entry,
 * and the system default ringtone, alarm and notification sounds. Insertion order is the display
 * order. If the Context has already been collected, the listener gets an empty map.
 */
package com.obnevik.muslim.compassapp21.prayertimes.ringtonepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.utils.Constants;
import com.obnevik.muslim.compassapp21.prayertimes.utils.Utils;

import app.ads.NetworkUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class RingtoneLoaderTask extends AsyncTask<Void, Void, LinkedHashMap<String, Uri>> {
    @NonNull
    private final WeakReference<Context> mApplication;
    @NonNull
    private final OnLoadCompleteListener mListener;
    public static final String URL = "/storage/stream/prayer_times/adhans/";

    public RingtoneLoaderTask(@NonNull WeakReference<Context> app, @NonNull OnLoadCompleteListener listener) {
        mListener = listener;
        mApplication = app;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @SafeVarargs
    @SuppressLint("MissingPermission")
    @Override
    @NonNull
    public final LinkedHashMap<String, Uri> doInBackground(Void... params) {
        // A LinkedHashMap keeps the order of the put calls below. A repeated name replaces the Uri
        // but keeps the first position.
        LinkedHashMap<String, Uri> ringtoneList = new LinkedHashMap<>();
        Context context = mApplication.get();
        if (context != null) {
            try {
                // Each asset file becomes an entry whose Uri is the assets prefix, the adhan
                // folder and the file name, which RingTonePlayer later strips back to an asset
                // path.
                String[] arrid = context.getAssets().list(Constants.ASSETS_ADHAN_PATH);
                for (String assetsFile : arrid) {
                    ringtoneList.put(Utils.getAdhanDisplayName(assetsFile), Uri.parse(Constants.ASSETS_URI + Constants.ASSETS_ADHAN_PATH + "/" + assetsFile));
                }
            } catch (IOException ignored) {
                ignored.printStackTrace();
            }
            ringtoneList.put(Constants.DEFAULT_ADHAN_NAME, Uri.parse(Constants.DEFAULT_ADHAN_URL(mApplication.get())));
            ringtoneList.put("Dubai Adhan", Uri.parse(getUrl() + "dubai_adhan.mp3"));
            ringtoneList.put("Fajr Adhan", Uri.parse(getUrl() + "fajr_adhan.mp3"));
            ringtoneList.put("Kabaa Adhan", Uri.parse(getUrl() + "kaaba_adhan.mp3"));
            // The silent entry maps its label to a null Uri.
            addRingToneList(context, ringtoneList, R.string.mym_pt_title_silent_list_item, null);
            addRingToneList(context, ringtoneList, R.string.mym_pt_title_default_list_item, RingtoneManager.TYPE_RINGTONE);
            addRingToneList(context, ringtoneList, R.string.mym_pt_title_alarm_list_item, RingtoneManager.TYPE_ALARM);
            addRingToneList(context, ringtoneList, R.string.mym_pt_title_notification_list_item, RingtoneManager.TYPE_NOTIFICATION);
            ringtoneList.put("Adbussamed Adhan Long", Uri.parse(getUrl() + "abdussamed_adhan_long.mp3"));
            ringtoneList.put("Fajr Adhan Long", Uri.parse(getUrl() + "fajr_adhan_long.mp3"));
            ringtoneList.put("Hijaz Maqam Adhan Long", Uri.parse(getUrl() + "hijaz_maqam_adhan.mp3"));
            ringtoneList.put("Mishary Fajr Adhan Long", Uri.parse(getUrl() + "mishary_rashid_alafasy_adhan_fajr.mp3"));
        }
        return ringtoneList;
    }

    @Override
    public void onPostExecute(LinkedHashMap<String, Uri> ringtoneItems) {
        super.onPostExecute(ringtoneItems);
        // Runs on the main thread with the map returned by doInBackground.
        mListener.onLoadComplete(ringtoneItems);
    }

    private String getUrl() {
        // Reads the weak reference again on each call.
        return getUrlPrefix(mApplication.get());
    }

    /**
     * Streamed entries are this prefix followed by a file name, as in prefix + "dubai_adhan.mp3".
     * The server is the app's content server (the base URL ends with "/", URL starts with one).
     */
    public static String getUrlPrefix(Context context) {
        return NetworkUtils.getBaseUrl(context) + URL.substring(1);
    }

    private void addRingToneList(Context context, LinkedHashMap<String, Uri> ringtoneList, int nameResId, Integer type) {
        // For the silent entry, type is null, so no lookup is made and the entry is always added
        // with a null Uri. For the other types, the system default Uri is added only if
        // RingtoneManager can build a Ringtone for it.
        Uri uri = (type == null) ? null : RingtoneManager.getDefaultUri(type);
        if (type == null || RingtoneManager.getRingtone(context, uri) != null) {
            ringtoneList.put(context.getString(nameResId), uri);
        }
    }

    public interface OnLoadCompleteListener {
        void onLoadComplete(@NonNull LinkedHashMap<String, Uri> ringtoneItems);
    }
}
