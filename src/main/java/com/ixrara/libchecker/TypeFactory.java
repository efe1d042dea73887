/*
 * Converts between a type representation T and descriptor strings, names and TypeRef values, with
 * a default and a boxed form.
 */
package com.ixrara.libchecker;

public interface TypeFactory<T> {
    T createDefault();

    T fromDescriptor(String desc);

    T fromString(String fqName);

    T fromType(TypeRef ktType);

    String toDescriptor(T type);

    T toBoxed(T primitive);
}
