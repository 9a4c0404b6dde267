/*
 * Receives the permission result for a ShareListener and, only when granted, calls shareSticker on
 * that listener's activity with its sticker and image view; a denial does nothing.
 */
package com.obnevik.muslim.compassapp21.wastickers.activities;

import app.util.PermissionRequester;

public class PermissionCallback implements PermissionRequester.ConfirmCallback {

    public final ShareListener shareListener;

    public PermissionCallback(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            shareListener.activity.shareSticker(
                    shareListener.sticker,
                    shareListener.view
            );
        }
    }
}
