/*
 * Empty interface with no methods; implementing it only tags a type.
 */
package com.ixrara.libchecker;

public interface KeyViewMarker {
}
