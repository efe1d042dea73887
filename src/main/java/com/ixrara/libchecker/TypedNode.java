/*
 * Descriptor holder that exposes a type and whether it has children.
 */
package com.ixrara.libchecker;

public interface TypedNode extends ScopedDescriptorHolder {

    TypeInfo getType();

    boolean hasChildren();

}
