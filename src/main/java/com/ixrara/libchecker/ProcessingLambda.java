package com.ixrara.libchecker;

/**
 * A one-argument function that resolves an annotation through its owner's resolver.
 */
public final class ProcessingLambda extends ArityFunction implements Function1 {
    public final AnnotationOwner owner;

    public ProcessingLambda(
            AnnotationOwner owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object param) {
        // Any argument that isn't an AnnotationClass throws ClassCastException here.
        AnnotationClass annotation = (AnnotationClass) param;
        AnnotationOwner owner = this.owner;
        // Passes the owner itself and the owner's context along with the annotation.
        return owner.resolver.resolve(owner, annotation, owner.context);
    }

}
