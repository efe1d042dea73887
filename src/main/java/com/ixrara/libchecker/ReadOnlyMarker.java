/*
 * Marker interface that adds nothing to MarkerBase beyond its own type.
 */
package com.ixrara.libchecker;

public interface ReadOnlyMarker extends MarkerBase {
}
