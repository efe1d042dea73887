/*
 * Marker interface extending BaseMarker, adding no methods of its own.
 */
package com.ixrara.libchecker;

public interface ScopeMarker extends BaseMarker {

}
