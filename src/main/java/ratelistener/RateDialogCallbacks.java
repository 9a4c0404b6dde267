package ratelistener;

import android.view.View;

import com.willy.ratingbar.BaseRatingBar;

/**
 * What the stars screen reports to its controller: rate (yes), not now (no), and each change of
 * the stars with the submit button, whose look the controller may change.
 */
public interface RateDialogCallbacks {
    void onRatePressed();

    void onDialogDismissed();

    void onRatingChanged(BaseRatingBar ratingBar, float rating, boolean fromUser, View submitButton);
}
