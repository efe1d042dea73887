/*
 * Base for type keys that are equal when both nullability and e00.t over their type info agree.
 * They hash by constructor, supertypes and nullability, and the hash is kept once computed.
 */
package com.ixrara.libchecker;

import java.util.List;

public abstract class TypeBasedKey implements z3, tt0 {
    public int cachedHashCode;

    public TypeBasedKey() {
    }

    public TypeBasedKey(lt marker) {
    }

    public abstract y11 getDeclarationDescriptor();

    public abstract List<v72> getSupertypes();

    public abstract b72 getConstructor();

    public abstract z92 getTypeInfo();

    public abstract boolean isMarkedNullable();

    public abstract TypeBasedKey substitute(vt0 vt0Var);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Nullability is checked first, so a nullable key never equals a non-nullable key,
        // whatever their type info.
        if ((other instanceof TypeBasedKey) && isMarkedNullable() == ((TypeBasedKey) other).isMarkedNullable()) {
            z92 typeInfo = getTypeInfo();
            z92 typeInfo2 = ((TypeBasedKey) other).getTypeInfo();
            return e00.t(rz0.c, typeInfo, typeInfo2);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Zero also means the hash is not yet computed, so a key whose real hash is 0 recomputes
        // it on every call.
        int i = this.cachedHashCode;
        if (i != 0) {
            return i;
        }
        // When dd.A(this) holds, Object's identity hash is used; otherwise e.g. constructor hash
        // 2, supertypes hash 3 and nullable give ((2*31)+3)*31+1 = 2016.
        int hashCode = dd.A(this) ? super.hashCode() : (((getConstructor().hashCode() * 31) + getSupertypes().hashCode()) * 31) + (isMarkedNullable() ? 1 : 0);
        this.cachedHashCode = hashCode;
        return hashCode;
    }
}
