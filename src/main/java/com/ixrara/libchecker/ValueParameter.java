/*
 * Describes one function parameter by its type holder, raw annotation array, optional name and
 * vararg flag. Annotation lookup and listing are passed to KeyBackgrounds, working on the stored
 * array. The parameter always reports itself as non-nullable.
 */
package com.ixrara.libchecker;

import java.lang.annotation.Annotation;
import java.util.Collection;

public final class ValueParameter extends Parameter implements KParameterSpec {
    public final AbstractTypeHolder type;
    public final Annotation[] annotations;
    public final String name;
    public final boolean vararg;

    public ValueParameter(AbstractTypeHolder type, Annotation[] annotations, String name, boolean vararg) {
        this.type = type;
        this.annotations = annotations;
        this.name = name;
        this.vararg = vararg;
    }

    @Override
    public Annotation2 getAnnotation(AnnotationClass annotationClass) {
        return KeyBackgrounds.findAnnotation(this.annotations, annotationClass);
    }

    @Override
    public Name getName() {
        String name = this.name;
        // A null name stays null instead of being passed to Name.of.
        return name != null ? Name.of(name) : null;
    }

    @Override
    public TypeInfo getType() {
        return this.type;
    }

    @Override
    public boolean isVararg() {
        return this.vararg;
    }

    @Override
    public Collection getAnnotations() {
        return KeyBackgrounds.toAnnotations(this.annotations);
    }

    @Override
    public String toString() {
        // The text starts with the fully qualified class name and a colon, and adds "vararg " only
        // when the flag is set; a null name is printed as "null" before the type.
        StringBuilder builder = new StringBuilder().append(ValueParameter.class.getName()).append(": ").append(this.vararg ? "vararg " : "");
        String name = this.name;
        return builder.append(name != null ? Name.of(name) : null).append(": ").append(this.type).toString();
    }

    @Override
    public boolean isNullable() {
        return false;
    }
}
