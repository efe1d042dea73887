/*
 * Sets up four horizontal single-choice tab rows for clarity, frame rate, scale type and display.
 * Each row is a MemberTabAdapter given the index to start selected. Those indexes come from values
 * stored in KeyValueStore's MMKV under "clarity", "fps" and "scale_type", and from displayInfo on
 * the activity-scoped RemoteControlViewModel. Clicks in each row go to a listener built with this
 * fragment, and for clarity and fps also with that row's adapter.
 */
package com.belrevio.everylinks.ui.dialog

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrara.libchecker.ClarityClickListener
import com.ixrara.libchecker.FpsClickListener
import com.ixrara.libchecker.KeyValueStore
import com.ixrara.libchecker.MemberTabAdapter
import com.ixrara.libchecker.ScreenSettingClickListener
import com.ixrara.libchecker.ScreenSettingVipData
import com.ixrara.libchecker.RemoteControlViewModel
import com.ixrara.libchecker.SharedViewModel
import com.ixrara.libchecker.BaseBindingActivity
import com.belrevio.everylinks.base.BaseFragment
import com.belrevio.everylinks.databinding.FragmentScreenSettingBinding

class ScreenSettingsFragment : BaseFragment<FragmentScreenSettingBinding>() {

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for it gets this
     * same instance.
     */
    private val viewModel: RemoteControlViewModel by activityViewModels()

    override fun initView() {
        // Requires the host activity to be a BaseBindingActivity.
        sharedViewModel = (context as BaseBindingActivity<*>).getViewModel(SharedViewModel::class.java)
        val mutableList = mutableListOf(
            ScreenSettingVipData("自动", 0, false),
            ScreenSettingVipData("标清", 1, false),
            ScreenSettingVipData("高清", 2, false),
            ScreenSettingVipData("超清", 3, false),
            ScreenSettingVipData("蓝光", 4, false),
        )
        // Runs parallel to mutableList: entry i holds the stored value for option i, so 10000
        // pairs with the first option.
        val clarityLists = arrayListOf(
            10000, 500, 1500, 3000, 8000
        )
        val decodeInt = KeyValueStore.mmkv().decodeInt("clarity", 10000)
        // Maps the stored value back to a position, e.g. a stored 3000 gives index 3. A value not
        // in the list gives -1, which goes to the adapter unchanged. The default 10000 is entry 0,
        // so an unset key selects the first option.
        val bitRate = clarityLists.indexOf(decodeInt)
        val clarityAdapter = MemberTabAdapter(bitRate)
        with(binding.recyclerViewClarity) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = clarityAdapter
        }
        clarityAdapter.setList(mutableList)
        clarityAdapter.setOnItemClickListener(ClarityClickListener(clarityAdapter, clarityLists, this))

        val fpsDataList = mutableListOf(
            ScreenSettingVipData("15", 0, false),
            ScreenSettingVipData("30", 1, false),
            ScreenSettingVipData("60", 2, false),
        )
        val fps = KeyValueStore.mmkv().decodeInt("fps", 15)
        // Finds the position by parsing each label as a number, so a stored 30 gives index 1 and
        // any other number gives -1.
        val indexFps = fpsDataList.indexOfFirst {
            it.text.toInt() == fps
        }
        val fpsAdapter = MemberTabAdapter(indexFps)
        with(binding.recyclerViewFps) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = fpsAdapter
        }
        fpsAdapter.setList(fpsDataList)
        fpsAdapter.setOnItemClickListener(FpsClickListener(fpsAdapter, this, 4))

        // The stored value is used directly as the position, so only 0 or 1 matches one of the two
        // options below.
        val scaleType = KeyValueStore.mmkv().decodeInt("scale_type", 0)
        val screenSizeAdapter = MemberTabAdapter(scaleType)
        with(binding.recyclerViewScreenSize) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = screenSizeAdapter
        }
        val screenSizeData = mutableListOf(
            ScreenSettingVipData("适应", 0, false),
            ScreenSettingVipData("拉伸", 1, false),
        )
        screenSizeAdapter.setList(screenSizeData)
        // The screen size row and the display row share ScreenSettingClickListener, with index 1
        // here and index 0 for the display row.
        screenSizeAdapter.setOnItemClickListener(ScreenSettingClickListener(this, 1))

        // displayInfo is read once, not observed. Its first value is how many displays to list and
        // its second is the one to select. With no value yet, one display is listed with index 0
        // selected.
        val displaySettingsData = viewModel.displayInfo.value ?: (1 to 0)
        val displaySettingsAdapter = MemberTabAdapter(displaySettingsData.second)
        with(binding.recyclerDisplay) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = displaySettingsAdapter
        }

        // 屏幕设置
        val objects = arrayListOf<ScreenSettingVipData>()
        // Labels count from 1 while ids start at 0, e.g. a count of 2 gives 屏幕1 with id 0 and 屏幕2
        // with id 1. A count of 0 leaves the row empty.
        repeat(displaySettingsData.first) {
            objects.add(ScreenSettingVipData("屏幕${it + 1}", it, false))
        }
        displaySettingsAdapter.setList(objects)
        displaySettingsAdapter.setOnItemClickListener(ScreenSettingClickListener(this, 0))
    }
}
