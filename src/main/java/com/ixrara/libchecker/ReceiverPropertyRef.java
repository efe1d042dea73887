/*
 * Combines ReceiverProperty<T, V> with PropertyRef and declares no members of its own.
 */
package com.ixrara.libchecker;

public interface ReceiverPropertyRef<T, V> extends ReceiverProperty<T, V>, PropertyRef {
}
