package com.obnevik.muslim.compassapp21.prayertimes;

import h5.p_2;
import h5.r_2;

public class PrayerTimesAds extends p_2
{
	public PrayerTimesAds(p_2.a_2 fetcher, r_2 adRepo)
	{
		// Ties this ad setup to the fixed name "prayertimes".
		super("prayertimes", fetcher, adRepo);
	}
}
