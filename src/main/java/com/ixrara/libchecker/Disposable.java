/*
 * Contract with a single dispose method that every implementation must supply.
 */
package com.ixrara.libchecker;

public interface Disposable {
    void dispose();
}
