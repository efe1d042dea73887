// Stand-in for XPopup's BottomPopupView (the library isn't served): the content sits at the bottom
// of the screen, full width unless getPopupWidth() says otherwise. No drag-to-dismiss.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {
    /** The content container; the inflated content is its first child. */
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = (FrameLayout) getPopupContentView();
        bottomPopupContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }
}
