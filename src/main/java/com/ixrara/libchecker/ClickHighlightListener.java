package com.ixrara.libchecker;

import android.view.View;

/**
 * Puts the editor into editing mode. It ends dragging, recolors the title and both labels, and
 * hides the reset layout.
 */
public class ClickHighlightListener implements View.OnClickListener {

  public final KeyboardEditor editor;

  public ClickHighlightListener(KeyboardEditor editor) {
    this.editor = editor;
  }

  @Override
  public void onClick(View v) {
    editor.isEditing = true;
    editor.isDragging = false;
    editor.titleTextView.setTextColor(
        ThemeResources.ColorResolver.getColor(editor.activity, 2131099773));
    editor.opacityLabel.setTextColor(
        ThemeResources.ColorResolver.getColor(editor.activity, android.R.color.white));
    editor.sizeLabel.setTextColor(
        ThemeResources.ColorResolver.getColor(editor.activity, android.R.color.white));
    editor.resetLayout.setVisibility(View.GONE);
  }


}
