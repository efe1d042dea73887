/*
 * Builds a view's outline from the chip's drawable, so the elevation shadow and clipping follow
 * the chip's shape.
 */
package com.ixrara.libchecker;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public class ChipOutlineProvider extends ViewOutlineProvider {
  public final Chip chip;

  public ChipOutlineProvider(Chip chip) {
    this.chip = chip;
  }

  @TargetApi(21)
  @Override
  public void getOutline(View view, Outline outline) {
    ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
    if (chipDrawable != null) {
      chipDrawable.getOutline(outline);
    } else {
      // With no drawable there is no shape to copy, so a fully transparent outline keeps any
      // shadow from showing.
      outline.setAlpha(0.0f);
    }
  }
}
