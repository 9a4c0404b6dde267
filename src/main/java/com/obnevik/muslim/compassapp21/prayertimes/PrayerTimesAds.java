/*
 * Creates an AdModule under the name "prayertimes" and forwards the listener and AdKeys to the
 * superclass unchanged.
 */
package com.obnevik.muslim.compassapp21.prayertimes;

import app.ads.AdKeys;
import app.ads.AdModule;

public class PrayerTimesAds extends AdModule
{
	public PrayerTimesAds(AdModule.AdListener fetcher, AdKeys adRepo)
	{
		super("prayertimes", fetcher, adRepo);
	}
}
