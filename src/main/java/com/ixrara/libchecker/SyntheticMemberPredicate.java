/*
 * Function object that reports whether a reflected Member is synthetic. Its owner, name and
 * signature values describe Member.isSynthetic for callers that inspect the reference. The shared
 * INSTANCE serves all uses.
 */
package com.ixrara.libchecker;

import java.lang.reflect.Member;

/**
 * Function reference to {@link Member#isSynthetic()}.
 */
public final class SyntheticMemberPredicate extends MemberReferenceBase implements UnaryFunction {

    public static final SyntheticMemberPredicate INSTANCE = new SyntheticMemberPredicate();

    public SyntheticMemberPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object member) {
        // A non-Member argument throws ClassCastException; the result is a boxed Boolean.
        return ((Member) member).isSynthetic();
    }

    @Override
    public final DeclarationOwner getOwner() {
        return ReflectionSupport.ownerOf(Member.class);
    }

    @Override
    public final String getSignature() {
        return "isSynthetic()Z";
    }

    @Override
    public final String getName() {
        return "isSynthetic";
    }
}
