package com.obnevik.muslim.compassapp21.prayertimes.service;

import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.await;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.freshApp;
import static com.obnevik.muslim.compassapp21.prayertimes.PrayerTestSupport.onDisk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CalculationMethodEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CheckAndUpdateTaskTest {

    /** The user's earlier pick wins over the method the server marks as selected. */
    @Test
    public void refetchKeepsTheUsersSelection() throws Exception {
        Context context = freshApp();
        AppDatabase db = AppDatabase.getInstance(context);
        CalculationMethodEntity egypt = new CalculationMethodEntity();
        egypt.setOId("EGYPT");
        egypt.setSelected(true);
        onDisk(() -> { db.getCalculationMethodDao().insertAll(egypt); return null; });

        AtomicReference<Boolean> result = new AtomicReference<>();
        ServerSyncService.updateCalculationMethods(context, true, result::set);
        await(() -> result.get() != null);

        assertTrue(result.get());
        assertEquals(10, (int) onDisk(() -> db.getCalculationMethodDao().getAll().size()));
        assertEquals(Collections.singletonList("EGYPT"), onDisk(() -> db.getCalculationMethodDao().getSelectedIds()));
    }
}
