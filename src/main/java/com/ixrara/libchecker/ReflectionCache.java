/*
 * Static holder for one cached Method, a ready flag and a lock.
 */
package com.ixrara.libchecker;

import java.lang.reflect.Method;

public class ReflectionCache {
    public static boolean initialized = false;
    public static Method cachedMethod;
    public static final Object lock = new Object();
}
