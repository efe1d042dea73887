/*
 * Main screen: a three-page ViewPager2 tied to a bottom navigation menu. Swiping is disabled, so
 * pages change only through the nav listener. Each page change checks the menu item at the same
 * index, which keeps the two in step. observeData starts the main ViewModel load, refreshes shared
 * user info and observes update events, and selectTab jumps to a page without animation.
 */
package com.belrevio.everylinks

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ixrara.libchecker.BaseBindingActivity
import com.ixrara.libchecker.MainViewModel
import com.ixrara.libchecker.ResultCallback2
import com.ixrara.libchecker.SharedViewModel
import com.ixrara.libchecker.TabSelectedListener
import com.belrevio.everylinks.databinding.ActivityMainBinding
import com.belrevio.everylinks.ui.fragment.devicelist.DeviceListFragment
import com.belrevio.everylinks.ui.fragment.my.MyFragment
import com.belrevio.everylinks.ui.fragment.remoteControl.RemoteControlFragment

class MainActivity : BaseBindingActivity<ActivityMainBinding>() {

    private val viewModel by lazy { getViewModel(MainViewModel::class.java) }

    override fun observeData() {
        viewModel.load()
        // The signed-in user's info, for the My tab and the member centre.
        getViewModel(SharedViewModel::class.java).refreshUserInfo()
        viewModel.updateEvent.observe(this, ResultCallback2(this, 0))
    }

    override fun initView() {
        // A null tint list lets the menu icons draw in their own colours.
        binding.navView.itemIconTintList = null
        binding.viewpager.adapter = PagerAdapter(this)
        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.navView.menu.getItem(position).isChecked = true
            }
        }
        binding.viewpager.registerOnPageChangeCallback(pageChangeCallback)
        binding.viewpager.isUserInputEnabled = false
        // A limit of 2 keeps every other page alive from any position, so all three fragments stay
        // created. For example, from page 0, pages 1 and 2 are both retained.
        binding.viewpager.offscreenPageLimit = 2
        binding.navView.setOnItemSelectedListener(TabSelectedListener(binding, this, 3))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // 清除浅色状态栏标志
        if (hasFocus) {
            // The bit is tested first because xor toggles it. With 8192 set, xor clears it, but
            // applied without the check it would set the flag when it is absent.
            if (window.decorView.systemUiVisibility and 8192 != 0) {
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility xor 8192
            }
        }
    }

    class PagerAdapter(activity: MainActivity) :
        FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

        /**
         * This count of 3 must match the branches in createFragment and the size of the nav menu.
         */
        override fun getItemCount(): Int {
            return 3
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // The else branch covers position 2 and any index past it.
                0 -> RemoteControlFragment()
                1 -> DeviceListFragment()
                else -> MyFragment()
            }
        }
    }
    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun selectTab(binding: ActivityMainBinding, activity: MainActivity, index: Int) {
            // Nothing happens when the pager is already at index or when the pager is being fake-dragged.
            if (binding.viewpager.currentItem != index) {
                val isLocked = activity.binding.viewpager.isFakeDragging
                if (!isLocked) {
                    // Passing false switches pages at once, without the smooth scroll.
                    activity.binding.viewpager.setCurrentItem(index, false)
                }
            }
        }
    }
}
