/*
 * A visibility that is protected and also package-visible; it normalises to plain protected and
 * displays as protected with an inline note. compareTo returns 0 for itself, null against
 * Internal, 1 against Private and PrivateToThis, and -1 against any other visibility.
 */
package com.ixrara.libchecker;

public final class ProtectedAndPackageVisibility extends VisibilityBase {
    public static final ProtectedAndPackageVisibility INSTANCE = new ProtectedAndPackageVisibility();

    @Override // com.ixrara.libchecker.VisibilityBase
    public Integer compareTo(VisibilityBase another) {
        if (NullChecks.areEqual(this, another)) {
            return 0;
        }
        VisibilityKinds kinds = VisibilityKinds.INSTANCE;
        if (another == VisibilityKinds.Internal.INSTANCE) {
            return null;
        }
        if (another != VisibilityKinds.Private.INSTANCE && another != VisibilityKinds.PrivateToThis.INSTANCE) {
            return -1;
        }
        return 1;
    }

    @Override // com.ixrara.libchecker.VisibilityBase
    public VisibilityBase normalize() {
        return VisibilityKinds.Protected.INSTANCE;
    }

    public ProtectedAndPackageVisibility() {
        super("protected_and_package", true);
    }

    @Override // com.ixrara.libchecker.VisibilityBase
    public String getDisplayName() {
        return "protected/*protected and package*/";
    }
}
