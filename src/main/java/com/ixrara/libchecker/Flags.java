/*
 * One static mutable boolean shared by every caller, false until something assigns it.
 */
package com.ixrara.libchecker;

public final class Flags {
    public static boolean enabled;
}
