/*
 * Dialog button listener for sharing a sticker. On click it first returns if the activity is
 * unusable, then requests permission through PermissionRequester. It hands over a
 * PermissionCallback built from this listener, which reads the public activity, sticker and view
 * fields to call shareSticker once permission is granted.
 */
package com.obnevik.muslim.compassapp21.wastickers.activities;

import android.content.DialogInterface;
import android.widget.ImageView;

import app.ads.ActivityUtils;
import app.util.PermissionRequester;

import adapters.StickerAdapter.Sticker;

public class ShareListener implements DialogInterface.OnClickListener {

    public final WAStickersActivity activity;
    public final Sticker sticker;
    public final ImageView view;

    public ShareListener(WAStickersActivity activity, Sticker sticker, ImageView view) {
        this.activity = activity;
        this.sticker = sticker;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (ActivityUtils.isActivityUnavailable(activity)) {
            return;
        }

        PermissionRequester.Companion.request(activity, new PermissionCallback(this));
    }
}
