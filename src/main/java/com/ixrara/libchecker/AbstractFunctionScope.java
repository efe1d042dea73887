/*
 * Base scope for function members that passes no owner to JavaMemberScope, does nothing when a
 * lookup is recorded and reports no source file.
 */
package com.ixrara.libchecker;

import java.util.Collection;
import java.util.List;

public abstract class AbstractFunctionScope extends JavaMemberScope {
    public AbstractFunctionScope(ScopeContext context) {
        super(context, null);
    }

    @Override
    public JavaMemberScope.SignatureData createSubstitutionResult(JavaMethod method, List<? extends TypeParameter> list, TypeBasedKey returnType, List<? extends ValueParameter> list2) {
        // Argument order differs from the parameter order: return type, null, value parameters,
        // type parameters, false, then the empty item list. The method argument is not read.
        return new JavaMemberScope.SignatureData(returnType, null, list2, list, false, EmptyItems.INSTANCE);
    }

    @Override
    public void recordLookup(Name name, Collection<ResponseType> collection) {
    }

    @Override
    public ReceiverInfo getSourceFile() {
        return null;
    }
}
