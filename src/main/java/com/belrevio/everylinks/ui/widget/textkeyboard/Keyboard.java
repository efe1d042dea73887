/*
 * A keyboard key view that turns touches into key events for the keyboard view it is given as
 * listener. On a press it applies any active shift, ctrl, alt and meta modifiers, may place and
 * show a preview popup above itself, and sends the mapped key-down. On release it hides the
 * preview and sends the mapped key-up, or a fixed code sequence for two shortcut codes, then calls
 * onKeyUp. The code comes from a styled attribute or, failing that, from a one-character label,
 * and a small set of codes keeps the plain text view touch handling instead.
 */
package com.belrevio.everylinks.ui.widget.textkeyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.VibrateUtils;

import com.ixrara.libchecker.FeatureFlags;
import com.ixrara.libchecker.KeyboardListener;
import com.belrevio.everylinks.R;
import com.belrevio.everylinks.ui.widget.DLKeyboardView;

import java.util.Arrays;
import java.util.List;

public class Keyboard extends AppCompatTextView {

    /**
     * Key code passed through the key mapper; a few negative values mark special keys handled
     * below, such as the two shortcut codes and those left to default touch handling.
     */
    public int code;
    /**
     * Must be a DLKeyboardView when set, since every touch branch casts it to that type; while it
     * is null a non-special key only toggles its pressed state.
     */
    public KeyboardListener listener;
    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DLKeyboard, 0, 0);
        // Reads the first attribute of the DLKeyboard styleable as the code, with 0 meaning none
        // was given.
        code = ta.getInt(0, 0);
        // fall back to the byte of a single-character label
        if (code == 0 && getText().toString().length() == 1) {
            // The byte comes from the label encoded in the platform default charset: 'a' gives 97,
            // while a character encoded in several bytes yields only its first byte, which can be
            // negative.
            code = (int) getText().toString().getBytes()[0];
        }
        ta.recycle();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // these keys keep the default touch handling
        List<Integer> spKeys = Arrays.asList(-1, -3, -1004, -1002, -1008, -1019, -1017, -1010, -1011);
        // Such keys return whatever the text view's own handling returns and never reach the
        // listener, so no modifier, preview or key event is produced for them here.
        if (spKeys.contains(code)) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                if (listener != null) {
                    if (FeatureFlags.isVibrationEnabled()) {
                        VibrateUtils.vibrate(50L);
                    }
                    // The cast throws ClassCastException if the listener is any other
                    // KeyboardListener implementation.
                    DLKeyboardView keyboardView = (DLKeyboardView) listener;
                    // Active modifiers are applied in the order shift, ctrl, alt, meta, and only
                    // for codes the key mapper reports as modifiable, before the key-down goes out
                    // at the end of this branch.
                    if (keyboardView.keyMapper.isModifiable(code)) {
                        if (keyboardView.shiftOn) {
                            keyboardView.applyModifier(keyboardView.shiftKey);
                        }
                        if (keyboardView.ctrlOn) {
                            keyboardView.applyModifier(keyboardView.ctrlKey);
                        }
                        if (keyboardView.altOn) {
                            keyboardView.applyModifier(keyboardView.altKey);
                        }
                        if (keyboardView.metaOn) {
                            keyboardView.applyModifier(keyboardView.metaKey);
                        }
                    }
                    int keyboardType = keyboardView.keyboardType;
                    // show the key preview above the pressed key
                    if (keyboardType != 1003 && keyboardType != 1005 && !Arrays.asList(-1, -5, 32, -1007, -1020,
                            -1016, -1018, -1002, -1001, -3, -4, -1008, -1017, -1019, -1004, -1010, -1011).contains(code)) {
                        keyboardView.keyPreview.setText(getText().toString());
                        int[] location = new int[2];
                        // The preview's screen position is taken once, on the first press that
                        // shows it, and reused as the origin for every later horizontal offset.
                        if (keyboardView.previewLocation == null) {
                            keyboardView.previewLocation = new int[2];
                            keyboardView.keyPreview.getLocationOnScreen(keyboardView.previewLocation);
                        }
                        getLocationOnScreen(location);
                        View preview = keyboardView.keyPreview;
                        ViewGroup.LayoutParams lp = preview.getLayoutParams();
                        if (lp == null) {
                            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        // With a parent spec of 0 the width is unconstrained unless the layout
                        // params give an exact width; the height is exact only for a positive
                        // layout height, otherwise unconstrained so the measured height fits the
                        // content.
                        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
                        int heightSpec = lp.height > 0
                                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        preview.measure(widthSpec, heightSpec);
                        int previewHeight = preview.getMeasuredHeight();
                        // Centres a preview 80 dp wide over the key: with the key at x 300, width
                        // 100, 80 dp at 240 px and the preview origin at 0, the offset is 300 + 50
                        // - 120 - 0 = 230.
                        keyboardView.keyPreview.setTranslationX(location[0] + getWidth() / 2
                                - keyboardView.dpToPx(80.0F) / 2 - keyboardView.previewLocation[0]);
                        // Puts the preview's bottom a third of a key height above the key's top:
                        // key top 1500, preview height 200 and key height 150 give 1500 - 200 - 50
                        // = 1250.
                        keyboardView.keyPreview.setTranslationY(location[1] - previewHeight - getHeight() / 3);
                        keyboardView.setPopupVisible(keyboardView.keyPreview, true);
                    }
                    // The key-down is sent after any modifiers and whether or not the preview was
                    // shown.
                    keyboardView.sendKeyEvent(keyboardView.keyMapper.map(code, true), true);
                }
                break;
            // The preview is hidden on every up or cancel event, even when it was never shown.
            // Other actions are consumed with no effect.
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (listener != null) {
                    DLKeyboardView keyboardView = (DLKeyboardView) listener;
                    keyboardView.setPopupVisible(keyboardView.keyPreview, false);
                    // shortcut keys that type a fixed character sequence
                    if (code == -1005) {
                        keyboardView.sendCode(119);
                        keyboardView.sendCode(119);
                        keyboardView.sendCode(119);
                        keyboardView.sendCode(-2033);
                    } else if (code == -1006) {
                        keyboardView.sendCode(-2033);
                        keyboardView.sendCode(99);
                        keyboardView.sendCode(111);
                        keyboardView.sendCode(109);
                    } else {
                        keyboardView.sendKeyEvent(keyboardView.keyMapper.map(code, false), false);
                    }
                    keyboardView.onKeyUp(code);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (listener != null) {
                    DLKeyboardView keyboardView = (DLKeyboardView) listener;
                    keyboardView.setPopupVisible(keyboardView.keyPreview, false);
                    // A cancel sends the mapped key-up even for the two shortcut codes, so a
                    // cancelled press of either types none of its sequence.
                    keyboardView.sendKeyEvent(keyboardView.keyMapper.map(code, false), false);
                    keyboardView.onKeyUp(code);
                }
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view after
        // ACTION_DOWN.
        return true;
    }
}
