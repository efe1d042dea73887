/*
 * Callable reference object that answers whether a given value parameter itself declares a default
 * value. DescriptorUtils uses the shared instance as a search predicate.
 */
package com.ixrara.libchecker;

public final class DeclaresDefaultValueRef extends FunctionRef implements Function1 {
        public static final DeclaresDefaultValueRef INSTANCE = new DeclaresDefaultValueRef();

        public DeclaresDefaultValueRef() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            // The input must be a ValueParameter or the cast fails. The boolean result is boxed
            // into the returned Object.
            return ((ValueParameter) o).declaresDefaultValue();
        }

        @Override
        public final OwnerClass getOwner() {
            return ReflectionFactory.classOf(ValueParameter.class);
        }

        @Override
        public final String getSignature() {
            return "declaresDefaultValue()Z";
        }

        @Override
        public final String getName() {
            return "declaresDefaultValue";
        }
    }
