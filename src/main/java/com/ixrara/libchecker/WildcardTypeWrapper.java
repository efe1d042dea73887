/*
 * Wraps a reflected wildcard type as a nullable type description. A wildcard counts as nullable
 * unless its first upper bound is Object. getNonNullable turns the single lower bound, or else a
 * single non-Object upper bound, into a wrapper chosen by kind: primitive, array, nested wildcard
 * or plain classifier.
 */
package com.ixrara.libchecker;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

public final class WildcardTypeWrapper extends AbstractTypeHolder implements NullableType {
    public final WildcardType wildcardType;

    public WildcardTypeWrapper(WildcardType wildcardType) {
        this.wildcardType = wildcardType;
    }

    @Override
    public boolean isNullable() {
        // Example: for ? extends Number the upper bound is Number, giving true; a bare ? or ?
        // super Integer has upper bound Object, giving false.
        return !NullChecks.areEqual(ArrayHelpers.firstOrNull(wildcardType.getUpperBounds()), Object.class);
    }

    @Override
    public Collection<AnnotationInfo> getAnnotations() {
        return EmptyCollection.INSTANCE;
    }

    @Override
    public boolean isMarkedDeprecated() {
        return false;
    }

    @Override
    public Type getJavaType() {
        return wildcardType;
    }

    @Override
    public TypeInfo getNonNullable() {
        Type[] upperBounds = this.wildcardType.getUpperBounds();
        Type[] lowerBounds = this.wildcardType.getLowerBounds();
        // A wildcard with several bounds of either kind is rejected before any wrapping.
        if (upperBounds.length > 1 || lowerBounds.length > 1) {
            throw new UnsupportedOperationException(TextUtil.builderOf("Wildcard types with many bounds are not yet supported: ")
                    .append(this.wildcardType).toString());
        }
        AbstractTypeHolder abstractTypeHolder = null;
        // A lower bound wins. For ? super Integer the result wraps Integer even though the upper
        // bound is Object.
        if (lowerBounds.length == 1) {
            Type type = ArrayHelpers.first(lowerBounds);
            if (type instanceof Class) {
                Class cls = (Class) type;
                // A primitive class returns a primitive wrapper at once, skipping the kind checks
                // below.
                if (cls.isPrimitive()) {
                    return new PrimitiveTypeWrapper(cls);
                }
            }
            // Generic arrays and array classes such as String[] go to ArrayTypeInfo. Other
            // non-wildcard types, such as parameterized types, become classifier wrappers.
            if (type instanceof GenericArrayType || (type instanceof Class && ((Class) type).isArray())) {
                abstractTypeHolder = new ArrayTypeInfo(type);
            } else if (type instanceof WildcardType) {
                abstractTypeHolder = new WildcardTypeWrapper((WildcardType) type);
            } else {
                abstractTypeHolder = new ClassifierTypeWrapper(type);
            }
        } else if (upperBounds.length == 1) {
            Type block = ArrayHelpers.first(upperBounds);
            // An upper bound of Object carries no type information.
            if (!NullChecks.areEqual(block, Object.class)) {
                if (block instanceof Class) {
                    Class cls2 = (Class) block;
                    if (cls2.isPrimitive()) {
                        return new PrimitiveTypeWrapper(cls2);
                    }
                }
                if (block instanceof GenericArrayType || (block instanceof Class && ((Class) block).isArray())) {
                    abstractTypeHolder = new ArrayTypeInfo(block);
                } else if (block instanceof WildcardType) {
                    abstractTypeHolder = new WildcardTypeWrapper((WildcardType) block);
                } else {
                    abstractTypeHolder = new ClassifierTypeWrapper(block);
                }
            }
        }
        // Stays null when there is no lower bound and the only upper bound is Object, as for a
        // bare ?.
        return abstractTypeHolder;
    }
}
