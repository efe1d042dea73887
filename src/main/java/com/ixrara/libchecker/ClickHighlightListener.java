package com.ixrara.libchecker;

import android.view.View;

import androidx.core.content.ContextCompat;
import com.belrevio.everylinks.R;

/**
 * Puts the key panel into long-press mode: long press on, continuous off, the long-press label
 * highlighted, the other two white and the frequency row hidden.
 */
public class ClickHighlightListener implements View.OnClickListener {

  public final KeyboardEditor editor;

  public ClickHighlightListener(KeyboardEditor editor) {
    this.editor = editor;
  }

  @Override
  public void onClick(View v) {
    editor.longPress = true;
    editor.continuous = false;
    editor.longPressModeText.setTextColor(
        ContextCompat.getColor(editor.activity, R.color.color_tab_selected));
    editor.continuousModeText.setTextColor(
        ContextCompat.getColor(editor.activity, android.R.color.white));
    editor.clickModeText.setTextColor(
        ContextCompat.getColor(editor.activity, android.R.color.white));
    editor.frequencyLayout.setVisibility(View.GONE);
  }


}
