/*
 * Shows an ongoing, low-importance notification whose custom layout is a row of shortcut slots,
 * filled first with resolvable default launcher items and then with the configured items. One
 * registered instance, set through Builder.apply or register, supplies the channel, icon, items
 * and remote-config key, and checkAndDisplay reads it to either post or cancel the notification.
 * Posting requires the stored preference, the remote-config flag and the notification permission.
 * setEnabled and requestEnable write the preference and then run checkAndDisplay again. The static
 * lists and visibleCount are shared across calls: buildNotification rebuilds visibleItems each
 * time but keeps visibleCount from its first run.
 */
package com.obnevik.muslim.compassapp21.launchernotification;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import app.ads.ActivityUtils;
import app.ads.BaseNotification;
import app.remoteconfig.RemoteConfigHelper;
import app.util.PermissionRequester;

import launcher.LauncherNotificationCallback;
import launcher.LauncherItem;
import launcher.LauncherResources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MymLauncherNotification extends BaseNotification {
    public final String channelId;
    public final String channelName;
    /**
     * Drawable id used as the notification's small icon.
     */
    public final int smallIcon;
    /**
     * Set by register or setInstance, and a later registration replaces it; checkAndDisplay does
     * nothing while it is null.
     */
    public static MymLauncherNotification instance;
    /**
     * Rebuilt on every buildNotification call as a copy of allItems, with the resolvable default
     * items inserted at the front in slot order.
     */
    public static List<LauncherItem> visibleItems;
    /**
     * Configured items; each new instance overwrites this static list, so the items of the last
     * constructed instance are the ones shown.
     */
    public static List<LauncherItem> allItems;
    /**
     * Remote-config key whose boolean value switches the feature on; Builder passes its prefKey
     * here.
     */
    public String featureKey;
    /**
     * Number of configured items, captured on the first build while it is still 0 and kept
     * afterwards; it decides how many slots are left for default items.
     */
    public static int visibleCount = 0;

    public MymLauncherNotification(Application application, String channelId, String channelName, int smallIcon, List<LauncherItem> items, String featureKey) {
        super(application);
        this.channelId = channelId;
        this.channelName = channelName;
        this.smallIcon = smallIcon;
        this.featureKey = featureKey;
        allItems = items;
    }

    public static MymLauncherNotification register(MymLauncherNotification mnn) {
        return setInstance(mnn);
    }

    /**
     * Posts only when the preference (default true), the remote-config flag and the permission all
     * hold; otherwise it cancels, so turning any of them off removes a notification that is
     * already showing on the next call.
     */
    @Keep
    public static void checkAndDisplay(Context context) {
        if (ActivityUtils.isContextUnavailable(context)) return;
        MymLauncherNotification mmln = MymLauncherNotification.getInstance();
        if(mmln==null) return;
        boolean enabled = isEnabled(context);
        boolean isEnableFeature =
                RemoteConfigHelper.getConfig().getBoolean(MymLauncherNotification.getInstance().featureKey);
        boolean isPermissionGranted = PermissionRequester.Companion.isGranted();
        if (enabled&&isEnableFeature&&isPermissionGranted) {
            showNotification(context, mmln.channelId, mmln.channelName, mmln.smallIcon);
            Log.d("MYM_LauncherNotif", "Launcher Notification show");
        } else {
            cancelNotification(context);
        }
    }

    /**
     * Fills the slot views of the layout and attaches one click intent per filled slot; the
     * returned builder is marked ongoing, so the user cannot swipe the notification away.
     */
    public static NotificationCompat.Builder buildNotification(Context context, String channelId, String channelName, int smallIcon) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Creating a channel that already exists keeps the user's
        // settings for it, so this can run on every build.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            nm.createNotificationChannel(channel);
        }

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_launcher_notification);

        List<LauncherItem> visibleItems2 = new ArrayList<>();
        visibleItems = visibleItems2;
        visibleItems2.addAll(allItems);
        Log.d("MYM_LauncherNotif", "Launcher Notification "+visibleItems.size()+" items");
        if(visibleCount==0)
            visibleCount = visibleItems.size();
        int currentIndex = 0;
        for (LauncherItem item: LauncherResources.defaultItems) {
            // Default items may use only the slots not reserved for configured items. Example: 6
            // containers and 4 configured items leave room for at most 2 defaults. A default item
            // that does not resolve is skipped without using a slot.
            if(currentIndex>=LauncherResources.containerIds.length-visibleCount) break;
            boolean isVisible = addItemIfResolvable(context, remoteViews, currentIndex, item);
            if(isVisible)
                currentIndex++;
        }
        // Count of default items placed; the click loop below gives these items an intent without
        // checking for menu_id.
        int defaultCount = currentIndex;
        // Starts after the inserted defaults, at the first configured item. Items without a
        // "menu_id" extra take no slot.
        for (LauncherItem item: visibleItems.subList(currentIndex, visibleItems.size())) {
            boolean isActivity = item.getIntent().hasExtra("menu_id");
            if (!isActivity) continue;
            String key = context.getString(item.getTitleRes());
            remoteViews.setTextViewText(LauncherResources.titleIds[currentIndex], key);
            Log.d("MYM_LauncherNotif", "Launcher Notification Item:"+context.getString(item.getTitleRes()));
            remoteViews.setImageViewResource(LauncherResources.iconIds[currentIndex], item.getIconRes());
            currentIndex++;
        }
        // Hides the slots left unfilled so their empty containers do not show.
        for(int i=currentIndex;i<LauncherResources.containerIds.length;i++){
            remoteViews.setViewVisibility(LauncherResources.containerIds[i], View.GONE);
        }

        // Each item first opens LNPendingActivity to log the analytics event, then the item's own intent.
        currentIndex = 0;
        int position = 0;
        for (LauncherItem item: visibleItems) {
            // position counts every item in visibleItems. Past the defaults, only items with a
            // menu_id extra get an intent, which is the same filter and order used when filling
            // the slots above.
            if (position++ >= defaultCount && !item.getIntent().hasExtra("menu_id")) continue;
            Intent dummyIntent = new Intent(context, LNPendingActivity.class);
            dummyIntent.putExtra("firebase_event", context.getString(item.getTitleRes()));
            Intent[] intents = {dummyIntent, item.getIntent()};
            // Each pending intent gets its own request code 1, 2, 3 and so on, because
            // PendingIntents that differ only in extras count as the same and would overwrite each
            // other; the slot index is the request code minus one.
            PendingIntent pendingIntent = PendingIntent.getActivities(
                    context, ++currentIndex, intents, ActivityUtils.pendingIntentFlags());
            remoteViews.setOnClickPendingIntent(LauncherResources.containerIds[currentIndex-1], pendingIntent);
        }

        NotificationCompat.Builder lnBuilder =
                new NotificationCompat.Builder(context, channelId).setSmallIcon(smallIcon).setCustomContentView(remoteViews).setCustomBigContentView(remoteViews);
        lnBuilder.setOngoing(true);
        return lnBuilder;
    }

    /**
     * Posts under the same fixed id that cancelNotification uses, so posting again replaces the
     * earlier notification; an exception from notify is logged, not rethrown.
     */
    public static void showNotification(Context context, String channelId, String channelName, int smallIcon) {
        NotificationCompat.Builder builder = buildNotification(context, channelId, channelName, smallIcon);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        try{
            nm.notify(589242, builder.build());
        } catch(Exception e) {
            Log.e("MYM_LauncherNotif", "Launcher Notification show error: ", e);
        }
    }

    /**
     * Returns null and logs a hint when no instance has been registered.
     */
    public static MymLauncherNotification getInstance() {
        if (instance == null) {
            Log.d("MYM_LauncherNotif", "You should initialize MymStaticLauncherNotification!");
        }
        return instance;
    }

    /**
     * True only when the user has not turned it off (the preference defaults to true) and the
     * permission is granted; false for an unavailable context.
     */
    public static boolean isEnabled(Context context) {
        if (ActivityUtils.isContextUnavailable(context)) return false;
        SharedPreferences sp =
                context.getApplicationContext()
                        .getSharedPreferences("notif_helper_prefs", Context.MODE_PRIVATE);
        return sp.getBoolean("launcher_notif", true) &&
                PermissionRequester.Companion.isGranted();
    }

    public static void cancelNotification(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(589242);
    }

    public static MymLauncherNotification setInstance(MymLauncherNotification val) {
        return instance = val;
    }

    /**
     * A default item counts only when some activity resolves its intent. In that case it is
     * inserted into visibleItems at the slot index, and its title and icon fill that slot.
     */
    public static boolean addItemIfResolvable(Context context, RemoteViews remoteViews, int currentIndex, LauncherItem item) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentActivities(item.getIntent(), 0);
        boolean newItemVisible =
                infos != null && !infos.isEmpty();
        if(newItemVisible){
            visibleItems.add(currentIndex, item);
            remoteViews.setTextViewText(LauncherResources.titleIds[currentIndex], context.getText(item.getTitleRes()));
            remoteViews.setImageViewResource(LauncherResources.iconIds[currentIndex], item.getIconRes());
        }
        return newItemVisible;
    }

    /**
     * Collects the channel, icon, items and remote-config key, then apply() creates and registers
     * the instance; the channel and key defaults stay unless the public fields are set directly.
     */
    public static class Builder {
        public int iconRes;
        public String channelId = "easy_access";
        public String channelName = "Easy Access";
        /**
         * Holds the application context weakly; apply() needs it to still be reachable.
         */
        public final WeakReference<Context> contextRef;

        public List<LauncherItem> items;
        public String prefKey = "launcher_notif_enable";

        public Builder(@NonNull Application context) {
            contextRef = new WeakReference<>(context.getApplicationContext());
        }

        public Builder setIconRes(int val) {
            this.iconRes = val;
            return this;
        }

        public Builder setItems(List<LauncherItem> val) {
            this.items = val;
            return this;
        }

        public void apply() {
            Context context = contextRef.get();
            applyDefaultIcon();
            MymLauncherNotification.register(new MymLauncherNotification((Application) context.getApplicationContext(), channelId, channelName, iconRes, items, prefKey));
        }

        public final void applyDefaultIcon() {
            // An icon id of 0 falls back to a platform chat icon, so apply never registers 0 as
            // the small icon.
            if (iconRes == 0) {
                iconRes = android.R.drawable.sym_action_chat;
            }
        }
    }

    /**
     * Asks for the notification permission, then stores isWithPrompt as the enabled flag if it is
     * granted, or false if it is refused, and refreshes the notification.
     */
    public static void requestEnable(Activity act, boolean isWithPrompt, LauncherNotificationCallback callback) {
        if(ActivityUtils.isActivityUnavailable(act)) return;
        PermissionRequester.Companion.request(act, isPermissionGranted -> setEnabledWithFlag(act, isWithPrompt, callback, isPermissionGranted));
    }

    /**
     * flag is the permission result; a refusal forces the preference off whatever isEnabled says.
     */
    public static void setEnabledWithFlag(Activity act, boolean isEnabled, LauncherNotificationCallback callback, boolean flag) {
        if (flag) setEnabled(act, isEnabled, callback);
        else setEnabled(act, false, callback);
    }

    /**
     * apply() updates the in-memory preference at once, so the checkAndDisplay call right after
     * already sees the new value. For an unavailable context nothing runs, not even the callback.
     */
    public static void setEnabled(Context context, boolean isEnable, LauncherNotificationCallback callback) {
        if (ActivityUtils.isContextUnavailable(context)) return;
        SharedPreferences sp =
                context.getApplicationContext().getSharedPreferences("notif_helper_prefs", Context.MODE_PRIVATE);
        sp.edit().putBoolean("launcher_notif", isEnable).apply();

        checkAndDisplay(context);

        if (callback != null) callback.onComplete();
    }
}
