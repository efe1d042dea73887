// Stand-in for XPopup's PositionPopupView (the library isn't served): only its type is used (an
// instanceof check); it behaves as a plain BasePopupView with centred content.
package com.lxj.xpopup.core;

import android.content.Context;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }
}
