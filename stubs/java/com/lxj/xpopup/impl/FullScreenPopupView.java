// Stand-in for XPopup's FullScreenPopupView (the library isn't served): the content fills the
// screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    /** The inflated content, set before onCreate(). */
    protected View contentView;

    public FullScreenPopupView(Context context) {
        super(context);
        getPopupContentView().setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        contentView = getPopupImplView();
    }
}
