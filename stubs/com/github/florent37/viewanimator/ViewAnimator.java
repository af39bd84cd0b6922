/*
 * Animates only translationY, with a duration, an optional interpolator and a stop listener,
 * through a single ObjectAnimator; the library's other animated properties are absent.
 */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Stand-in for the ViewAnimator library (no registry serves it): the chained view animation the
 * app calls, run by an Android ObjectAnimator.
 */
public final class ViewAnimator {

    private final View view;
    private float[] translationY;
    private long duration = 300;
    private Interpolator interpolator;
    private Stop stopListener;

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    public ViewAnimator translationY(float... values) {
        this.translationY = values;
        return this;
    }

    public ViewAnimator duration(long millis) {
        this.duration = millis;
        return this;
    }

    public ViewAnimator interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public ViewAnimator accelerate() {
        return interpolator(new AccelerateInterpolator());
    }

    public ViewAnimator onStop(Stop listener) {
        this.stopListener = listener;
        return this;
    }

    public ViewAnimator start() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
                translationY == null ? new float[]{view.getTranslationY()} : translationY);
        animator.setDuration(duration);
        if (interpolator != null) animator.setInterpolator(interpolator);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) stopListener.onStop();
            }
        });
        animator.start();
        return this;
    }

    /** Called once the animation has ended. */
    public interface Stop {
        void onStop();
    }
}
