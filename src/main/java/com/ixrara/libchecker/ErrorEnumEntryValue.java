/*
 * Represents an enum entry by class id and entry name.
 */
package com.ixrara.libchecker;

/**
 * Enum entry constant; resolves to the type of its enum class, or to an error type when that
 * class can't be resolved.
 */
public final class ErrorEnumEntryValue extends ConstantValue<Pair<? extends ClassId, ? extends Name>> {

    public final ClassId classId;
    public final Name entryName;

    public ErrorEnumEntryValue(
            ClassId classId,
            Name entryName
    ) {
        super(new Pair<>(classId, entryName));
        this.classId = classId;
        this.entryName = entryName;
    }

    @Override
    public KotlinType getContainingClass(
            ModuleDescriptor module
    ) {
        // The type comes back only if the lookup finds a class and that class is an enum.
        ClassDescriptor containingClass = ModuleLookup.findClass(module, classId);
        SimpleType type = null;
        if (containingClass != null) {
            if (!DescriptorChecks.isEnumClass(containingClass)) {
                containingClass = null;
            }
            if (containingClass != null) {
                type = containingClass.getDefaultType();
            }
        }
        // In every other case the result is an error type, whose message ends with
        // classId.entryName.
        return type == null
                ? ErrorUtils.createErrorType(TextUtil.newBuilder("Containing class for error-class based enum entry ")
                .append(classId).append('.').append(entryName).toString()) : type;
    }

    @Override
    public String toString() {
        // Gives the same classId.entryName form that the error message uses.
        return classId.asString() + '.' + entryName;
    }
}
