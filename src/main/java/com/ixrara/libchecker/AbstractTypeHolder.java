/*
 * Shared behaviour for type holders that wrap a Java reflection Type, which each subclass supplies
 * through getJavaType. find walks getAnnotations in order. It returns the first annotation whose
 * class reference gives a qualified name equal to annotationClass under NullChecks.areEqual, or
 * null if none matches. equals and hashCode both go through getJavaType, so holders of different
 * subclasses that wrap equal types compare equal.
 */
package com.ixrara.libchecker;

import java.lang.reflect.Type;
import java.util.Iterator;

public abstract class AbstractTypeHolder implements TypeInfo {
    public abstract Type getJavaType();

    @Override // com.ixrara.libchecker.TypeInfo
    public AnnotationInfo find(AnnotationClass annotationClass) {
        AnnotationInfo annotation;
        Iterator<AnnotationInfo> it = getAnnotations().iterator();
        while (true) {
            // Reset on every pass so that running out of annotations leaves null as the result.
            annotation = null;
            if (it.hasNext()) {
                AnnotationInfo next = it.next();
                ClassRef classRef = next.getClassRef();
                Object name = null;
                if (classRef != null) {
                    name = classRef.toQualifiedName();
                }
                if (NullChecks.areEqual(name, annotationClass)) {
                    annotation = next;
                    break;
                }
            } else {
                break;
            }
        }
        return annotation;
    }

    public boolean equals(Object obj) {
        return (obj instanceof AbstractTypeHolder) && NullChecks.areEqual(getJavaType(), ((AbstractTypeHolder) obj).getJavaType());
    }

    public int hashCode() {
        return getJavaType().hashCode();
    }

    public String toString() {
        return getClass().getName() + ": " + getJavaType();
    }
}
