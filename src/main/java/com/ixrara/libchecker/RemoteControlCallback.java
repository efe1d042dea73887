package com.ixrara.libchecker;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.belrevio.everylinks.R;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;
import com.belrevio.everylinks.entity.JVkeyBean;
import com.belrevio.everylinks.ui.remote.RemoteControlActivity;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

/**
 * Observer whose behaviour is chosen by kind. 0 and 1 update the shown display, 2 toggles flJklayout,
 * and 3 sets keyboard alpha. 4 handles a typed command pair, and any other kind sends a formatted
 * text command.
 */
public final class RemoteControlCallback implements Observer<Object> {
    public final int kind;
    public final RemoteControlActivity activity;

    public RemoteControlCallback(RemoteControlActivity remoteControlActivity, int i) {
        this.kind = i;
        this.activity = remoteControlActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        if (kind == 0) {
            // Kind 0 expects a Pair (display count, shown display) and kind 1 an Integer. A wrong
            // payload type fails the cast with ClassCastException.
            this.activity.controlModel().getDisplayInfo().setValue((Pair<Integer, Integer>) obj);
            return;
        }
        if (kind == 1) {
            this.activity.remoteInputSender.sendCurrentDisplay((Integer) obj);
            return;
        }
        if (kind == 2) {
            Boolean hidden = (Boolean) obj;
            FrameLayout flJklayout = activity.getBinding().flJklayout;
            // True hides flJklayout and false shows it.
            // Visibility is only set when it differs from the current value.
            if (hidden) {
                if (flJklayout.getVisibility() != View.GONE) {
                    flJklayout.setVisibility(View.GONE);
                    return;
                }
                return;
            } else {
                if (flJklayout.getVisibility() != View.VISIBLE) {
                    flJklayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
        }
        if (kind == 3) {
            Integer alpha = (Integer) obj;
            KeyboardEditor keyboardEditor = activity.virtualKeyboard;
            // Without a virtual keyboard the alpha value is dropped silently.
            if (keyboardEditor == null) {
                return;
            }
            keyboardEditor.setKeyboardAlpha(alpha);
            return;
        }
        if (kind != 4) {
            String message = (String) obj;
            // The message is formatted first and then encoded as UTF-8 before sending.
            byte[] bytes = CommonUtils.encodeMessage(message).getBytes(StandardCharsets.UTF_8);
            activity.sendToPeer(bytes, true);
            return;
        }
        Pair command = (Pair) obj;
        // Every typed command first hides the full text keyboard and clears the handler content,
        // even when the type is not recognised.
        if (activity.getBinding().fullTextKeyboard.getVisibility() != View.GONE) {
            activity.getBinding().fullTextKeyboard.setVisibility(View.GONE);
        }
        activity.getBinding().layoutHandlerContent.removeAllViews();
        // The payload is nested as (type, (title, content)). Types 1 and 2 read content as JSON
        // keys or handle data, type 3 shows an empty keyboard, and other types stop here.
        int type = ((Number) command.getFirst()).intValue();
        Pair pair = (Pair) command.getSecond();
        String title = (String) pair.getFirst();
        String content = (String) pair.getSecond();
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    activity.getBinding().flJklayout.setVisibility(View.VISIBLE);
                    KeyboardEditor keyboardEditor2 = activity.virtualKeyboard;
                    if (keyboardEditor2 == null) {
                        return;
                    }
                    keyboardEditor2.showKeyboard(Collections.emptyList());
                    return;
                }
                return;
            }
            String string = activity.getString(R.string.handle);
            // A title containing this string resource selects virtual handles instead of a key
            // list. Type 2 passes true to loadGamepad, and type 1 passes false.
            if (title.contains(string)) {
                activity.loadGamepad(content, true);
                return;
            } else {
                activity.getBinding().flJklayout.setVisibility(View.VISIBLE);
                // content must be a JSON array of JVkeyBean. Type 2 shows it on the keyboard,
                // while type 1 loads it through showKeyboardOverlay.
                List list = parseKeys(content);
                KeyboardEditor keyboardEditor3 = activity.virtualKeyboard;
                if (keyboardEditor3 != null && list != null) {
                    keyboardEditor3.showKeyboard(list);
                }
                return;
            }
        }
        String string2 = activity.getString(R.string.handle);
        if (title.contains(string2)) {
            activity.loadGamepad(content, false);
        } else {
            activity.getBinding().flJklayout.setVisibility(View.VISIBLE);
            List list = parseKeys(content);
            KeyboardEditor keyboardEditor4 = activity.virtualKeyboard;
            if (keyboardEditor4 != null && list != null) {
                keyboardEditor4.showKeyboardOverlay(list);
            }
        }
    }

    /** The layout's keys, or null (with a toast) when the text is not a JSON array of JVkeyBean. */
    private static List parseKeys(String content) {
        try {
            return (List) GsonUtils.fromJson(content, GsonUtils.getListType(JVkeyBean.class));
        } catch (JsonParseException | IllegalStateException e) {
            ToastUtils.showShort("当前选择的键盘异常");
            return null;
        }
    }
}
