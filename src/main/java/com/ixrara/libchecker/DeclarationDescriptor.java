/*
 * Common shape of a declaration: its name, original, container and visitor dispatch.
 */
package com.ixrara.libchecker;

public interface DeclarationDescriptor extends Annotated {
    DeclarationDescriptor getOriginal();

    DeclarationDescriptor getContainingDeclaration();

    Name getName();

    <R, D> R accept(DeclarationVisitor<R, D> visitor, D d);
}
