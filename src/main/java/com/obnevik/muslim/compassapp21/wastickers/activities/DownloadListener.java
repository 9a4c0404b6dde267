/*
 * Dialog button listener that, on click, asks the activity to request permission and download the
 * held sticker, passing no URI callback, so the download runs with no follow-up action.
 */
package com.obnevik.muslim.compassapp21.wastickers.activities;

import android.content.DialogInterface;

import adapters.StickerAdapter.Sticker;

public class DownloadListener implements DialogInterface.OnClickListener {

    public final WAStickersActivity activity;
    public final Sticker sticker;

    public DownloadListener(WAStickersActivity activity, Sticker sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestStoragePermission(sticker, null);
    }
}
