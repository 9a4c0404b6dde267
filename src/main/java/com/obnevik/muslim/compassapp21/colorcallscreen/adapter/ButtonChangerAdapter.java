/*
 * Lists a fixed set of Lottie animation asset paths in a RecyclerView and also hands them out in
 * turn through a static rotating index. The constructor passes the list to setData. Each view
 * holder loads its item's path into a LottieAnimationView when bound.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.obnevik.muslim.compassapp21.colorcallscreen.R;
import com.obnevik.muslim.compassapp21.recyclerview.BaseAdapter;
import com.obnevik.muslim.compassapp21.recyclerview.BindableViewHolder;

import java.util.Arrays;
import java.util.List;

public class ButtonChangerAdapter extends BaseAdapter<String, ButtonChangerAdapter.ButtonChangerViewHolder> {
    /**
     * Shared by all instances and advanced only by getNextButtonAnim; nothing in this class resets
     * it.
     */
    private static int showAnswerButtonSequantiallyIndexIfNotAnyBgSelected = 0;


    /**
     * Both the rotation in getNextButtonAnim and the adapter's rows come from this list, so
     * changing it changes both.
     */
    public static List<String> answerButtonAnims = Arrays.asList(
            "ccs/answer-1.json",
            "ccs/answer-2.json",
            "ccs/answer-3.json",
            "ccs/answer-4.json",
            "ccs/answer-5.json"
    );


    public static String getNextButtonAnim() {
        // Post-increment uses the current index before advancing it, and the modulo wraps over the
        // five paths. Calls one to five give answer-1 to answer-5, and the sixth call gives
        // answer-1 again.
        return answerButtonAnims.get((showAnswerButtonSequantiallyIndexIfNotAnyBgSelected++) % answerButtonAnims.size());
    }

    public ButtonChangerAdapter(Activity activity) {
        super(activity, R.layout.css_item_button_changer);
        setData(answerButtonAnims);
    }

    @Override
    public ButtonChangerViewHolder createViewHolder(View convertView) {
        return new ButtonChangerViewHolder(convertView);
    }

    public class ButtonChangerViewHolder extends BindableViewHolder<String> {
        public LottieAnimationView lottieView;


        public ButtonChangerViewHolder(@NonNull View itemView) {
            super(itemView);
            lottieView = itemView.findViewById(R.id.lottieView);
        }

        @Override
        public void bindTo(Activity activity, String item, int position) {
            // The item is an asset path such as "ccs/answer-1.json", which setAnimation loads as
            // the animation.
            lottieView.setAnimation(item);
        }
    }
}
