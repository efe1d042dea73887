package com.ixrara.libchecker;

import java.util.Collection;
import java.util.Objects;

public interface ItemSource {
   Collection<DeclarationItem> getItems(ItemKindFilter kindFilter, UnaryFunction<? super ItemName, Boolean> nameFilter);

   ClassifierItem getClassifier(ItemName name, LookupPoint location);

   public final static class Defaults {
      // Bit 1 of the mask selects the default kind filter, bit 2 the accept-all name filter.
      public static Collection queryItems(
         ItemSource source, ItemKindFilter params, UnaryFunction filter, int mask, Object marker
      ) {
         // With bit 1 set, the given kind filter is replaced by ALL.
         if ((mask & 1) != 0) {
            params = ItemKindFilter.ALL;
         }

         UnaryFunction objectType;
         if ((mask & 2) != 0) {
            Objects.requireNonNull(MemberFilters.COMPANION);
            objectType = MemberFilters.Companion.AcceptAll.INSTANCE;
         } else {
            // Without bit 2, the given name filter is passed on to getItems.
            objectType = filter;
         }

         return source.getItems(params, objectType);
      }
   }
}
