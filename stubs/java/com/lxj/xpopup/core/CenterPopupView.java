// Stand-in for XPopup's CenterPopupView (the library isn't served): the content sits in the middle
// of the screen, wrap-sized unless getPopupWidth()/getPopupHeight() say otherwise.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

public class CenterPopupView extends BasePopupView {
    /** The inflated content, set before onCreate(). */
    protected View contentView;

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        contentView = getPopupImplView();
    }
}
