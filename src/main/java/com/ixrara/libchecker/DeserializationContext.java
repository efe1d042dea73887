/*
 * Holds what is needed to deserialize one class descriptor: name resolver, type table,
 * version-requirement table, metadata version and containing declaration. The constructor builds
 * an f72 member scope chained to a parent scope, then a t11 type deserializer, and passes this
 * context to both. copy makes a child context for a nested descriptor. The child keeps the same
 * outer context and container and uses this context's scope as its parent. copy$default lets a
 * caller reuse any of the four tables from this context.
 */
package com.ixrara.libchecker;

import java.util.List;

public final class DeserializationContext {
    public final ov outerContext;
    public final v51 nameResolver;
    public final hs classDescriptor;
    public final f82 typeTable;
    public final qb2 versionRequirementTable;
    public final x9 metadataVersion;
    public final yv containingDeclaration;
    public final f72 membersScope;
    public final t11 typeDeserializer;

    public DeserializationContext(ov outerContext, v51 nameResolver, hs classDescriptor, f82 typeTable, qb2 versionRequirementTable, x9 metadataVersion, yv containingDeclaration, f72 parentScope, List<xg1> typeParameters) {
        String c;
        this.outerContext = outerContext;
        this.nameResolver = nameResolver;
        this.classDescriptor = classDescriptor;
        this.typeTable = typeTable;
        this.versionRequirementTable = versionRequirementTable;
        this.metadataVersion = metadataVersion;
        this.containingDeclaration = containingDeclaration;
        // Labels the scope with the class name, e.g. Deserializer for "Foo" for a class named Foo.
        String name = f2.n("Deserializer for \"").append(classDescriptor.getName()).append('\"').toString();
        String str = "[container not found]";
        // The container label falls back to the fixed text when there is no containing declaration
        // or when its c() returns null.
        if (containingDeclaration != null && (c = containingDeclaration.c()) != null) {
            str = c;
        }
        // typeDeserializer is still null while the f72 constructor runs, because it is only
        // assigned after this.
        this.membersScope = new f72(this, parentScope, typeParameters, name, str);
        this.typeDeserializer = new t11(this);
    }

    /**
     * Mask bits 4, 8, 16 and 32 copy this context's nameResolver, typeTable,
     * versionRequirementTable and metadataVersion. Unset bits pass the given arguments. For example, mask 12
     * copies the first two.
     */
    public static DeserializationContext copy$default(DeserializationContext context, hs descriptor, List list, v51 nameResolver, f82 typeTable, qb2 versionRequirementTable, x9 metadataVersion, int mask) {
        return context.copy(descriptor, list, (mask & 4) != 0 ? context.nameResolver : nameResolver, (mask & 8) != 0 ? context.typeTable : typeTable,
                (mask & 16) != 0 ? context.versionRequirementTable : versionRequirementTable, (mask & 32) != 0 ? context.metadataVersion : metadataVersion);
    }

    public final DeserializationContext copy(hs descriptor, List<xg1> typeParameterProtos, v51 nameResolver, f82 typeTable, qb2 versionRequirementTable, x9 metadataVersion) {
        // The given version requirement table is only taken for metadata version 1.4 and later
        DeserializationContext deserializationContext = new DeserializationContext(this.outerContext, nameResolver, descriptor, typeTable, (metadataVersion.b == 1 && metadataVersion.c >= 4) ? versionRequirementTable : this.versionRequirementTable, metadataVersion, this.containingDeclaration, this.membersScope, typeParameterProtos);
        return deserializationContext;
    }
}
