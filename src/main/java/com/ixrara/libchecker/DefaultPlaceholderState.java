package com.ixrara.libchecker;

/**
 * A concrete PlaceholderState that adds no fields or behavior.
 */
public final class DefaultPlaceholderState extends PlaceholderState {

    public DefaultPlaceholderState() {
    }

}
