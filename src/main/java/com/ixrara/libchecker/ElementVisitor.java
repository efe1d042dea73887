/*
 * Visitor over declaration elements, with one method per element kind. Each method receives the
 * element together with a caller-supplied value of type D and returns R, so an implementation
 * chooses the result for each kind.
 */
package com.ixrara.libchecker;

public interface ElementVisitor<R, D> {
   R visitPackageFragment(PackageFragmentElement element, D data);

   R visitClass(ClassElement element, D data);

   R visitTypeAlias(TypeAliasElement element, D data);

   R visitProperty(PropertyElement element, D data);

   R visitModule(ModuleElement element, D data);

   R visitFunction(FunctionElement element, D data);

   R visitConstructor(q90 element, D data);

   R visitTypeParameter(TypeParameterElement element, D data);

   R visitValueParameter(ValueParameterElement element, D data);

   R visitPropertyGetter(PropertyGetterElement element, D data);

   R visitPropertySetter(PropertySetterElement element, D data);

   R visitReceiverParameter(ReceiverParameterElement element, D data);

   R visitVariable(ResponseType element, D data);
}
