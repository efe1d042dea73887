/*
 * On install, shows the given custom end icon and clears both click and long-click listeners, so
 * tapping the icon triggers nothing from this delegate.
 */
package com.ixrara.libchecker;

import com.google.android.material.textfield.TextInputLayout;

public class NoneEndIconDelegate extends EndIconBehavior {

  public NoneEndIconDelegate( TextInputLayout textInputLayout, int customEndIcon ) {
    super( textInputLayout, customEndIcon );
  }

  @Override
  public void onInstall() {
    textInputLayout.setEndIconDrawable( endIcon );
    textInputLayout.setEndIconOnClickListener( null );
    textInputLayout.setEndIconOnLongClickListener( null );
  }
}
