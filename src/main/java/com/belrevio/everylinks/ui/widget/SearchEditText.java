/*
 * Adds debouncing to an EditText. Each edit cancels any pending searchRunnable and re-posts it
 * 1000 ms later, so the listener fires only after a second without changes. It fires only when the
 * text differs from lastText, the value last delivered. Detaching removes the pending callback.
 */
package com.belrevio.everylinks.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SearchEditText extends AppCompatEditText {

    public OnTextChangedListener listener;
    public String lastText = "";

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(searchRunnable);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        removeCallbacks(searchRunnable);
        // Re-posting on every change restarts the one-second wait, so a burst of typing produces a
        // single check at the end.
        postDelayed(searchRunnable, 1000);
    }

    public Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            if (null != listener) {
                String current = getText().toString();
                // Skips delivery when the text matches the last delivered value. For example,
                // after "a" is delivered, typing "ab" and then deleting back to "a" within a
                // second produces no callback.
                if (lastText == current || (lastText != null && current != null
                        && lastText.length() == current.length() && lastText.equals(current))) {
                    return;
                }
                // lastText is updated before the callback, so a listener that reads lastText sees
                // the new value.
                lastText = getText().toString();
                listener.onTextChanged(lastText);
            }
        }
    };

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.listener = listener;
    }

    public interface OnTextChangedListener {
        void onTextChanged(String text);
    }
}
