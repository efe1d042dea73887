/*
 * Reset callback that empties the given object, which must be a List.
 */
package com.ixrara.libchecker;

import java.util.List;

public class ListClearer implements ObjectPools.ListResetCallback {
    @Override
    public void clear2(Object value) {
        ((List<?>) value).clear();
    }
}
