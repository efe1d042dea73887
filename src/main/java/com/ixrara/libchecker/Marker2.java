/*
 * Marker interface with no methods.
 */
package com.ixrara.libchecker;

public interface Marker2 {
}
