// Stand-in for XPopup's BubbleAttachPopupView (the library isn't served): only its type is used
// (an instanceof check); it behaves as a plain BasePopupView with centred content.
package com.lxj.xpopup.core;

import android.content.Context;

public class BubbleAttachPopupView extends BasePopupView {
    public BubbleAttachPopupView(Context context) {
        super(context);
    }
}
