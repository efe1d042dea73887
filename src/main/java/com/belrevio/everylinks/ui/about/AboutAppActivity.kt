/*
 * Fills the about screen with the app name and version, then wires its rows. One row asks
 * MainViewModel to check for an update, and ResultDispatcher receives the result through the
 * observed updateEvent. Two other rows open WebActivity on the pages named by the user_protocol
 * and secret_protocol string resources.
 */
package com.belrevio.everylinks.ui.about

import com.ixrara.libchecker.BaseBindingActivity
import com.ixrara.libchecker.MainViewModel
import com.ixrara.libchecker.ResultDispatcher
import com.ixrara.libchecker.ToolbarHelper
import com.belrevio.everylinks.R
import com.belrevio.everylinks.databinding.ActivityAboutAppBinding
import com.belrevio.everylinks.ui.WebActivity

class AboutAppActivity : BaseBindingActivity<ActivityAboutAppBinding>() {

    override fun initView() {
        binding.layoutToolbarBack.setOnClickListener { finish() }
        ToolbarHelper.setup(binding.toolBar)
        binding.textViewAppName.text = getString(R.string.app_name)
        // The version shown is this literal and is not read from the package.
        val versionName = "1.51"
        // The version string resource must contain a format placeholder for versionName.
        binding.textViewAppVersion.text =
            String.format(getString(R.string.version), versionName)

        val mainViewModel = getViewModel(MainViewModel::class.java)
        // The observer is attached before any click, so a result from load always has a receiver,
        // and it follows this activity's lifecycle.
        mainViewModel.updateEvent.observe(this, ResultDispatcher(this, 1))
        binding.layoutCheckUpdate.setOnClickListener {
            //检查更新
            mainViewModel.load()
        }

        binding.layoutServer.setOnClickListener {
            WebActivity.start(this, getString(R.string.user_protocol), getString(R.string.user_protocol_url))
        }

        binding.layoutSecret.setOnClickListener {
            WebActivity.start(this, getString(R.string.secret_protocol), getString(R.string.secret_protocol_url))
        }
    }
}
