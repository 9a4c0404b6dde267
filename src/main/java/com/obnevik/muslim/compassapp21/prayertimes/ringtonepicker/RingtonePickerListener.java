/*
 * Callback that receives the name and the possibly null Uri of the chosen sound.
 */
package com.obnevik.muslim.compassapp21.prayertimes.ringtonepicker;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface RingtonePickerListener {
    void onRingtoneSelected(@NonNull String ringtoneName, @Nullable Uri ringtoneUri);
}
