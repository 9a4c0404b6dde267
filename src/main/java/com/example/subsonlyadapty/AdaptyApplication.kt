/*
 * Configures Adapty with the subclass's keys when the app starts, then asks Adjust for its device
 * id and attribution and Firebase for its app instance id, and forwards each non-null result to
 * Adapty. Each request answers through its own callback, and any failure is only logged.
 */
package com.example.subsonlyadapty

import android.app.Application
import android.util.Log
import com.adapty.Adapty
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.google.firebase.analytics.FirebaseAnalytics
import xi.AdaptyConfigurator

abstract class AdaptyApplication : Application() {

	private val logTag = "AdaptyApplication"

	/**
	 * Supplied by the concrete application subclass and read once in onCreate, where both go to
	 * AdaptyConfigurator.configure.
	 */
	abstract val apiKey: String
	abstract val sdkKey: String

	override fun onCreate() {
		super.onCreate()

		// Called before any of the requests below, so the forwarding callbacks run only after
		// configure was invoked.
		AdaptyConfigurator.configure(this, apiKey, sdkKey)

		Adjust.getAdid { adid ->
			setAdjustDeviceId(adid)
		}

		Adjust.getAttribution { attribution ->
			updateAdjustAttribution(attribution)
		}

		FirebaseAnalytics.getInstance(this).appInstanceId.addOnSuccessListener {
			setFirebaseInstanceId(it)
		}.addOnFailureListener {
			Log.e(logTag, "onCreate: ", Throwable(it.localizedMessage))
		}
	}

	private fun setAdjustDeviceId(adid: String?) {
		// A null id is dropped, and nothing is sent to Adapty.
		if (adid == null) return
		Adapty.setIntegrationIdentifier("adjust_device_id", adid) {
			if (it != null) Log.e(logTag, "onCreate: ", Throwable(it.localizedMessage))
		}
	}

	private fun updateAdjustAttribution(attribution: AdjustAttribution?) {
		if (attribution == null) return
		Adapty.updateAttribution(attribution, "adjust") {
			if (it != null) Log.e(logTag, "onCreate: ", Throwable(it.localizedMessage))
		}
	}

	private fun setFirebaseInstanceId(it: String?) {
		if (it == null) return
		Adapty.setIntegrationIdentifier("firebase_app_instance_id", it) {
			if (it != null) Log.e(logTag, "onCreate: ", Throwable(it.localizedMessage))
		}
	}
}
