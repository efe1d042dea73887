/*
 * A zero-argument function that loads a property's compile-time constant for a deserialized
 * member, using the deserializer's annotation loader.
 */
package com.ixrara.libchecker;

public final class ClassDescriptorLambda extends ArityFunction implements Provider {
    public final MemberDeserializer deserializer;
    public final ProtoMember typeArgument;
    public final CallableDescriptor context;

    public ClassDescriptorLambda(
            MemberDeserializer deserializer,
            ProtoMember member,
            CallableDescriptor descriptor) {
        super(0);
        this.deserializer = deserializer;
        this.typeArgument = member;
        this.context = descriptor;
    }

    @Override
    public Object invoke() {
        // Resolves the deserializer's owner to a proto container and fails fast if there is none.
        ProtoContainer container = deserializer.asProtoContainer(deserializer.context.owner);
        NullChecks.checkNotNull(container);
        // Passes the descriptor's return type so the loader can read the constant as that type.
        return (ConstantValue<?>) this.deserializer.context.components.annotationLoader.loadPropertyConstant(
                container,
                typeArgument,
                context.getReturnType()
        );
    }

}
