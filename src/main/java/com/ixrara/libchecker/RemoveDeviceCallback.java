/*
 * Invoked with a list row holder; it removes every saved history entry whose deviceCode matches
 * the row's model. It then gives the reduced list to the recycler view's adapter and hides the
 * list once nothing remains. Finally it stores the remaining entries as JSON under qrCodeResult.
 * The fragment's own history list is edited in place, so the fragment sees the removal too.
 */
package com.ixrara.libchecker;

import android.view.View;
import com.belrevio.everylinks.ui.fragment.remoteControl.RemoteControlFragment;
import com.blankj.utilcode.util.GsonUtils;
import com.drake.brv.BindingAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class RemoveDeviceCallback implements Function2<BindingAdapter.BindingViewHolder, Integer, Unit> {
    public final RemoteControlFragment fragment;

    public RemoveDeviceCallback(RemoteControlFragment remoteControlFragment) {
        this.fragment = remoteControlFragment;
    }

    @Override
    public Unit invoke(BindingAdapter.BindingViewHolder holder, Integer viewId) {
        try {
            // getString throws JSONException if deviceCode is missing, and rethrow passes that
            // checked exception on unchanged.
            String deviceCode = ((JSONObject) holder.getModel()).getString("deviceCode");
            ArrayList<JSONObject> historyDevices = fragment.getHistoryDevices();
            // Iterator.remove lets entries be dropped during the loop, and every entry with the
            // same code is removed, not only the first.
            Iterator<JSONObject> it = historyDevices.iterator();
            while (it.hasNext()) {
                if (Objects.equals(it.next().getString("deviceCode"), deviceCode)) {
                    it.remove();
                }
            }
            ((BindingAdapter) fragment.getBinding().recyclerView.getAdapter()).setModels(historyDevices);
            // When the list becomes empty, the recycler view is hidden.
            if (historyDevices.isEmpty()) {
                fragment.getBinding().recyclerView.setVisibility(View.GONE);
            }
            // The list is saved even when empty, so an empty list replaces the previously stored
            // value.
            KeyValueStore.mmkv().encode("qrCodeResult", GsonUtils.toJson(historyDevices));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
