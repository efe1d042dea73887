/*
 * Extends Marked without adding members and nests an empty Marker interface.
 */
package com.ixrara.libchecker;

public interface MarkerInterface extends Marked {

    interface Marker {

    }
}
