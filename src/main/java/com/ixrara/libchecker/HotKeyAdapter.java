/*
 * List adapter for hot-key items that highlights one selected row and shows a collect toggle on
 * each row. A full bind draws every view from the item and selectedPosition. Later changes go
 * through notifyItemChanged with integer payloads, which the payload bind applies either to the
 * background and name colour or to the collect views alone. setSelectedPosition,
 * updateCollectState and setList are the entry points that emit these payloads or reset the
 * selection.
 */
package com.ixrara.libchecker;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.core.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevio.everylinks.R;
import com.belrevio.everylinks.bean.HotKeyDetailData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

public final class HotKeyAdapter extends BaseQuickAdapter<HotKeyDetailData, BaseViewHolder> {

    /**
     * Payload values 900 to 903 tell the payload bind which partial update to apply: highlight,
     * un-highlight, collected, or not collected.
     */
    public final int PAYLOAD_ITEM_SELECTED = 900;

    public final int PAYLOAD_PREVIOUS_SELECTED = 901;

    public final int PAYLOAD_COLLECT_ON = 902;

    public final int PAYLOAD_COLLECT_OFF = 903;

    /**
     * Starts at 0, so the first item is highlighted until another one is picked; setList resets
     * it to 0.
     */
    public int selectedPosition = 0;

    public HotKeyAdapter() {
        super(R.layout.item_hot_key, new ArrayList<>());
        // Registers the collect area for child-click callbacks.
        addChildClickViewIds(R.id.ll_collect);
    }

    public final int getTextColor(boolean isSelectedItem) {
        // The selected row uses the main red colour; every other row uses white.
        return isSelectedItem ? getContext().getColor(R.color.base_color_main_red) : getContext().getColor(R.color.white);
    }

    public final Drawable createItemBackground(boolean isSelectedItem) {
        // Both backgrounds share the same radius, fill and stroke width. Only the stroke colour
        // marks the selected row.
        return isSelectedItem ?
                new DrawableCreator.Builder()
                        .setCornersRadius(DensityUtils.dpToPx(5))
                        .setSolidColor(Color.parseColor("#616576"))
                        .setStrokeColor(ContextCompat.getColor(getContext(), R.color.base_color_main_red))
                        .setStrokeWidth(DensityUtils.dpToPx(1))
                        .build() :
                new DrawableCreator.Builder()
                        .setCornersRadius(DensityUtils.dpToPx(5))
                        .setSolidColor(Color.parseColor("#616576"))
                        .setStrokeColor(Color.parseColor("#707176"))
                        .setStrokeWidth(DensityUtils.dpToPx(1))
                        .build();
    }

    public final void setSelectedPosition(int newPosition) {
        // Re-selecting the current row does nothing. Otherwise two rows are refreshed: moving from
        // 2 to 5 sends 901 to row 2 and 900 to row 5.
        if (newPosition != selectedPosition) {
            int previousPosition = selectedPosition;
            selectedPosition = newPosition;

            notifyItemChanged(previousPosition, PAYLOAD_PREVIOUS_SELECTED);
            notifyItemChanged(selectedPosition, PAYLOAD_ITEM_SELECTED);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, HotKeyDetailData item) {
        int currentPosition = holder.getAdapterPosition();

        View llContent = holder.getView(R.id.ll_body);
        // The highlight is decided by comparing the holder's adapter position with
        // selectedPosition.
        Drawable itemBackground = createItemBackground(currentPosition == selectedPosition);
        llContent.setBackground(itemBackground);

        TextView tvHotKeyName = (TextView) holder.getView(R.id.tv_hotkey_name);
        tvHotKeyName.setText(item.getHotkeyName());
        tvHotKeyName.setTextColor(Color.WHITE);
        tvHotKeyName.setTextSize(14f);

        int textColor = getTextColor(currentPosition == selectedPosition);
        // This selection-based colour replaces the white set just above.
        tvHotKeyName.setTextColor(textColor);

        View llCollect = holder.getView(R.id.ll_collect);
        llCollect.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dpToPx(10.5))
                .setSolidColor(Color.parseColor("#2B000000"))
                .build());

        TextView tvCollect = (TextView) holder.getView(R.id.tv_collect);
        // The state-list colour and drawable let the selected flag alone switch the collect views
        // between their selected and unselected variants.
        ColorStateList textColorStateList = new DrawableCreator.Builder()
                .setSelectedTextColor(ContextCompat.getColor(tvCollect.getContext(), R.color.base_color_main_red))
                .setUnSelectedTextColor(Color.parseColor("#99FFFFFF"))
                .buildTextColor();
        tvCollect.setTextColor(textColorStateList);
        tvCollect.setTextSize(12f);

        ImageView ivCollect = (ImageView) holder.getView(R.id.iv_collect);
        Drawable collectBackground = new DrawableCreator.Builder()
                .setSelectedDrawable(ContextCompat.getDrawable(ivCollect.getContext(), R.drawable.ic_selector_collect_filled))
                .setUnSelectedDrawable(ContextCompat.getDrawable(ivCollect.getContext(), R.drawable.ic_selector_collect))
                .build();
        ivCollect.setBackground(collectBackground);

        // Collect state comes from the item, so a full rebind reverts any payload-only change that
        // the item does not reflect.
        holder.getView(R.id.tv_collect).setSelected(item.isCollect());
        holder.getView(R.id.iv_collect).setSelected(item.isCollect());
    }

    @Override
    public void convert(BaseViewHolder holder, HotKeyDetailData item, List<?> payloads) {
        // Payloads are applied in order, and values other than the four constants are ignored.
        // This bind reads only the payload, not selectedPosition or the item.
        for (Object payload : payloads) {
            if (!(payload instanceof Integer) ||
                    (Integer) payload != PAYLOAD_ITEM_SELECTED && (Integer) payload != PAYLOAD_PREVIOUS_SELECTED) {
                if ((payload instanceof Integer) &&
                        ((Integer) payload == PAYLOAD_COLLECT_ON || (Integer) payload == PAYLOAD_COLLECT_OFF)) {
                    holder.getView(R.id.tv_collect).setSelected((Integer) payload == PAYLOAD_COLLECT_ON);
                    holder.getView(R.id.iv_collect).setSelected((Integer) payload == PAYLOAD_COLLECT_ON);
                }
            } else {
                View itemBackground = holder.getView(R.id.ll_body);
                itemBackground.setBackground(createItemBackground((Integer) payload == PAYLOAD_ITEM_SELECTED));

                TextView tvHotKeyName = (TextView) holder.getView(R.id.tv_hotkey_name);
                int textColor = getTextColor((Integer) payload == PAYLOAD_ITEM_SELECTED);
                tvHotKeyName.setTextColor(textColor);
            }
        }
    }

    @Override
    public void setList(java.util.Collection<? extends HotKeyDetailData> data) {
        // Resetting before the base setList makes the new rows bind with row 0 highlighted.
        selectedPosition = 0;
        super.setList(data);
    }

    public final void updateCollectState(int position, boolean isCollect) {
        // Only triggers a payload bind; the item's isCollect value is not changed here.
        if (isCollect) {
            notifyItemChanged(position, PAYLOAD_COLLECT_ON);
        } else {
            notifyItemChanged(position, PAYLOAD_COLLECT_OFF);
        }
    }
}
