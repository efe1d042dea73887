/*
 * An annotated element that exposes the TypeInfo describing it.
 */
package com.ixrara.libchecker;

public interface TypeDescriptorHolder extends Annotated {
   TypeInfo getDescriptor();
}
