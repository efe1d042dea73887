/*
 * Exposes a bq request and takes a result object through setResult.
 */
package com.ixrara.libchecker;

public interface ValueHolder2<T> {
    bq getRequest();

    void setResult(Object obj);
}
