/*
 * Package fragment for a given module and name whose member scope is always the shared empty
 * scope, so lookups in it find nothing.
 */
package com.ixrara.libchecker;

public final class LazyPackageFragment extends PackageFragmentBase {
   public LazyPackageFragment(ModuleElement module, AnnotationClass fqName) {
      super(module, fqName);
   }

   @Override
   public DeclarationScope memberScope() {
      return DeclarationScope.Empty.INSTANCE;
   }
}
