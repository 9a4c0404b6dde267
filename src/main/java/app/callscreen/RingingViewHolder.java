/*
 * Renders each background theme as a small incoming-call screen. The constructor shrinks the call
 * layout to fit a grid cell. bind reads the user's selections from AppPreferences and builds a
 * ringing CallState for a sample caller chosen by row position. CCSInCallActivity.bindCallViews
 * then fills the call views. Last, bind loads the theme image with a rounded or bordered crop and
 * decides which buttons and answer animation show.
 */
package app.callscreen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ads.ActivityUtils;
import app.background.AppPreferences;
import app.background.RoundedBorderTransformation;
import app.recycler.BindableViewHolder;
import app.telecom.CallState;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obnevik.muslim.compassapp21.colorcallscreen.R;
import com.obnevik.muslim.compassapp21.colorcallscreen.activities.CCSInCallActivity;

import config.AppConfig;

import contact.ContactInfo;

import network.BackgroundItem;

import java.util.Random;

public class RingingViewHolder extends BindableViewHolder<BackgroundItem> {

    public View containerView;
    public ImageView portraitView;
    public ImageView backgroundImageView;
    public TextView durationText;
    public TextView statusText;
    public TextView displayNameText;
    public TextView numberText;
    public LinearLayout hangupButton;
    public LinearLayout answerButton;
    public LinearLayout callButtonsLayout;
    public View rootView;
    public LottieAnimationView answerAnimationView;
    public View selectedView;
    public View selectedForUserView;

    public RingingViewHolder(@NonNull View itemView) {
        super(itemView);
        containerView = itemView.findViewById(R.id.imageContainer);
        selectedView = itemView.findViewById(R.id.selected);
        selectedForUserView = itemView.findViewById(R.id.selectedForUser);
        portraitView = itemView.findViewById(R.id.iv_portrait);
        backgroundImageView = itemView.findViewById(R.id.bg_image);
        durationText = itemView.findViewById(R.id.text_duration);
        statusText = itemView.findViewById(R.id.text_status);
        displayNameText = itemView.findViewById(R.id.text_display_name);
        numberText = itemView.findViewById(R.id.text_number);
        hangupButton = itemView.findViewById(R.id.button_hangup);
        answerButton = itemView.findViewById(R.id.button_answer);
        callButtonsLayout = itemView.findViewById(R.id.call_buttons);
        rootView = itemView.findViewById(R.id.root);

        // The portrait container becomes a square of dpToPx(60) pixels and the texts shrink;
        // setTextSize(float) takes sp units.
        int smaller = (int) ActivityUtils.dpToPx(itemView.getContext(), 60);
        setSquareSize(containerView, smaller);
        displayNameText.setTextSize(13f);
        numberText.setTextSize(10f);
        // The height is written into the item view's existing layout params, so every row gets the
        // same fixed height.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.height = (int) ActivityUtils.dpToPx(itemView.getContext(), 320);


        answerAnimationView = itemView.findViewById(R.id.lottieViewAnswerBtn);
        // Starts with the stored answer animation; bind sets it again because row 0 may switch to
        // a cycling one.
        String nextAnimationPath = AppPreferences.getInstance(itemView.getContext()).getAnswerAnimation();
        answerAnimationView.setAnimation(nextAnimationPath);
    }

    // Builds an android.resource:// URI for the sample photo at the given position.
    public static Uri getResourceUri(Activity context, int position) {
        String packageName = context.getPackageName();
        // The modulo wraps positions past the end: with four photos, position 6 uses index 2.
        int id = AppConfig.samplePhotos[((position) % AppConfig.samplePhotos.length)];
        return Uri.parse("android.resource://" + packageName + "/" + id);
    }

    public static int randomResourceIndex() {
        // Returns 0 to length minus 1, and throws IllegalArgumentException if sampleNames is
        // empty.
        return new Random().nextInt(AppConfig.sampleNames.length);
    }

    public static String getResourceName(int position) {
        // Wraps independently of getResourceUri, so a name stays paired with the same photo only
        // when both arrays have equal length.
        int idx = position % AppConfig.sampleNames.length;
        return AppConfig.sampleNames[idx];
    }

    public static Uri getRingtoneUri(Activity context, int position) {
        return getResourceUri(context, position);
    }

    public static void setSquareSize(View view, int sizeInPixel) {
        // Views whose layout params aren't MarginLayoutParams keep their size; requestLayout makes
        // the new size take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.height = sizeInPixel;
            p.width = sizeInPixel;
            view.requestLayout();
        }
    }

    @Override
    public void bind(Activity activity, BackgroundItem item, int i) {
        final boolean isRandom = AppPreferences.getInstance(activity).getSelectedTheme() == null;
        final boolean isSelected = AppPreferences.getInstance(activity).isSelected(item);
        final boolean isSelectedForUser = AppPreferences.getInstance(activity).isSelectedForContact(null, item);
        selectedView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        selectedForUserView.setVisibility(isSelectedForUser ? View.VISIBLE : View.GONE);
        // The preview shows a ringing call from a sample contact.
        String fakeName = getResourceName(i);
        Uri fakeUri = getResourceUri(activity, i);
        // Position i picks both the name and the photo, so a given row always shows the same
        // sample caller.
        ContactInfo fakeContactInfo = new ContactInfo(null, fakeName, AppConfig.sampleNumber, fakeUri.toString());
        CallState state = new CallState(CallState.State.RINGING, fakeContactInfo);

        CCSInCallActivity.bindCallViews(state, statusText, durationText, hangupButton, answerButton, callButtonsLayout, displayNameText, numberText, portraitView);
        RoundedCorners t = new RoundedCorners((int) ActivityUtils.dpToPx(itemView.getContext(), 8));
        RoundedBorderTransformation transformar = new RoundedBorderTransformation((int) ActivityUtils.dpToPx(itemView.getContext(), 8), (int) ActivityUtils.dpToPx(itemView.getContext(), 2), -10989374);

        CenterCrop basicTransform = new CenterCrop();
        // Glide applies MultiTransformation parts in order: center-crop first, then the bordered
        // rounding for the selected theme or plain rounded corners of dpToPx(8) otherwise.
        MultiTransformation<Bitmap> myTransform = isSelected ? new MultiTransformation<>(basicTransform, transformar) :
                new MultiTransformation<>(basicTransform, t);
        Glide.with(itemView.getContext())
                .load(item.imageUrl)
                .apply(new RequestOptions()
                        .transform(myTransform))
                .into(backgroundImageView);
        // These visibility calls run after bindCallViews and override whatever it set. With no
        // stored theme, row 0 shows both buttons even when unselected, while row 3 shows them only
        // if its item is selected. The status text is always hidden.
        boolean showRandomButton = isRandom && i == 0;
        hangupButton.setVisibility(isSelected || showRandomButton ? View.VISIBLE : View.GONE);
        answerButton.setVisibility(isSelected || showRandomButton ? View.VISIBLE : View.GONE);
        statusText.setVisibility(View.GONE);

        if (showRandomButton) {
            Log.d("MYM_ccs_viewholder", "bindTo: showing random button anim");
            // Each bind of row 0 advances the shared AnswerButtonAdapter counter, so when that row
            // is bound again it plays the next animation in the cycle.
            answerAnimationView.setAnimation(AnswerButtonAdapter.nextAnimationPath());
        } else {
            // Setting it here matters because a recycled holder may still carry a cycling
            // animation from row 0.
            answerAnimationView.setAnimation(AppPreferences.getInstance(activity).getAnswerAnimation());
        }
    }
}
