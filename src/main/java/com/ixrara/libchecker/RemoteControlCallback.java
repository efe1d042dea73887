package com.ixrara.libchecker;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.belrevio.everylinks.R;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;
import com.belrevio.everylinks.databinding.ActivityRemoteControlBinding;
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
        int i = this.kind;
        if (i == 0) {
            // Kind 0 expects a Pair (display count, shown display) and kind 1 an Integer. A wrong
            // payload type fails the cast with ClassCastException.
            this.activity.controlModel().getDisplayInfo().setValue((Pair<Integer, Integer>) obj);
            return;
        }
        if (i == 1) {
            this.activity.remoteInputSender.sendCurrentDisplay((Integer) obj);
            return;
        }
        if (i == 2) {
            BaseBindingActivity activity2 = this.activity;
            Boolean is_base64 = (Boolean) obj;
            FrameLayout flJklayout = ((ActivityRemoteControlBinding) activity2.getBinding()).flJklayout;
            // True hides flJklayout (8 is View.GONE) and false shows it (0 is View.VISIBLE).
            // Visibility is only set when it differs from the current value.
            if (is_base64.booleanValue()) {
                if (flJklayout.getVisibility() != 8) {
                    flJklayout.setVisibility(8);
                    return;
                }
                return;
            } else {
                if (flJklayout.getVisibility() != 0) {
                    flJklayout.setVisibility(0);
                    return;
                }
                return;
            }
        }
        if (i == 3) {
            RemoteControlActivity remoteControlActivity = this.activity;
            Integer alpha = (Integer) obj;
            KeyboardEditor keyboardEditor = remoteControlActivity.virtualKeyboard;
            // Without a virtual keyboard the alpha value is dropped silently.
            if (keyboardEditor == null) {
                return;
            }
            keyboardEditor.setKeyboardAlpha(alpha.intValue());
            return;
        }
        if (i != 4) {
            RemoteControlActivity remoteControlActivity2 = this.activity;
            String result_msg = (String) obj;
            // The message is formatted first and then encoded as UTF-8 before sending.
            byte[] bytes = CommonUtils.encodeMessage(result_msg).getBytes(StandardCharsets.UTF_8);
            remoteControlActivity2.sendToPeer(bytes, true);
            return;
        }
        RemoteControlActivity remoteControlActivity3 = this.activity;
        Pair cmd_type = (Pair) obj;
        // Every typed command first hides the full text keyboard and clears the handler content,
        // even when the type is not recognised.
        if (((ActivityRemoteControlBinding) remoteControlActivity3.getBinding()).fullTextKeyboard.getVisibility() != 8) {
            ((ActivityRemoteControlBinding) remoteControlActivity3.getBinding()).fullTextKeyboard.setVisibility(8);
        }
        ((ActivityRemoteControlBinding) remoteControlActivity3.getBinding()).layoutHandlerContent.removeAllViews();
        // The payload is nested as (type, (title, content)). Types 1 and 2 read content as JSON
        // keys or handle data, type 3 shows an empty keyboard, and other types stop here.
        int type = ((Number) cmd_type.getFirst()).intValue();
        Pair pair = (Pair) cmd_type.getSecond();
        String title = (String) pair.getFirst();
        String content = (String) pair.getSecond();
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    ((ActivityRemoteControlBinding) remoteControlActivity3.getBinding()).flJklayout.setVisibility(0);
                    KeyboardEditor keyboardEditor2 = remoteControlActivity3.virtualKeyboard;
                    if (keyboardEditor2 == null) {
                        return;
                    }
                    keyboardEditor2.showKeyboard(Collections.emptyList());
                    return;
                }
                return;
            }
            String string = remoteControlActivity3.getString(R.string.handle);
            // A title containing this string resource selects virtual handles instead of a key
            // list. Type 2 passes true to loadGamepad, and type 1 passes false.
            if (title.contains(string)) {
                remoteControlActivity3.loadGamepad(content, true);
                return;
            } else {
                ((ActivityRemoteControlBinding) remoteControlActivity3.getBinding()).flJklayout.setVisibility(0);
                // content must be a JSON array of JVkeyBean. Type 2 shows it on the keyboard,
                // while type 1 loads it through showKeyboardOverlay.
                List list = parseKeys(content);
                KeyboardEditor keyboardEditor3 = remoteControlActivity3.virtualKeyboard;
                if (keyboardEditor3 != null && list != null) {
                    keyboardEditor3.showKeyboard(list);
                }
                return;
            }
        }
        String string2 = remoteControlActivity3.getString(R.string.handle);
        if (title.contains(string2)) {
            remoteControlActivity3.loadGamepad(content, false);
        } else {
            ((ActivityRemoteControlBinding) remoteControlActivity3.getBinding()).flJklayout.setVisibility(0);
            List list = parseKeys(content);
            KeyboardEditor keyboardEditor4 = remoteControlActivity3.virtualKeyboard;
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
