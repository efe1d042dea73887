package com.ixrara.libchecker

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.belrevio.everylinks.ui.dialog.ScreenSettingsFragment
import com.belrevio.everylinks.ui.remote.RemoteControlActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * A picture quality of the screen settings: selects it, stores its bit rate under "clarity" and asks the remote
 * for it (with the stored frame rate).
 */
class ClarityClickListener(
    val adapter: MemberTabAdapter,
    val values: List<Int>,
    val fragment: ScreenSettingsFragment
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val clarity = values.getOrNull(position) ?: return
        this.adapter.updateSelection(position)
        KeyValueStore.mmkv().encode("clarity", clarity)
        val activity = fragment.activity as? RemoteControlActivity ?: return
        RemoteInputController.changeBitrate(activity.remoteInputSender, 0, clarity, null, 1)
    }
}

/**
 * A frame rate of the screen settings: selects it, stores it under "fps" and asks the remote for it (with the
 * stored clarity; flags adds the other stored values to read, as RemoteInputController.changeBitrate's denied).
 */
class FpsClickListener(
    val adapter: MemberTabAdapter,
    val fragment: ScreenSettingsFragment,
    val flags: Int
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fps = this.adapter.data.getOrNull(position)?.text?.toIntOrNull() ?: return
        this.adapter.updateSelection(position)
        KeyValueStore.mmkv().encode("fps", fps)
        val activity = fragment.activity as? RemoteControlActivity ?: return
        RemoteInputController.changeBitrate(activity.remoteInputSender, fps, 0, null, 2 or flags)
    }
}

/**
 * kind 1: the screen size (0 fit, 1 stretch), stored under "scale_type" and applied to the renderer;
 * kind 0: the remote display to show.
 */
class ScreenSettingClickListener(val fragment: ScreenSettingsFragment, val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter as? MemberTabAdapter)?.updateSelection(position)
        val activity = fragment.requireActivity()
        if (kind == 1) {
            KeyValueStore.mmkv().encode("scale_type", position)
            ViewModelProvider(activity)[RemoteControlViewModel::class.java].scaleMode.value =
                if (position == 1) ScaleMode.ASPECT_FILL else ScaleMode.ASPECT_FIT
        } else {
            ViewModelProvider(activity)[DisplayViewModel::class.java].selectedDisplay.value = position
        }
    }
}
