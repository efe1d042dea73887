/*
 * Bundles an extension registry with typed extension handles for annotation lists attached to
 * class, constructor, function, property, enum entry, parameter, type and type parameter messages.
 * It also holds one single-value handle on property messages. The object only stores these
 * handles, and readers pick the one matching the message type they hold.
 */
package com.ixrara.libchecker;

import java.util.List;

public class ProtoIndexes {

    public final ExtensionRegistry context;
    public final GeneratedMessage.Extension<PropertyProto, AnnotationProto.Argument.Value> enumEntriesIndex;
    public final GeneratedMessage.Extension<ConstructorProto, List<AnnotationProto>> functionsByName;
    public final GeneratedMessage.Extension<PropertyProto, List<AnnotationProto>> constructorsByName;
    public final GeneratedMessage.Extension<ClassProto, List<AnnotationProto>> propertiesByName;
    public final GeneratedMessage.Extension<FunctionProto, List<AnnotationProto>> typeAliasesByName;
    public final GeneratedMessage.Extension<PropertyProto, List<AnnotationProto>> nestedClassesByName;
    public final GeneratedMessage.Extension<PropertyProto, List<AnnotationProto>> enumEntriesByName;
    public final GeneratedMessage.Extension<EnumEntryProto, List<AnnotationProto>> functionsByReceiver;
    public final GeneratedMessage.Extension<ValueParameterProto, List<AnnotationProto>> propertiesByReceiver;
    public final GeneratedMessage.Extension<TypeProto, List<AnnotationProto>> typeAliasesByReceiver;
    public final GeneratedMessage.Extension<TypeParameterProto, List<AnnotationProto>> nestedClassesByReceiver;

    /**
     * Arguments are stored by position, not by field name. f1 to f3 go to functionsByName,
     * propertiesByName and typeAliasesByName. The three property lists f4, f5 and f6 go to
     * nestedClassesByName, enumEntriesByName and constructorsByName in that order, and f8 goes to
     * enumEntriesIndex. Callers must pass the property lists in this order, because their types
     * cannot tell them apart.
     */
    public ProtoIndexes(
            ExtensionRegistry registry,
            GeneratedMessage.Extension<PackageProto, Integer> packageExtension,
            GeneratedMessage.Extension<ConstructorProto, List<AnnotationProto>> f1,
            GeneratedMessage.Extension<ClassProto, List<AnnotationProto>> f2,
            GeneratedMessage.Extension<FunctionProto, List<AnnotationProto>> f3,
            GeneratedMessage.Extension<PropertyProto, List<AnnotationProto>> f4,
            GeneratedMessage.Extension<PropertyProto, List<AnnotationProto>> f5,
            GeneratedMessage.Extension<PropertyProto, List<AnnotationProto>> f6,
            GeneratedMessage.Extension<EnumEntryProto, List<AnnotationProto>> f7,
            GeneratedMessage.Extension<PropertyProto, AnnotationProto.Argument.Value> f8,
            GeneratedMessage.Extension<ValueParameterProto, List<AnnotationProto>> f9,
            GeneratedMessage.Extension<TypeProto, List<AnnotationProto>> f10,
            GeneratedMessage.Extension<TypeParameterProto, List<AnnotationProto>> f11
    ) {
        this.functionsByName = f1;
        this.propertiesByName = f2;
        this.typeAliasesByName = f3;
        this.nestedClassesByName = f4;
        this.enumEntriesByName = f5;
        this.constructorsByName = f6;
        this.functionsByReceiver = f7;
        this.enumEntriesIndex = f8;
        this.propertiesByReceiver = f9;
        this.typeAliasesByReceiver = f10;
        this.nestedClassesByReceiver = f11;
        this.context = registry;
    }
}
