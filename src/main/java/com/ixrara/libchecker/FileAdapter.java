/*
 * Binds File items to rows that show each file's name, highlighting one row position with an
 * accent stroke and accent text. selectedPosition holds that position. setSelectedPosition
 * notifies the old and new rows with payloads 901 and 900, which route to the payload convert, so
 * only background and text color are restyled. setList resets the selection to the first row
 * before the new data is bound.
 */
package com.ixrara.libchecker;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.belrevio.everylinks.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FileAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
   public final int selectedPayload;
   public final int unselectedPayload;
   public int selectedPosition;

   public FileAdapter() {
      super(R.layout.item_keyboard_my, new ArrayList<>());
      this.selectedPayload = 900;
      this.unselectedPayload = 901;
      this.selectedPosition = 0;
   }

   public final Drawable createBackground(boolean isSelected) {
      // Both states share the fill, 5dp corners and 1dp stroke converted to pixels; only the
      // stroke color differs, accent when selected and gray otherwise.
      Integer strokeWidth = 1;
      Integer cornerRadius = 5;
      Drawable background;
      if (isSelected) {
         background = (new DrawableCreator.Builder()).setCornersRadius(DensityUtils.dpToPx(cornerRadius)).setSolidColor(Color.parseColor("#616576")).setStrokeColor(getContext().getColor(R.color.color_accent_main)).setStrokeWidth(DensityUtils.dpToPx(strokeWidth)).build();
      } else {
         background = (new DrawableCreator.Builder()).setCornersRadius(DensityUtils.dpToPx(cornerRadius)).setSolidColor(Color.parseColor("#616576")).setStrokeColor(Color.parseColor("#707176")).setStrokeWidth(DensityUtils.dpToPx(strokeWidth)).build();
      }

      return background;
   }

   public final boolean setSelectedPosition(int position) {
      // Returns false without notifying when the position is unchanged; otherwise it restyles the
      // previous row as unselected and the new one as selected.
      int previous = this.selectedPosition;
      if (position != previous) {
         this.selectedPosition = position;
         this.notifyItemChanged(previous, this.unselectedPayload);
         this.notifyItemChanged(this.selectedPosition, this.selectedPayload);
         return true;
      }
      return false;
   }

   @Override
   public void convert(BaseViewHolder holder, File file) {
      // Selection is judged by adapter position, so the highlight follows positions, not files.
      int position = holder.getAdapterPosition();
      holder.getView(R.id.item_root_view).setBackground(this.createBackground(position == this.selectedPosition));
      TextView name = (TextView) holder.getView(R.id.tv_keyboard_name);
      name.setText(file.getName());
      name.setTextColor(this.getTextColor(position == this.selectedPosition));
   }

   @Override
   public void convert(BaseViewHolder holder, File item, List<?> payloads) {
      // Each payload restyles the row again, so with several payloads the last one decides; a
      // payload that is not an Integer equal to selectedPayload styles the row as unselected.
      for (Object payload : payloads) {
         View background = holder.getView(R.id.item_root_view);
         Integer code = payload instanceof Integer ? (Integer) payload : null;
         background.setBackground(this.createBackground(code != null && code == this.selectedPayload));
         TextView name = (TextView) holder.getView(R.id.tv_keyboard_name);
         name.setTextColor(this.getTextColor(code != null && code == this.selectedPayload));
      }
   }

   @Override
   public void setList(java.util.Collection<? extends File> data) {
      // Reset before super.setList so that rows bound for the new list see position 0 as selected.
      this.selectedPosition = 0;
      super.setList(data);
   }

   public final int getTextColor(boolean isSelected) {
      int color;
      if (isSelected) {
         color = getContext().getColor(R.color.color_accent_main);
      } else {
         color = getContext().getColor(R.color.white);
      }

      return color;
   }
}
