/*
 * Supplies graph neighbours for DfsUtils: from a value parameter, it steps to the original of each
 * parameter that it overrides.
 */
package com.ixrara.libchecker;

import java.util.ArrayList;

public final class ChildrenProvider<N> implements DfsUtils.ChildSource {
    public static final ChildrenProvider INSTANCE = new ChildrenProvider<>();

    @Override
    public Iterable getChildren(Object obj) {
        Iterable overridden = ((ValueParameter) obj).getOverridden();
        // The list capacity is the size of the overridden collection, or 10 by default.
        ArrayList arrayList = new ArrayList<>(IterableUtils.sizeOrDefault(overridden, 10));
        for (ValueParameter parameter : (Iterable<ValueParameter>) overridden) {
            arrayList.add(parameter.getOriginalParameter());
        }
        return arrayList;
    }
}
