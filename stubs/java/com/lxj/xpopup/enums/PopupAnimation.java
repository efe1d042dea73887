// Stand-in for XPopup's PopupAnimation enum (the library isn't served): only the constant the app
// picks. The stand-in popups appear and disappear without animation whatever is chosen.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation
}
