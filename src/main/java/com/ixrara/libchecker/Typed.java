/*
 * TypeInfo that also exposes a TypeRef through getType.
 */
package com.ixrara.libchecker;

public interface Typed extends TypeInfo {
    TypeRef getType();
}
