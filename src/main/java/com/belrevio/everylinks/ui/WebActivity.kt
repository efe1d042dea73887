/*
 * Shows a titled page that loads a URL in a WebView. Callers go through start, which puts the
 * title and URL into the intent that initView reads back.
 */
package com.belrevio.everylinks.ui

import android.content.Context
import android.content.Intent

import com.ixrara.libchecker.BaseBindingActivity
import com.ixrara.libchecker.ToolbarHelper
import com.belrevio.everylinks.databinding.ActivityWebBinding

class WebActivity : BaseBindingActivity<ActivityWebBinding>() {
    override fun initView() {
        binding.layoutToolbarBack.setOnClickListener { finish() }
        ToolbarHelper.setup(binding.toolBar)
        // Both extras are unwrapped with !!, so launching without these keys throws
        // NullPointerException.
        binding.toolBarTitle.text = intent.getStringExtra("activity_title")!!
        binding.webView.loadUrl(intent.getStringExtra("activity_url")!!)
    }

    companion object {

        /**
         * The extra keys here must match those read in initView.
         */
        fun start(context: Context, title: String, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("activity_title", title)
            intent.putExtra("activity_url", url)
            context.startActivity(intent)
        }
    }
}
