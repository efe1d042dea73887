package com.ixrara.libchecker;

import android.widget.FrameLayout;

import com.belrevio.everylinks.databinding.ActivityRemoteControlBinding;
import com.belrevio.everylinks.entity.JVkeyBean;
import com.belrevio.everylinks.ui.remote.RemoteControlActivity;

import java.util.Collections;
import java.util.List;

/**
 * Observer whose behaviour is chosen by kind. 0 and 1 update the session, 2 toggles flJklayout,
 * and 3 sets keyboard alpha. 4 handles a typed command pair, and any other kind sends a formatted
 * text command.
 */
public final class RemoteControlCallback implements ValueObserver {
    public final int kind;
    public final RemoteControlActivity activity;

    public RemoteControlCallback(RemoteControlActivity remoteControlActivity, int i) {
        this.kind = i;
        this.activity = remoteControlActivity;
    }

    @Override // com.ixrara.libchecker.ValueObserver
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            // Kind 0 expects a ValuePair and kind 1 an Integer. A wrong payload type fails the
            // cast with ClassCastException.
            RemoteSession.update(this.activity.session, 0, 0, (ValuePair) obj, 3);
            return;
        }
        if (i == 1) {
            RemoteSession.update(this.activity.session, 0, (Integer) obj, null, 5);
            return;
        }
        if (i == 2) {
            BaseBindingActivity activity2 = this.activity;
            Boolean is_base64 = (Boolean) obj;
            int mode = RemoteControlActivity.layoutMode;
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
            int mode = RemoteControlActivity.layoutMode;
            // The message is formatted first and then encoded with TextCharsets.DEFAULT before
            // sending.
            byte[] bytes = ActivityUtils.formatCommand(result_msg).getBytes(TextCharsets.DEFAULT);
            remoteControlActivity2.sendData(bytes, true);
            return;
        }
        RemoteControlActivity remoteControlActivity3 = this.activity;
        ValuePair cmd_type = (ValuePair) obj;
        int mode = RemoteControlActivity.layoutMode;
        // Every typed command first hides the full text keyboard and clears the handler content,
        // even when the type is not recognised.
        if (((ActivityRemoteControlBinding) remoteControlActivity3.getBinding()).fullTextKeyboard.getVisibility() != 8) {
            ((ActivityRemoteControlBinding) remoteControlActivity3.getBinding()).fullTextKeyboard.setVisibility(8);
        }
        ((ActivityRemoteControlBinding) remoteControlActivity3.getBinding()).layoutHandlerContent.removeAllViews();
        // The payload is nested as (type, (title, content)). Types 1 and 2 read content as JSON
        // keys or handle data, type 3 shows an empty keyboard, and other types stop here.
        int type = ((Number) cmd_type.first).intValue();
        ValuePair pair = (ValuePair) cmd_type.second;
        String title = (String) pair.first;
        String content = (String) pair.second;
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
            String string = remoteControlActivity3.getString(2131820628);
            // A title containing this string resource selects virtual handles instead of a key
            // list. Type 2 passes true to setupVirtualHandles, and type 1 passes false.
            if (StringMatching.contains(title, string, false, 2)) {
                remoteControlActivity3.setupVirtualHandles(content, true);
                return;
            } else {
                ((ActivityRemoteControlBinding) remoteControlActivity3.getBinding()).flJklayout.setVisibility(0);
                // content must be a JSON array of JVkeyBean. Type 2 shows it on the keyboard,
                // while type 1 loads it through loadKeys.
                List list = (List) JsonUtils.fromJson(content, JsonUtils.listType(JVkeyBean.class));
                KeyboardEditor keyboardEditor3 = remoteControlActivity3.virtualKeyboard;
                if (keyboardEditor3 != null) {
                    keyboardEditor3.showKeyboard(list);
                }
                return;
            }
        }
        String string2 = remoteControlActivity3.getString(2131820628);
        if (StringMatching.contains(title, string2, false, 2)) {
            remoteControlActivity3.setupVirtualHandles(content, false);
        } else {
            ((ActivityRemoteControlBinding) remoteControlActivity3.getBinding()).flJklayout.setVisibility(0);
            List list = (List) JsonUtils.fromJson(content, JsonUtils.listType(JVkeyBean.class));
            KeyboardEditor keyboardEditor4 = remoteControlActivity3.virtualKeyboard;
            if (keyboardEditor4 != null) {
                keyboardEditor4.loadKeys(list);
            }
        }
    }
}
