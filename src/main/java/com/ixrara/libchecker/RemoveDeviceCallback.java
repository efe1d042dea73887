package com.ixrara.libchecker;

import com.belrevio.everylinks.ui.fragment.remoteControl.RemoteControlFragment;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Two-argument callback that removes every saved device with the chosen deviceCode from the
 * fragment's history.
 */
public final class RemoveDeviceCallback extends zt0 implements c90 {
    public final RemoteControlFragment this$0;

    public RemoveDeviceCallback(RemoteControlFragment remoteControlFragment) {
        super(2);
        this.this$0 = remoteControlFragment;
    }

    @Override
    public Object i(Object holder, Object position) {
        try {
            aa.a adapter = (aa.a) holder;
            ((Number) position).intValue();
            // getString throws JSONException if deviceCode is missing; the catch below rethrows it
            // unchecked.
            String deviceCode = ((JSONObject) adapter.c()).getString("deviceCode");
            RemoteControlFragment remoteControlFragment = this.this$0;
            ArrayList<JSONObject> historyDevices = remoteControlFragment.getHistoryDevices();
            Iterator<JSONObject> it = historyDevices.iterator();
            // Removing through the iterator drops every matching entry during the loop without
            // ConcurrentModificationException.
            while (it.hasNext()) {
                if (e00.k(it.next().getString("deviceCode"), deviceCode)) {
                    it.remove();
                }
            }
            lt.N(RemoteControlFragment.getBinding(remoteControlFragment).recyclerView, historyDevices);
            // When the list becomes empty, the recycler view is hidden; 8 is View.GONE.
            if (historyDevices.isEmpty()) {
                RemoteControlFragment.getBinding(this.this$0).recyclerView.setVisibility(8);
            }
            // Saves the reduced list under the qrCodeResult key.
            id.c("qrCodeResult", fc0.d(historyDevices));
            return j92.a;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
