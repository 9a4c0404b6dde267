/*
 * Draws a loading indicator that spins, shrinks and fades the whole view at once, each motion
 * swinging back and forth without end. Constructors call initView, which reads optional XML
 * attributes through the setters and passes the resulting size and color fields to the base class.
 * The first onLayout calls startAnimations. Detaching stops the three animators and clears the
 * flag, so the next layout after reattaching starts them again.
 */
package com.renmenex.dotsloading.circle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.renmenex.dotsloading.R;
import com.renmenex.dotsloading.core.BaseCircleLoading;

import utils.ActionCallback;
import utils.ActionDialog;
import utils.DefaultValues;
import utils.DurationFormatter;
import utils.DurationValidator;
import utils.SizeConverter;

public class LoadingCircleRotation extends BaseCircleLoading {
    public int size = 20;
    public int duration = 350;
    public int color = DefaultValues.DEFAULT_COLOR;
    public boolean initialized = false;
    /**
     * All three animators stay null until the first layout; onDetachedFromWindow checks each one
     * before stopping it.
     */
    public ObjectAnimator scaleAnimator;
    public ObjectAnimator alphaAnimator;
    public ObjectAnimator rotationAnimator;
    public SizeConverter sizeConverter;
    public DurationValidator durationValidator;

    public LoadingCircleRotation(Context context) {
        super(context);
        initView(context, null, size, color);
    }

    public LoadingCircleRotation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, size, color);
    }

    public LoadingCircleRotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, size, color);
    }

    @Override
    public void initView(Context context, AttributeSet attrs, int size, int color) {
        sizeConverter = new ActionDialog();
        durationValidator = new DurationFormatter();
        // Only constructors pass attrs; setters call back with null, so this branch does not run
        // again from inside itself.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.LoadingCircleRotation);
            setColor(a.getColor(
                    R.styleable.LoadingCircleRotation_dots_color,
                    DefaultValues.DEFAULT_COLOR
            ));
            setDuration(a.getInt(
                    R.styleable.LoadingCircleRotation_dots_duration,
                    350
            ));
            setSize(a.getDimensionPixelSize(
                    R.styleable.LoadingCircleRotation_dots_size,
                    20
            ));
            a.recycle();
        }
        super.initView(context, attrs, this.size, this.color);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // onLayout runs many times, and this flag starts the animations only once per attach.
        if (!initialized) {
            initialized = true;
            startAnimations(true);
        }
    }

    /**
     * Starts three animators on this view, all with the same duration and no delay; reverse
     * chooses only the alpha target.
     */
    private void startAnimations(boolean reverse) {
        //rotation
        rotationAnimator = new ObjectAnimator();
        // With INFINITE repeat and REVERSE mode, the view turns from 0 to 360 and back to 0; at
        // 350 ms per leg, one full cycle takes 700 ms.
        rotationAnimator = ObjectAnimator.ofFloat(this, "rotation", 0, 360);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        rotationAnimator.setDuration(duration);
        rotationAnimator.setStartDelay(0);
        rotationAnimator.start();

        //scaling
        scaleAnimator = new ObjectAnimator();
        // Single-value holders animate from the view's current scale to half size, then back, on
        // each repeat.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f);
        scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(this, scaleX, scaleY);
        scaleAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        scaleAnimator.setDuration(duration);
        scaleAnimator.setStartDelay(0);
        scaleAnimator.start();

        //alpha
        alphaAnimator = new ObjectAnimator();
        PropertyValuesHolder A = PropertyValuesHolder.ofFloat("alpha", 0f);
        PropertyValuesHolder B = PropertyValuesHolder.ofFloat("alpha", 1f);
        // Alpha heads toward 0 on the first run and toward 1 after continueAnimation flips
        // reverse.
        alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(this, reverse ? A : B);
        alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        alphaAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        alphaAnimator.setDuration(duration);
        alphaAnimator.setStartDelay(0);
        alphaAnimator.start();
        // On end, restart all animations with the alpha direction flipped
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                continueAnimation(LoadingCircleRotation.this, !reverse);
            }
        });
    }

    public static void continueAnimation(LoadingCircleRotation view, boolean reverse) {
        view.startAnimations(reverse);
    }

    public void setColor(int color) {
        this.color = color;
        // Each setter reapplies through initView; the override ignores the 20 and the default
        // color passed here.
        initView(getContext(), null, 20, DefaultValues.DEFAULT_COLOR);
    }

    public void setDuration(int duration) {
        // A duration the validator rejects is dropped, and the previous one is kept.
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
        // Cleared so that the next onLayout after reattaching starts the animations again.
        initialized = false;
        if (rotationAnimator != null) {
            if (rotationAnimator.isRunning()) {
                // Listeners are removed before end() so that the alpha listener cannot start a new
                // set of animators during detach.
                rotationAnimator.removeAllListeners();
                rotationAnimator.end();
                rotationAnimator.cancel();
            }
        }
        if (scaleAnimator != null) {
            if (scaleAnimator.isRunning()) {
                scaleAnimator.removeAllListeners();
                scaleAnimator.end();
                scaleAnimator.cancel();
            }
        }
        if (alphaAnimator != null) {
            if (alphaAnimator.isRunning()) {
                alphaAnimator.removeAllListeners();
                alphaAnimator.end();
                alphaAnimator.cancel();
            }
        }
    }
}
