/*
 * Singleton arity-one function that reports whether a reflected Member is synthetic, and describes
 * itself as a reference to Member.isSynthetic through its owner, signature and name.
 */
package com.ixrara.libchecker;

import java.lang.reflect.Member;

public final class SyntheticMemberFilter extends FunctionRef implements o80 {
   public static final SyntheticMemberFilter INSTANCE = new SyntheticMemberFilter();

   public SyntheticMemberFilter() {
      super(1);
   }

   @Override
   public Object j(Object member) {
      // Casts the argument to Member and returns the boxed result.
      return ((Member) member).isSynthetic();
   }

   @Override
   public final ReferenceOwner owner() {
      return ReflectionLookup.classOf(Member.class);
   }

   @Override
   public final String signature() {
      return "isSynthetic()Z";
   }

   @Override
   public final String getName() {
      return "isSynthetic";
   }
}
