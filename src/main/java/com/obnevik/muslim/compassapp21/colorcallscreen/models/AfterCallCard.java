/*
 * Holds the data for one card: integer title, subtitle and image values plus an Intent, all
 * readable and replaceable through plain getters and setters.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.models;

import android.content.Intent;

public class AfterCallCard {
    private int title;
    private int subtitle;
    private int image;
    private Intent intent;

    /**
     * The subtitle is not set here, so it stays 0 until setSubtitle is called.
     */
    public AfterCallCard(int title, int image, Intent intent) {
        this.intent = intent;
        this.title = title;
        this.image = image;
    }

    public int getImage() {
        return image;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getSubtitle() {
        return subtitle;
    }

    public int getTitle() {
        return title;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setSubtitle(int subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(int title) {
        this.title = title;
    }
}
