// Stand-in for XPopup's PartShadowPopupView (the library isn't served): only its type is used (an
// instanceof check); it behaves as a plain BasePopupView with centred content.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }
}
