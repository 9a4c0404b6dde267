/*
 * Supplies a fixed list of five Lottie answer-button animation asset paths, both as adapter rows
 * that each play one of them and through a static round-robin picker that other classes call. The
 * picker's counter is static, so every caller and every adapter instance advance one shared
 * sequence.
 */
package app.callscreen;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.recycler.BasicSectionAdapter;
import app.recycler.BindableViewHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.obnevik.muslim.compassapp21.colorcallscreen.R;

import java.util.Arrays;
import java.util.List;

public class AnswerButtonAdapter extends BasicSectionAdapter<String, AnswerButtonAdapter.AnswerButtonHolder> {

    public static List<String> filenames = Arrays.asList(
            "ccs/answer-1.json",
            "ccs/answer-2.json",
            "ccs/answer-3.json",
            "ccs/answer-4.json",
            "ccs/answer-5.json"
    );

    public static int index = 0;

    public AnswerButtonAdapter(Activity context) {
        super(context, R.layout.css_item_button_changer);
        setItems(filenames);
    }

    // Cycles through the answer button animations on each call.
    public static String nextAnimationPath() {
        // Post-increment returns the counter before advancing it; with five paths, six successive
        // calls yield positions 0, 1, 2, 3, 4, then 0 again.
        int position = index++ % filenames.size();
        return filenames.get(position);
    }

    @Override
    public AnswerButtonHolder createViewHolder(ViewGroup parent, int viewType, View view) {
        return new AnswerButtonHolder(view);
    }

    public class AnswerButtonHolder extends BindableViewHolder<String> {

        public LottieAnimationView animationView;

        public AnswerButtonHolder(@NonNull View itemView) {
            super(itemView);
            animationView = itemView.findViewById(R.id.lottieView);
        }

        @Override
        public void bind(Activity context, String item, int position) {
            // The item is an asset path, so setAnimation loads the animation from the app's assets
            // rather than from a resource id.
            animationView.setAnimation(item);
        }
    }
}
