/*
 * Single-getter contract for types that expose a name string.
 */
package com.ixrara.libchecker;

public interface Named {
   String getName();
}
