/*
 * Redraws widgets as a JobIntentService job. enqueueUpdate queues an intent that carries the
 * target widget ids, or no ids to mean every widget of the listed providers. onHandleWork resolves
 * the ids and hands the work to AppExecutors' background thread. There, updateWidgets loads the
 * prayer times once and, for each widget, builds the renderer mapped to its provider, renders it
 * and pushes the result. When no prayer time data is available, each widget gets the empty layout
 * instead.
 */
package com.obnevik.muslim.compassapp21.prayertimes.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;

import app.prayertimes.PrayerTimeUtils;

import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.AppExecutors;

public class WidgetUpdateService extends JobIntentService {
    /**
     * The providers whose widgets an id-less request redraws; a provider left out here is skipped
     * by getAppWidgetIds.
     */
    public static final Class[] providerClasses = new Class[]{
            Widget1by1Provider.class,
            Widget2by2Provider.class,
            Widget4by1Provider.class,
            Widget4by2Provider.class,
            Widget2by2RamadanProvider.class
    };
    /**
     * Keyed by class name because createRenderer looks up ComponentName.getClassName(); a provider
     * missing here falls back to Widget1by1Renderer.
     */
    public static final HashMap<String, Class<? extends BaseWidgetRenderer>> rendererByProvider = new HashMap<String, Class<? extends BaseWidgetRenderer>>() {{
        put(Widget1by1Provider.class.getName(), Widget1by1Renderer.class);
        put(Widget2by2Provider.class.getName(), Widget2by2Renderer.class);
        put(Widget4by1Provider.class.getName(), Widget4by1Renderer.class);
        put(Widget4by2Provider.class.getName(), Widget4by2Renderer.class);
        put(Widget2by2RamadanProvider.class.getName(), Widget2by2RamadanRenderer.class);
    }};

    public static int[] toIntArray(ArrayList<Integer> list) {
        int[] out = new int[list.size()];
        for (int i = 0; i < out.length; ++i) {
            out[i] = list.get(i);
        }
        return out;
    }

    /**
     * Passing null leaves the ids extra off, and onHandleWork reads that as a request to redraw
     * every widget.
     */
    public static void requestUpdateAll(Context context) {
        enqueueUpdate(context, null);
    }

    public static void enqueueUpdate(Context context, @Nullable int[] ids) {
        Intent intent = new Intent();
        if (ids != null) {
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        }
        // Every request uses the same job id, jobIdBase + 2, so all updates are queued as work for
        // one job.
        JobIntentService.enqueueWork(context, WidgetUpdateService.class, AppExecutors.jobIdBase+2, intent);
    }

    public static int[] getAppWidgetIds(Context context, AppWidgetManager appWidgetManager) {
        ArrayList<Integer> appWidgets = new ArrayList<>();
        for (Class providerClass : providerClasses) {
            int[] providerAppWidgets = appWidgetManager.getAppWidgetIds(new ComponentName(context, providerClass));
            // Guards against a null array; a provider with no placed widgets just adds nothing.
            if (providerAppWidgets == null) {
                continue;
            }
            for (int appWidgetId : providerAppWidgets) {
                appWidgets.add(appWidgetId);
            }
        }

        return toIntArray(appWidgets);
    }

    private void performUpdate(AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateWidgets(appWidgetManager, appWidgetIds);
    }

    @Override
    public void onHandleWork(@Nullable Intent intent) {
        Log.v("WidgetUpdateService", "onHandleIntent");
        if (intent == null) {
            return;
        }

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        // Example: a resize enqueues [42] and only widget 42 is redrawn, while requestUpdateAll
        // sends no extra and all placed widgets are collected.
        int[] appWidgetIds = intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS) ?
                intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS) :
                WidgetUpdateService.getAppWidgetIds(this, appWidgetManager);

        // The drawing happens on the background executor, so onHandleWork returns before any
        // widget is redrawn.
        AppExecutors.getInstance().backgroundThread().execute(() -> performUpdate(appWidgetManager, appWidgetIds));
    }

    @Nullable
    public final BaseWidgetRenderer createRenderer(ComponentName componentName) {
        // The lookup uses the raw class type; every mapped renderer must have a public constructor
        // that takes only a Context.
        Class rendererClass = rendererByProvider.get(componentName.getClassName());
        if (rendererClass == null) {
            rendererClass = Widget1by1Renderer.class;
        }

        try {
            Constructor<BaseWidgetRenderer> constructor = rendererClass.getConstructor(Context.class);
            // The service itself is passed as the Context; any failure is logged and gives null.
            return constructor.newInstance(this);
        } catch (Throwable e) {
            Log.e("SERVICE", e.getMessage());
            return null;
        }
    }

    public final void updateWidgets(AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Loaded once per batch and shared by every widget, but only element 0 is rendered; an
        // empty list puts every widget into the error layout.
        List<PrayerTimesWithCityName> psn = PrayerTimeUtils.getPrayerTimesWithAdjacentDays(this);
        boolean hasError = psn.size() == 0;

        for (int id : appWidgetIds) {
            AppWidgetProviderInfo providerInfo = appWidgetManager.getAppWidgetInfo(id);
            // getAppWidgetInfo returns null for an id not bound to a provider, such as a removed
            // widget, and that id is skipped.
            if (providerInfo == null) {
                continue;
            }

            RemoteViews views;
            if (hasError) {
                // A fixed layout for the no-data case; it still carries the same tap action as the
                // rendered widgets.
                views = new RemoteViews(getPackageName(), R.layout.mym_pt_widget_empty);
                PendingIntent clickIntent = BaseWidgetRenderer.createClickIntent(this);
                views.setOnClickPendingIntent(R.id.widget_root, clickIntent);
            } else {
                // A fresh renderer for each widget, so each gets its own RemoteViews built from
                // its provider's layout.
                BaseWidgetRenderer renderer = createRenderer(providerInfo.provider);
                renderer.setPrayerTimes(psn.get(0));
                renderer.render();
                views = renderer.getViews();
            }

            appWidgetManager.updateAppWidget(id, views);
        }
    }
}
