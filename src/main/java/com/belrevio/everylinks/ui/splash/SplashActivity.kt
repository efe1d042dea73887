/*
 * Shows the splash for 1.5 seconds, then opens LoginActivity when no "token" is stored or
 * MainActivity otherwise, and finishes itself. Each lifecycle override reports a page event to
 * LaunchManager. Create, start and restart report before calling super, while stop and resume
 * report after it.
 */
package com.belrevio.everylinks.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.core.content.ContextCompat
import com.ixrara.libchecker.BaseBindingActivity
import com.ixrara.libchecker.KeyValueStore
import com.belrevio.everylinks.MainActivity
import com.belrevio.everylinks.R
import com.belrevio.everylinks.databinding.ActivitySplashBinding
import com.belrevio.everylinks.ui.login.LoginActivity
import com.efs.sdk.launch.LaunchManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseBindingActivity<ActivitySplashBinding>() {

    override fun initView() {
        window.navigationBarColor = ContextCompat.getColor(this, R.color.backgroundPrimary)
        // The coroutine is bound to lifecycleScope, so if the activity is destroyed during the
        // delay, no navigation happens.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1500L)
            // A missing key falls back to "", so an absent token and an empty token both lead to
            // login.
            if (KeyValueStore.mmkv().decodeString("token", "").isNullOrEmpty()) {
                startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
            } else {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            }
            // Finishing removes the splash, so pressing back on the next screen does not return
            // here.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        super.onCreate(savedInstanceState);
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        super.onStart();
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    override fun onStop() {
        super.onStop();
        LaunchManager.onTracePage(this, "page_onStop", true);
    }

    override fun onResume() {
        super.onResume();
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

}
