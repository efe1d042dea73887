/*
 * Watches a window's global layout changes and acts only when the height from rs0.a differs from
 * the last height seen. A height of 0 clears the popup's i flag and, for most popup kinds,
 * animates the content view back to translationY 0 over 100 ms. A nonzero height is stored in
 * dg2.b, an ag2 task is posted on the popup, and i is set. The last height is kept in a
 * one-element array that is shared by reference with the caller.
 */
package com.ixrara.libchecker;

import android.view.ViewTreeObserver;
import android.view.Window;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BasePopupView$a$a;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.Objects;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Window window;
    public final int[] previousHeight;
    public final rs0.a popupCallback;

    public KeyboardLayoutListener(Window window, int[] previousHeight, rs0.a popupCallback) {
        this.window = window;
        this.previousHeight = previousHeight;
        this.popupCallback = popupCallback;
    }

    @Override
    public void onGlobalLayout() {
        int height = rs0.a(this.window);
        if (this.previousHeight[0] != height) {
            // The callback must be a BasePopupView$a$a; any other rs0.a implementation fails with
            // ClassCastException.
            BasePopupView$a$a callback = (BasePopupView$a$a) this.popupCallback;
            Objects.requireNonNull(callback.this$1.this$0);
            BasePopupView popupView = callback.this$1.this$0;
            if (height == 0) {
                // Position, attach and bubble-attach popups keep their offset, and so does a
                // full-screen popup whose content view has transient state.
                if (!(popupView instanceof PositionPopupView) && !(popupView instanceof AttachPopupView)
                        && !(popupView instanceof BubbleAttachPopupView)
                        && (!(popupView instanceof FullScreenPopupView) || !popupView.getPopupContentView().hasTransientState())) {
                    popupView.getPopupContentView().animate().translationY(0.0f).setDuration(100L).start();
                }
                callback.this$1.this$0.i = false;
            } else if (!(popupView instanceof PartShadowPopupView) || popupView.e != 2) {
                dg2.b = height;
                popupView.post(new ag2(popupView));
                callback.this$1.this$0.i = true;
            }
            this.previousHeight[0] = height;
        }
    }
}
