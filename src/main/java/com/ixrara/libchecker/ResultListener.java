package com.ixrara.libchecker;

/**
 * Callback that gets one marker per event. NoOp.INSTANCE is a shared listener for callers that
 * need one but want no effect.
 */
public interface ResultListener {

    void onEvent(ReadOnlyMarker marker);

    /**
     * A {@link ResultListener} that does nothing.
     */
    final class NoOp implements ResultListener {
        public static final NoOp INSTANCE = new NoOp();

        @Override
        public void onEvent(ReadOnlyMarker marker) {
            // Intentionally blank.
        }
    }
}
