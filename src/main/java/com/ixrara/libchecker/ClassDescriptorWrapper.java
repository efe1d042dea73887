/*
 * Wraps a ClassInfo as a receiver source whose type is the class's default type. Equality and hash
 * code both use only the descriptor, so two wrappers of equal descriptors are interchangeable as
 * map keys.
 */
package com.ixrara.libchecker;

public class ClassDescriptorWrapper implements ReceiverSource, ImplicitReceiverSource {
    public final ClassInfo descriptor;
    public final ClassInfo declarationDescriptor;

    public ClassDescriptorWrapper(ClassInfo descriptor, ClassDescriptorWrapper this_) {
        this.descriptor = descriptor;
        // declarationDescriptor always holds the same ClassInfo as descriptor.
        this.declarationDescriptor = descriptor;
    }

    @Override
    public final ClassInfo getDescriptor() {
        return this.descriptor;
    }

    @Override
    public boolean equals(Object other) {
        ClassDescriptorWrapper wrapper = other instanceof ClassDescriptorWrapper ? (ClassDescriptorWrapper) other : null;
        return NullChecks.areEqual(descriptor, wrapper != null ? wrapper.descriptor : null);
    }

    @Override
    public TypeRef getType() {
        return descriptor.getDefaultType();
    }

    @Override
    public int hashCode() {
        return descriptor.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Class{");
        sb.append(descriptor.getDefaultType());
        sb.append('}');
        return sb.toString();
    }
}
