/*
 * Integer resource ids for the empty and error state entries.
 */
package com.ixrara.libchecker;

public final class StateResources {
    public static final int state_empty = 2131623947;
    public static final int state_error = 2131623948;
}
