/*
 * JSON list item that keeps its elements in an ordered ArrayList. Equality and hash code follow
 * the list contents in order, so [a, b] and [b, a] differ.
 */
package com.ixrara.libchecker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ValueList extends JsonItem implements Iterable<JsonItem> {
    public final List<JsonItem> items = new ArrayList<>();

    public boolean equals(Object obj) {
        return obj == this || ((obj instanceof ValueList) && ((ValueList) obj).items.equals(items));
    }

    public int hashCode() {
        return items.hashCode();
    }

    @Override // java.lang.Iterable
    public Iterator<JsonItem> iterator() {
        // Returns the backing list's own iterator, so remove through it changes items.
        return items.iterator();
    }
}
