/*
 * Maps Integer keys to sets of weak references, so objects in the sets can still be garbage
 * collected while they are registered.
 */
package com.ixrara.libchecker;

import android.util.SparseIntArray;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

public class WeakReferenceRegistry {
    public HashMap<Integer, HashSet<WeakReference<Object>>> weakReferences;

    public WeakReferenceRegistry() {
        new SparseIntArray();
        this.weakReferences = new HashMap<>();
    }
}
