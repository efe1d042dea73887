/*
 * Simple type that forwards member scope, annotations, supertypes, classifier and nullability to a
 * delegate supplied by the subclass. Both makeNullable and substitute refine the delegate with the
 * given refiner and rewrap the result through replaceDelegate, so a subclass keeps its wrapper
 * type across refinement.
 */
package com.ixrara.libchecker;

import java.util.List;

public abstract class DelegatingType extends BaseSimpleType {

    public abstract BaseSimpleType getDelegate();

    @Override
    public TypeMemberScope getMemberScope() {
        return getDelegate().getMemberScope();
    }

    @Override
    public AnnotationSet getAnnotations() {
        return getDelegate().getAnnotations();
    }

    @Override
    public List<TypeArgument> getSupertypes() {
        return getDelegate().getSupertypes();
    }

    @Override
    public TypeConstructorNode getSupertypeClassifier() {
        return getDelegate().getSupertypeClassifier();
    }

    @Override
    public boolean isMarkedNullable() {
        return getDelegate().isMarkedNullable();
    }

    @Override
    public TypeBasedKey makeNullable(TypeRefiner typeRefiner) {
        return substituteDelegate(typeRefiner);
    }

    @Override
    public ResolvedType substitute(TypeRefiner typeRefiner) {
        return substituteDelegate(typeRefiner);
    }

    public BaseSimpleType substituteDelegate(TypeRefiner typeRefiner) {
        // The refiner's result is cast to BaseSimpleType, so a refiner that returns any other type
        // makes this throw.
        return replaceDelegate((BaseSimpleType) typeRefiner.refineType(getDelegate()));
    }

    public abstract DelegatingType replaceDelegate(BaseSimpleType delegate);
}
