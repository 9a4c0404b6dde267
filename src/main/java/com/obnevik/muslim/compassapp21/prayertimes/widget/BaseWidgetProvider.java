/*
 * Shared lifecycle logic for the prayer-times home-screen widgets. Each callback either queues a
 * redraw through WidgetUpdateService or starts or stops the repeating minute alarm in
 * WidgetAlarmReceiver. Scheduling that alarm also requests an immediate redraw of all widgets.
 * Removing the last widget stops the service and cancels the alarm. The size-specific subclasses
 * add no code, so every widget kind behaves the same here.
 */
package com.obnevik.muslim.compassapp21.prayertimes.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.ads.ActivityUtils;

public abstract class BaseWidgetProvider extends AppWidgetProvider {
	/**
	 * Asks for a redraw of every widget, but does nothing when ActivityUtils.isAdFree reports
	 * true. If queuing the job throws, it broadcasts the ACTION_UPDATE action instead; when
	 * onReceive below gets that action, it reschedules the alarm.
	 */
	public static void requestUpdate(Context context) {
		if (ActivityUtils.isAdFree(context)) {
			return;
		}

		try {
			WidgetUpdateService.requestUpdateAll(context.getApplicationContext());
		} catch (Exception ignore) {
			Intent intent = new Intent("com.obnevik.muslim.compassapp21.prayertimes.ACTION_UPDATE");
			context.getApplicationContext().sendBroadcast(intent);
		}
	}

	@Override
	public void onAppWidgetOptionsChanged(Context context,
										  AppWidgetManager appWidgetManager,
										  int appWidgetId,
										  Bundle newOptions) {
		super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
		// A resize or other options change redraws only this one widget id, not every widget.
		WidgetUpdateService.enqueueUpdate(context, new int[]{appWidgetId});
	}

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
		context.stopService(new Intent(context, WidgetUpdateService.class));
		WidgetAlarmReceiver.cancelAlarm(context);
	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
		WidgetAlarmReceiver.scheduleAlarm(context);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		Log.i("BaseWidgetProvider", "onReceive() action:" + intent.getAction());

		// Reschedule the minute alarm on unlock, clock or time zone changes and update requests
		if (Intent.ACTION_USER_PRESENT.equals(intent.getAction()) ||
			Intent.ACTION_TIME_CHANGED.equals(intent.getAction()) ||
			Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction()) ||
			"com.obnevik.muslim.compassapp21.prayertimes.ACTION_UPDATE".equals(intent.getAction())) {
			WidgetAlarmReceiver.scheduleAlarm(context);
		}
	}

	@Override
	public void onUpdate(Context context,
						 AppWidgetManager appWidgetManager,
						 int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		// Redraws exactly the ids the system passed in; scheduleAlarm below then also queues a
		// redraw of all widgets.
		WidgetUpdateService.enqueueUpdate(context, appWidgetIds);

		// start alarm when widget is first placed in home screen
		WidgetAlarmReceiver.scheduleAlarm(context);
	}
}
