package com.ixrara.libchecker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the network delay of the session in ms, green up to 60 ms, yellow up to 150 ms, red above. A delay not
 * yet measured (negative) shows "--".
 */
public final class NetworkDelayView extends AppCompatTextView {
    public int delayMs = -1;

    public NetworkDelayView(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is not used: the view styles itself
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        setCurrentNetworkDelayMs(-1);
    }

    public void setCurrentNetworkDelayMs(int ms) {
        this.delayMs = ms;
        if (ms < 0) {
            setText("--");
            setTextColor(Color.WHITE);
            return;
        }
        setText(ms + "ms");
        if (ms <= 60) {
            setTextColor(Color.parseColor("#FF3DDC84"));
        } else if (ms <= 150) {
            setTextColor(Color.parseColor("#FFFFC107"));
        } else {
            setTextColor(Color.parseColor("#FFFF5252"));
        }
    }
}
