// Stand-in for XPopup's PopupInfo (the library isn't served): the options callers set on a popup
// before show(), read by BasePopupView. hasBlurBg, hasStatusBarShadow, hasNavigationBar,
// isLightNavigationBar and popupAnimation are kept for callers but have no visible effect here.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    /** Back press dismisses the popup. */
    public boolean isDismissOnBackPressed = true;
    /** A tap outside the content dismisses the popup. */
    public boolean isDismissOnTouchOutside = true;
    /** Dims the screen behind the content. */
    public boolean hasShadowBg = true;
    public boolean hasBlurBg = false;
    public boolean hasStatusBarShadow = false;
    /** Focuses the first EditText of the content and opens the soft keyboard on show. */
    public boolean autoOpenSoftInput = false;
    /** The popup takes focus on show, so the back key reaches it. */
    public boolean isRequestFocus = true;
    /** dismiss() also calls onDestroy(), drops the content and the internal fragments. */
    public boolean isDestroyOnDismiss = false;
    /** Dark colours for the built-in popups (LoadingPopupView). */
    public boolean isDarkTheme = false;
    /** Status bar colour while shown; 0 leaves it alone. */
    public int statusBarBgColor = 0;
    /** Navigation bar colour while shown; 0 leaves it alone. */
    public int navigationBarColor = 0;
    public boolean hasNavigationBar = true;
    public int isLightNavigationBar = 0;
    public PopupAnimation popupAnimation = null;
}
