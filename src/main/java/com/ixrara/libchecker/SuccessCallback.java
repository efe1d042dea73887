package com.ixrara.libchecker;

/**
 * Called with a url once an operation succeeds.
 */
public interface SuccessCallback {
    void onSuccess(String url);
}
