// Stand-in for XPopup's AttachPopupView (the library isn't served): only its type is used (an
// instanceof check); it behaves as a plain BasePopupView with centred content.
package com.lxj.xpopup.core;

import android.content.Context;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }
}
