/*
 * Wraps a reflective array type, either a GenericArrayType or an array Class, and builds a wrapper
 * for its component type once, in the constructor. A primitive component becomes a
 * PrimitiveTypeInfo, another array becomes a nested ArrayTypeInfo, a wildcard becomes a
 * WildcardTypeInfo and anything else becomes a ClassifierTypeInfo. A multi-dimensional array
 * therefore becomes a chain of ArrayTypeInfo objects ending in its innermost element. Annotations
 * are always empty and the type always reports itself as non-nullable.
 */
package com.ixrara.libchecker;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

public final class ArrayTypeInfo extends AbstractTypeHolder implements GenericArrayTypeSpec {
    public final Type rawType;
    public final AbstractTypeHolder elementType;
    public final Collection<Annotation2> annotations;

    public ArrayTypeInfo(Type rawType) {
        this.rawType = rawType;
        AbstractTypeHolder element;
        // Only an array Class takes this branch; any other non-generic Type, such as String.class,
        // falls through to the exception.
        if (!(rawType instanceof GenericArrayType)) {
            if ((rawType instanceof Class) && ((Class<?>) rawType).isArray()) {
                Class type = ((Class<?>) rawType).getComponentType();
                if (type.isPrimitive()) {
                    element = new PrimitiveTypeInfo((Class<?>) type);
                } else if (!((Object) type instanceof GenericArrayType) && !type.isArray()) {
                    if ((Object) type instanceof WildcardType) {
                        element = new WildcardTypeInfo((WildcardType) (Object) type);
                    } else {
                        element = new ClassifierTypeInfo(type);
                    }
                } else {
                    element = new ArrayTypeInfo(type);
                }
            } else {
                // The message includes both the runtime class of the Type and the Type itself, to
                // show which reflective kind was rejected.
                throw new IllegalArgumentException(StringBuilderFactory.newBuilder("Not an array type (").append(rawType.getClass()).append("): ").append(rawType).toString());
            }
        } else {
            Type componentType = ((GenericArrayType) rawType).getGenericComponentType();

            // For T[][] the component is T[], a GenericArrayType, so it recurses; for
            // List<String>[] the component is a ParameterizedType and becomes a
            // ClassifierTypeInfo.
            boolean isClassPrimitive = componentType instanceof Class<?> && ((Class<?>) componentType).isPrimitive();
            if (isClassPrimitive) {
                element = new PrimitiveTypeInfo((Class) componentType);
            } else if (!(componentType instanceof GenericArrayType) && !(componentType instanceof Class && ((Class<?>) componentType).isArray())) {
                if (componentType instanceof WildcardType) {
                    element = new WildcardTypeInfo((WildcardType) componentType);
                } else {
                    element = new ClassifierTypeInfo(componentType);
                }
            } else {
                element = new ArrayTypeInfo(componentType);
            }
        }

        this.elementType = element;
        this.annotations = EmptyList.INSTANCE;
    }

    @Override
    public Type getJavaType() {
        return this.rawType;
    }

    @Override
    public Collection<Annotation2> getAnnotations() {
        return this.annotations;
    }

    @Override
    public TypeInfo getElementType() {
        return this.elementType;
    }

    @Override
    public boolean isNullable() {
        return false;
    }
}
