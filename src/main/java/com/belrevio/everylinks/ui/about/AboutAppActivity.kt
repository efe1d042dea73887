package com.belrevio.everylinks.ui.about

import com.ixrara.libchecker.BaseBindingActivity
import com.ixrara.libchecker.initToolbar
import com.belrevio.everylinks.databinding.ActivityAboutAppBinding
import com.umeng.umzid.R

class AboutAppActivity : BaseBindingActivity<ActivityAboutAppBinding>() {

    override fun initViews() {
        binding.layoutToolbarBack.setOnClickListener { finish() }
        binding.toolBar.initToolbar()
        binding.textViewAppName.text = getString(R.string.app_name)
        // The version shown is this fixed literal, not read from the package, so it changes only
        // when edited here.
        val versionName = "1.51"
        // Fills the version format string with versionName.
        binding.textViewAppVersion.text =
            String.format(getString(R.string.version), versionName)

        binding.layoutCheckUpdate.setOnClickListener {
            //检查更新

        }

        binding.layoutServer.setOnClickListener {

        }

        binding.layoutSecret.setOnClickListener {

        }

        logViewModel.upload.observe(this) {
        }
    }
}
