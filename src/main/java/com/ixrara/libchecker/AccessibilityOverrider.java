/*
 * Creates one shared instance when the class loads: se1 when em0.a is below 9, otherwise v92.
 */
package com.ixrara.libchecker;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibilityOverrider {
    public static final AccessibilityOverrider instance = em0.a < 9 ? new se1() : new v92();

    public abstract void makeAccessible(AccessibleObject accessibleObject);
}
