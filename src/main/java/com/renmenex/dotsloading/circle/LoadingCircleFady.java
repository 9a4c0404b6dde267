/*
 * Draws a loading indicator whose first eight child views fade one after another, then fade back
 * the other way, in an endless loop. Constructors call initView, which reads optional XML
 * attributes through the setters and passes the resulting size and color fields to the base class.
 * The first onLayout starts animateDots, and the last dot's end listener calls it again with the
 * direction flipped. Detaching stops the animators and clears the flag, so the next layout starts
 * the loop again.
 */
package com.renmenex.dotsloading.circle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.renmenex.dotsloading.R;
import com.renmenex.dotsloading.core.BaseCircleLoading;

import utils.ActionCallback;
import utils.ActionDialog;
import utils.DefaultValues;
import utils.DurationFormatter;
import utils.DurationValidator;
import utils.SizeConverter;

public class LoadingCircleFady extends BaseCircleLoading {
    public boolean initialized = false;
    public int size = 20;
    public int color = DefaultValues.DEFAULT_COLOR;
    public int duration = 350;
    /**
     * One animator per dot, rebuilt on every pass; null until the first layout, and
     * onDetachedFromWindow checks for that.
     */
    public ObjectAnimator[] animators;
    public SizeConverter sizeConverter;
    public DurationValidator durationValidator;


    public LoadingCircleFady(Context context) {
        super(context);
        initView(context, null, size, color);
    }

    public LoadingCircleFady(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, size, color);
    }

    public LoadingCircleFady(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, size, color);
    }


    @Override
    public void initView(Context context, AttributeSet attrs, int size, int color) {
        sizeConverter = new ActionDialog();
        durationValidator = new DurationFormatter();
        if (attrs != null) {
            // Only constructors pass attrs; the setters call back here with null, so this branch
            // does not run again from inside itself.
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.LoadingCircleFady);
            setColor(a.getColor(
                    R.styleable.LoadingCircleFady_dots_color,
                    DefaultValues.DEFAULT_COLOR
            ));
            setDuration(a.getInt(
                    R.styleable.LoadingCircleFady_dots_duration,
                    350
            ));
            setSize(a.getDimensionPixelSize(
                    R.styleable.LoadingCircleFady_dots_size,
                    20
            ));
            a.recycle();
        }
        super.initView(context, attrs, this.size, this.color);

    }

    /**
     * Builds and starts one alpha animator for each of children 0 to 7; when reverse is true each
     * dot fades toward 0.2, otherwise toward 1.
     */
    public final void animateDots(boolean reverse) {
        animators = new ObjectAnimator[8];
        for (int b = 0; b < 8; b++) {
            PropertyValuesHolder A = PropertyValuesHolder.ofFloat("alpha", 0.2f);
            PropertyValuesHolder B = PropertyValuesHolder.ofFloat("alpha", 1f);
            animators[b] = ObjectAnimator.ofPropertyValuesHolder(getChildAt(b), reverse ? A : B);
            // Each animator plays once; the listener on the last one, not the repeat settings,
            // starts the next pass.
            animators[b].setRepeatCount(0);
            animators[b].setRepeatMode(ObjectAnimator.REVERSE);
            animators[b].setDuration(duration);
            // Staggers the starts by duration/8 using integer division: at 350 ms each step is 43
            // ms, so dot 7 starts at 301 ms and ends at 651 ms.
            animators[b].setStartDelay((duration / 8) * b);
            animators[b].start();
        }
        // When the last dot finishes, run the fade again in the opposite direction
        animators[7].addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                continueAnimation(LoadingCircleFady.this, !reverse);
            }
        });
    }

    public static void continueAnimation(LoadingCircleFady view, boolean reverse) {
        view.animateDots(reverse);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // onLayout runs many times, and this flag starts the animation only once per attachment.
        if (!initialized) {
            initialized = true;
            animateDots(true);
        }
    }

    public void setColor(int color) {
        this.color = color;
        // Every setter reapplies through initView; the override ignores the 20 and the default
        // color passed here.
        initView(getContext(), null, 20, DefaultValues.DEFAULT_COLOR);
    }

    public void setDuration(int duration) {
        // A duration the validator rejects is dropped without notice, and the previous value
        // stays.
        if (durationValidator.isValid(duration)) {
            this.duration = duration;
            initView(getContext(), null, 20, DefaultValues.DEFAULT_COLOR);
        }
    }

    public void setSize(int size) {
        this.size = size;
        initView(getContext(), null, 20, DefaultValues.DEFAULT_COLOR);
    }

    private void setSize(ActionCallback callback) {
        this.size = sizeConverter.convert(callback);
        initView(getContext(), null, 20, DefaultValues.DEFAULT_COLOR);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared so that the next onLayout after reattaching starts the loop again.
        initialized = false;
        if (animators == null) return;
        for (int i = 0; i < 8; i++) {
            if (animators[i].isStarted()) {
                // Listeners are removed first because end() fires onAnimationEnd, and on dot 7
                // that would otherwise start a new pass.
                animators[i].removeAllListeners();
                animators[i].end();
                animators[i].cancel();
            }
        }
    }
}
