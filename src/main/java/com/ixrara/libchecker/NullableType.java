/*
 * A TypeInfo that reports whether it is marked nullable and gives its non-nullable form.
 */
package com.ixrara.libchecker;

public interface NullableType extends TypeInfo {

   boolean isMarkedNullable();

   TypeInfo getNonNullable();
}
