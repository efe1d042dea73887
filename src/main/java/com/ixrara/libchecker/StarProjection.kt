/*
 * Builds a star-projected type from a type parameter's first upper bound. starProjectionOf picks
 * the parameter list from the parameter's containing declaration, and buildStarProjection
 * substitutes a star projection for each of those parameters.
 */
package com.ixrara.libchecker

fun buildStarProjection(
    descriptorTypeParameters: List<TypeVariable>,
    upperBounds: List<TypeBasedKey>,
    errorTypeProvider: ErrorTypeProvider
): TypeBasedKey {
    // Only variables that appear in descriptorTypeParameters get a star projection; for any other
    // variable null is returned.
    val substitution = object : ConstructorSubstitution() {
        override fun projectionFor(typeVariable: TypeVariable): ArgumentProjection? {
            return if (descriptorTypeParameters.contains(typeVariable)) StarProjections.createFor(typeVariable.declarationName as TypeParameterDescriptor) else null
        }
    }
    // first() throws NoSuchElementException on an empty bound list; the bound is substituted in
    // out variance, and a null result falls back to an error type.
    return SubstitutingTypeBuilder(substitution)
        .substitute(upperBounds.first(), Variance.OUT_VARIANCE)
        ?: errorTypeProvider.createErrorType()
}

fun starProjectionOf(p: TypeParameterDescriptor): TypeBasedKey {
    // Classifiers take their type constructor's parameters and Versioned declarations take their
    // declared ones; any other container throws IllegalArgumentException.
    return when (val containingDeclaration = p.containingDeclaration) {
        is ParameterizedClassifier -> buildStarProjection(
            containingDeclaration.typeConstructor.parameters.map { it.defaultType },
            p.upperBounds,
            DescriptorHelper.getModuleOf(p)
        )
        is Versioned -> buildStarProjection(
            containingDeclaration.declaredTypeParameters.map { it.defaultType },
            p.upperBounds,
            DescriptorHelper.getModuleOf(p)
        )
        else -> throw IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it")
    }
}
