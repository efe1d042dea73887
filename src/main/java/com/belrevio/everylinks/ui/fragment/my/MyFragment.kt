/*
 * Shows the profile page: it loads a circular default avatar, opens the about, feedback and
 * customer service screens from their rows, and on logout shows a confirmation dialog. Confirming
 * clears the key-value store except the privacy flag, opens login and finishes the host activity.
 * Shared user info is observed once the view is set up, and a page-shown event is logged on every
 * resume.
 */
package com.belrevio.everylinks.ui.fragment.my

import android.content.Intent
import android.view.View
import com.ixrara.libchecker.KeyValueStore
import com.ixrara.libchecker.ResultDispatcher
import com.belrevio.everylinks.R
import com.belrevio.everylinks.base.BaseFragment
import com.belrevio.everylinks.databinding.FragmentMyBinding
import com.belrevio.everylinks.ui.about.AboutAppActivity
import com.belrevio.everylinks.ui.dialog.LogoutDialog
import com.belrevio.everylinks.ui.feedback.FeedbackActivity
import com.belrevio.everylinks.ui.login.LoginActivity
import com.belrevio.everylinks.ui.service.CustomerServiceActivity
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo

class MyFragment() : BaseFragment<FragmentMyBinding>(), View.OnClickListener {

    companion object {
        const val DEFAULT_VALUE=0
    }
    override fun initView() {
        binding.apply {
            Glide.with(imageViewAvatar).load(R.drawable.ic_default_avatar).circleCrop().into(imageViewAvatar)
            itemShare.setOnClickListener(this@MyFragment)
            itemAboutApp.setOnClickListener(this@MyFragment)
            itemFeedback.setOnClickListener(this@MyFragment)
            itemCustomerService.setOnClickListener(this@MyFragment)
            buttonLogout.setOnClickListener(this@MyFragment)
             itemShare.visibility = View.GONE
        }
        // The masked phone number of the signed-in user.
        sharedViewModel.userInfo.observe(viewLifecycleOwner, ResultDispatcher(this, 8))
    }

    override fun onClick(v: View?) {
        // A null view or an id without a branch, such as the hidden share row, matches nothing and
        // the tap is ignored.
        when (v?.id) {
            R.id.itemAboutApp -> requireContext().let { it.startActivity(Intent(it, AboutAppActivity::class.java)) }
            R.id.itemFeedback -> requireContext().let { it.startActivity(Intent(it, FeedbackActivity::class.java)) }
            R.id.itemCustomerService->requireContext().let { it.startActivity(Intent(it, CustomerServiceActivity::class.java)) }
            R.id.buttonLogout -> {
                val context = requireContext()
                val popupConfig = PopupInfo()
                // With destroy-on-dismiss set, the popup is torn down after it closes instead of
                // being kept for another show.
                popupConfig.isDestroyOnDismiss = true
                val dialog: BasePopupView = LogoutDialog(context) {
                    // If the fragment has lost its activity by the time the user confirms, nothing
                    // is cleared and no screen opens.
                    activity?.let {
                        // Every entry in the default store is wiped before login opens, so the
                        // login screen starts without saved values; the privacy consent stays.
                        val showPrivacy = KeyValueStore.mmkv().decodeBool("show_privacy_dialog", true)
                        KeyValueStore.mmkv().clearAll()
                        KeyValueStore.mmkv().encode("show_privacy_dialog", showPrivacy)
                        it.startActivity(Intent(it,LoginActivity::class.java))
                        // Finishing the host activity takes it off the back stack, so pressing
                        // back on the login screen does not return to this page.
                        it.finish()
                    }
                }
                dialog.popupInfo = popupConfig
                dialog.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs each time the page comes back to the foreground, so the event is logged on
        // every showing, not just once.
        logViewModel.sendLog("mine_page_show",1)
    }

}
