package com.obnevik.muslim.compassapp21.ramadantracker;

import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.await;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.onDisk;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.quietly;

import android.content.Context;
import android.content.Intent;

import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;
import com.obnevik.muslim.compassapp21.prayertimes.service.ServerSyncService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/**
 * For the run command (-Drun.init=...RtRunSetup) and the tracker's tests: London as the selected
 * city of prayer times, and a server sync (from the stub server) that stores its times.
 */
public class RtRunSetup implements Runnable {
    @Override
    public void run() {
        try {
            Context context = RuntimeEnvironment.getApplication();
            AppDatabase db = AppDatabase.getInstance(context);
            CityEntity london = new CityEntity();
            london.setOId("london-gb");
            london.setName("London");
            london.setSelected(true);
            london.setOrder(1);
            onDisk(() -> { db.getCityDao().insertAll(london); return null; });
            Robolectric.buildService(ServerSyncService.class).create().get().onHandleWork(new Intent());
            await(() -> quietly(() -> onDisk(() -> !db.getPrayerTimeDao().getPrayerTimesBetween(new Date(), new Date(), null).isEmpty())));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
