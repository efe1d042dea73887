/*
 * Typed resource contract: size, resource class, value access, and release through recycle().
 */
package com.ixrara.libchecker;

public interface RecyclableResource<Z> {
   int getSize();

   Class<Z> getResourceClass();

   Z get();

   void recycle();
}
