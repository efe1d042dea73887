/*
 * Provider that reads the item at a fixed index from its source on every get(), so it reflects the
 * list as it is at that moment; super(0) sets arity zero.
 */
package com.ixrara.libchecker;

public final class ListItemProvider extends ArityFunction implements Provider {
   public final ItemSource items;
   public final int index;

   public ListItemProvider(ItemSource items, int index) {
      super(0);
      this.items = items;
      this.index = index;
   }

   @Override
   public Object get() {
      return this.items.getItems().get(this.index);
   }
}
