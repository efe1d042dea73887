/*
 * Callbacks notified when a count, a text value or an index changes.
 */
package com.ixrara.libchecker;

public interface ValueListener {
   void onCountChanged(int i);

   void onTextChanged(String str);

   void onIndexChanged(int i);
}
