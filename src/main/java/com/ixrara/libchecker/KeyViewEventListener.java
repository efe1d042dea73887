package com.ixrara.libchecker;

import com.belrevio.everylinks.ui.widget.jview.KeyView;

/**
 * Press and release of a key of a key layout or of the on-screen PC keyboard.
 */
public interface KeyViewEventListener {
    void onKeyDown(KeyView keyView);

    void onKeyUp(KeyView keyView);
}
