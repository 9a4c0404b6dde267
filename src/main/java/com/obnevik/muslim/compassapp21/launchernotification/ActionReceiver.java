/*
 * Handles a click broadcast from a launcher notification. It resolves the launcher intent from the
 * "launcherId" extra, logs an analytics event named after the menu item or tag, and then starts
 * that intent as a new task.
 */
package com.obnevik.muslim.compassapp21.launchernotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import k5.b_2;

public class ActionReceiver extends BroadcastReceiver
{
	public String logTag = "MYM_LauncherNotif";

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// -1 is used when the extra is absent, and it is passed on to b_2.f unchanged.
		int launcherId = intent.getIntExtra("launcherId", -1);
		Intent launcherIntent = b_2.f(launcherId).b();
		int menuId = launcherIntent.getIntExtra("menu_id", 0);
		if (menuId!=0)
		{
			// A name such as "pkg:id/menu_qibla" loses the package name and then ":id/", which
			// leaves "menu_qibla".
			String menuName = context.getResources().getResourceName(menuId).replace(context.getPackageName(),"").replace(":id/","");
			logNotifEvent(context, menuName);
			Log.d(logTag, menuName);
		}
		else
		{
			// A menu_id of 0 means no menu resource was given, so the "tag" extra names the event.
			String menuName = launcherIntent.getStringExtra("tag");
			logNotifEvent(context, menuName);
			Log.d(logTag, launcherIntent.getStringExtra("tag"));
		}
		launchIntent(context, launcherIntent);
	}

	public final void logNotifEvent(Context context, String eventName)
	{
		// Event names are capped at 20 characters after the prefix
		if(eventName.length()>20)
		{
			eventName = eventName.substring(0, 20);
		}
		FirebaseAnalytics.getInstance(context).logEvent("notif_launcher_" + eventName, null);
	}


	public final void launchIntent(Context context, Intent intent)
	{
		// NEW_TASK is needed to start an activity from a receiver's context, and CLEAR_TASK clears
		// that task's existing activities first.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.putExtra("notification_clicked", true);

		context.startActivity(intent);
		// Closes system dialogs such as the notification shade so that the started activity is
		// visible.
		context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
	}
}
