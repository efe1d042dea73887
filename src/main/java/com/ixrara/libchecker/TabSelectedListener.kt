package com.ixrara.libchecker

import android.view.MenuItem
import com.belrevio.everylinks.MainActivity
import com.belrevio.everylinks.databinding.ActivityMainBinding
import com.google.android.material.navigation.NavigationBarView

/**
 * Bottom navigation of the main screen: the selected item's position among the first [tabCount] menu
 * items is the pager page to show.
 */
class TabSelectedListener(
    private val binding: ActivityMainBinding,
    private val activity: MainActivity,
    private val tabCount: Int
) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        for (index in 0 until tabCount) {
            if (binding.navView.menu.getItem(index).itemId == item.itemId) {
                MainActivity.selectTab(binding, activity, index)
                break
            }
        }
        return true
    }
}
