package com.ixrara.libchecker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A button of the floating menu's expanded face: an icon over a short label.
 */
public final class FloatButtonView extends LinearLayout {
    public final ImageView iconView;
    public final TextView textView;

    public FloatButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is not used: the view styles itself
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setIconAndText(int iconRes, String text) {
        iconView.setImageResource(iconRes);
        textView.setText(text);
    }
}
