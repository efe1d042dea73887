/*
 * Animates a view between full size and opacity and a faded state at 95% scale. reset snaps the
 * view to the faded state at once, then places the pivot after layout so later scaling grows from
 * the chosen corner or centre. show, unless disabled, animates toward the faded state on an
 * accelerating curve and passes the animator to configure before starting it. hide animates back
 * to scale 1 and alpha 1 with an overshoot.
 */
package com.ixrara.libchecker;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.OvershootInterpolator;

public class PressScaleAnimation extends ViewAnimation {
    public PressScaleAnimation(View view, int i, int i2) {
        super(view, i, i2);
    }

    @Override
    public void hide() {
        // Posted to the view's queue, so the animation starts after work already queued, such as
        // reset's pivot placement; unlike show, this path does not check disabled.
        this.mView.post(new Runnable() {
            @Override
            public void run() {
                // An overshoot tension of 1.0 carries the values slightly past their end before
                // settling back, giving a small bounce.
                PressScaleAnimation.this.mView.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(PressScaleAnimation.this.mDuration).setInterpolator(new OvershootInterpolator(1.0f)).start();
            }
        });
    }

    @Override
    public void reset() {
        this.mView.setScaleX(0.95f);
        this.mView.setScaleY(0.95f);
        this.mView.setAlpha(0.0f);
        // The pivot needs the measured size, so it is set after layout
        this.mView.post(new Runnable() {
            @Override
            public void run() {
                View view = PressScaleAnimation.this.mView;
                // Index 0 centres the pivot, 1 uses top-left, 2 top-right, 3 bottom-left and 4
                // bottom-right; any other index keeps the current pivot. For example, a 200x100
                // view with index 0 gets pivot (100, 50).
                switch (PivotUtils.toPivotIndex(PressScaleAnimation.this.mPivot)) {
                    case 0:
                        view.setPivotX(((float) view.getMeasuredWidth()) / 2.0f);
                        view.setPivotY(((float) view.getMeasuredHeight()) / 2.0f);
                        return;
                    case 1:
                        view.setPivotX(0.0f);
                        view.setPivotY(0.0f);
                        return;
                    case 2:
                        view.setPivotX((float) view.getMeasuredWidth());
                        view.setPivotY(0.0f);
                        return;
                    case 3:
                        view.setPivotX(0.0f);
                        view.setPivotY((float) view.getMeasuredHeight());
                        return;
                    case 4:
                        view.setPivotX((float) view.getMeasuredWidth());
                        view.setPivotY((float) view.getMeasuredHeight());
                        return;
                    default:
                        return;
                }
            }
        });
    }

    @Override
    public void show() {
        // When disabled, no animation runs and the view keeps whatever scale and alpha it had.
        if (!this.disabled) {
            ViewPropertyAnimator animator = this.mView.animate().scaleX(0.95f).scaleY(0.95f).alpha(0.0f).setDuration(this.mDuration).setInterpolator(new AccelerateInterpolator());
            // Called before start so the base class can adjust the animator, for example with
            // listeners or a delay, before it runs.
            configure(animator);
            animator.start();
        }
    }
}
