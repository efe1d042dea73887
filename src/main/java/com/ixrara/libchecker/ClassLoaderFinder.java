/*
 * Finds class binaries through a given ClassLoader. Lookups by class id and by Java class model
 * both reduce to a binary class name handed to resolveClass. resolveClass returns a Found result
 * only when the class loads and LoadedKotlinClass.create accepts it, and null otherwise. Built-ins
 * streams come from resources, and only for names under the built-ins package.
 */
package com.ixrara.libchecker;

import java.io.InputStream;

public final class ClassLoaderFinder implements ClassBinaryFinder {
   public final ClassLoader classLoader;
   public final ResourceStreamLoader fileReader;

   public ClassLoaderFinder(ClassLoader classLoader) {
      this.classLoader = classLoader;
      this.fileReader = new ResourceStreamLoader();
   }

   @Override
   public InputStream openBuiltInsStream(AnnotationClass fqName) {
      if (fqName.startsWith(BuiltInNames.PACKAGE_NAME)) {
         return this.fileReader.load(BuiltInsProtocol.INSTANCE.filePathFor(fqName));
      } else {
         return null;
      }
   }

   @Override
   public ClassBinaryFinder.Lookup findByClassId(ClassIdentifier classId) {
      // 嵌套类以 '$' 分隔
      String name = Strings.replaceChar(classId.relativeName().asString(), '.', '$', false, 4);
      // For package a.b and relative name Outer.Inner this gives a.b.Outer$Inner; a root package
      // adds no prefix.
      return resolveClass(!classId.packageName().isRoot() ? classId.packageName() + "." + name : name);
   }

   @Override
   public ClassBinaryFinder.Lookup findByJavaClass(JavaClassModel javaClass) {
      AnnotationClass fqName = javaClass.fqName();
      // A missing name at either step yields null without any attempt to load a class.
      if (fqName != null) {
         String name = fqName.asString();
         if (name != null) {
            return resolveClass(name);
         }
      }

      return null;
   }

   public final ClassBinaryFinder.Lookup resolveClass(String name) {
      Class<?> loaded = zf.U(this.classLoader, name);
      ClassBinaryFinder.Lookup result = null;
      if (loaded != null) {
         LoadedKotlinClass kotlinClass = LoadedKotlinClass.create(loaded);
         if (kotlinClass != null) {
            result = new ClassBinaryFinder.Lookup.Found(kotlinClass, null, 2);
         }
      }

      return result;
   }
}
