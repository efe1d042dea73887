package com.ixrara.libchecker;

/**
 * Runs when the floating menu has slid to an edge: docks it to that side.
 */
public final class EdgeAnimationEndListener implements Runnable {
    public final boolean toRight;
    public final FloatingView view;

    public EdgeAnimationEndListener(boolean toRight, FloatingView view) {
        this.toRight = toRight;
        this.view = view;
    }

    @Override
    public void run() {
        if (toRight) {
            view.dockRight();
        } else {
            view.dockLeft();
        }
    }
}
