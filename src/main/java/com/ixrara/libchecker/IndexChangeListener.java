package com.ixrara.libchecker;

/**
 * The full text keyboard asks its host to change what is shown; 12 = hide the keyboard.
 */
public interface IndexChangeListener {
    void onIndexChanged(int index);
}
