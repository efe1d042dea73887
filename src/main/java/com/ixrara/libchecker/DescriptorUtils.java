/*
 * Static helpers over declarations: depth-first searches through overridden members and
 * parameters, conversion of a declaration or classifier into class identifiers, lookup of its
 * module's built-ins, and the chain of its containing declarations. The searches give DfsUtils a
 * start list, a neighbour source and a predicate or handler, so the per-node logic lives in
 * ChildrenProvider, OverriddenNeighbors and the handler objects.
 */
package com.ixrara.libchecker;

import java.util.Collections;

public final class DescriptorUtils {
    public static final int ZERO;

    static {
        ZERO = 0;
        Name.identifier("value");
    }

    public static final boolean hasDeclaredDefaultValue(ValueParameter parameter) {
        // Starts from the parameter and reaches, through ChildrenProvider, the originals of the
        // parameters it overrides, testing each with DeclaresDefaultValueRef.
        return DfsUtils.ifAny(Collections.singletonList(parameter), ChildrenProvider.INSTANCE, DeclaresDefaultValueRef.INSTANCE);
    }

    public static CallableMember collectOverridden(CallableMember original, boolean onlyElementsRequested, Function1 function1, int mask) {
        // Bit 1 of mask forces onlyElements to false. For example, mask 1 gives false whatever was
        // requested, while mask 0 keeps the requested value.
        boolean onlyElements = ((mask & 1) != 0) ? false : onlyElementsRequested;
        ObjectRef<CallableMember> result = new ObjectRef<>();
        return DfsUtils.dfs(Collections.singletonList(original), new OverriddenNeighbors<>(onlyElements), new FirstMatchHandler(result, function1));
    }

    public static final AnnotationClass getClassDescriptor(DeclarationDescriptor declarationDescriptor) {
        UnsafeAnnotationClass unsafeName = DescriptorHelpers.getUnsafeName(declarationDescriptor);
        // A name that is not safe yields null rather than a converted name.
        if (!unsafeName.isSafe()) {
            unsafeName = null;
        }
        AnnotationClass annotationClass = null;
        if (unsafeName != null) {
            annotationClass = unsafeName.toSafe();
        }
        return annotationClass;
    }

    public static final ClassEntity getClassifierOf(TypedAnnotation annotation) {
        Classifier classifier = annotation.getType().getSupertypeClassifier().getClassifier();
        // Null when the annotation's classifier is not a ClassEntity.
        return classifier instanceof ClassEntity ? (ClassEntity) classifier : null;
    }

    public static final ModuleBuiltIns getModuleOf(DeclarationDescriptor declarationDescriptor) {
        return DescriptorHelpers.getContainingModule(declarationDescriptor).getBuiltIns();
    }

    public static final ClassId getFqName(Classifier classifier) {
        ClassId classId = null;
        // A top-level classifier gets its package plus its name. A classifier inside a
        // NestedClassifier gets its parent's id with its own name appended, so B inside A in
        // package p yields p, A, then nested B. Any other container, or a null classifier, gives
        // null.
        if (classifier != null) {
            DeclarationDescriptor container = classifier.getContainingDeclaration();
            if (container != null) {
                if (container instanceof PackageFragment) {
                    classId = new ClassId(((PackageFragment) container).getFqName(), classifier.getName());
                } else if (container instanceof NestedClassifier) {
                    ClassId fqName = getFqName((Classifier) container);
                    classId = fqName != null ? fqName.createNestedClassId(classifier.getName()) : null;
                }
            }
        }
        return classId;
    }

    public static final AnnotationClass getClassOrThrow(DeclarationDescriptor declarationDescriptor) {
        AnnotationClass safeName = DescriptorHelpers.getSafeName(declarationDescriptor);
        if (safeName == null) {
            safeName = DescriptorHelpers.computeUnsafeName(declarationDescriptor).toSafe();
        }
        if (safeName != null) {
            return safeName;
        }
        // Both name sources have failed at this point. After reporting, throw null raises a
        // NullPointerException.
        DescriptorHelpers.reportNull(4);
        throw null;
    }

    public static final TypeRefiner getBuiltInsBased(ModuleNode module) {
        // The capability is looked up, but the default refiner is always returned
        RefinerHolder builtIns = (RefinerHolder) module.getCapability(RefinerCapabilities.TYPE_REFINER);
        return TypeRefiner.Defaults.NONE;
    }

    public static final ObservableFactory<DeclarationDescriptor> getParents(DeclarationDescriptor declarationDescriptor) {
        // Skipping one element drops the declaration itself, so the sequence starts with its
        // container.
        return SequenceOps.skip(SequenceBuilders.generateSequence(declarationDescriptor, ContainingDeclarationStep.INSTANCE), 1);
    }

    public static final CallableMember unwrapSubstitution(CallableMember member) {
        return member instanceof SubstitutedMember ? ((SubstitutedMember) member).getBaseDescriptor() : member;
    }
}
