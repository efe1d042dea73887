/*
 * Lets the user start a remote-control session by typing or scanning a device code and password,
 * which are passed to the view model's validParams. Scan results arrive in onActivityResult and
 * are parsed by handleScanResult, which saves them to a history list and fills the fields. The
 * history list is stored as JSON under "qrCodeResult" in the key-value store. getHistoryDevices
 * reads that entry, and a hidden recycler view is built from it whose rows can refill the fields
 * or delete an entry from both the store and the adapter. The view model's state result toggles
 * the progress overlay, and its device result goes to a ResultCallback2.
 */
package com.belrevio.everylinks.ui.fragment.remoteControl

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import com.ixrara.libchecker.ActionClickListener
import com.ixrara.libchecker.ClickDispatcher
import com.ixrara.libchecker.DensityUtils
import com.ixrara.libchecker.KeyValueStore
import com.ixrara.libchecker.RemoteControlViewModel
import com.ixrara.libchecker.ResultCallback2
import com.ixrara.libchecker.ToolbarHelper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.belrevio.everylinks.R
import com.belrevio.everylinks.base.BaseFragment
import com.belrevio.everylinks.databinding.FragmentRemoteControlBinding
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.noober.background.drawable.DrawableCreator
import org.json.JSONObject

class RemoteControlFragment : BaseFragment<FragmentRemoteControlBinding>(), View.OnClickListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val viewModel by viewModels<RemoteControlViewModel>()

    override fun initView() {
        binding.apply {
            ToolbarHelper.setup(toolBar)
            // Camera permission, then the scanner (request code 111).
            layoutScanQrcode.setOnClickListener(ClickDispatcher(this@RemoteControlFragment, 10))
            // Both watchers run the same check, so the button is enabled only while neither field
            // is blank after trimming, whichever field changed last.
            editRemoteDeviceCode.addTextChangedListener(afterTextChanged = {
                buttonRemoteControl.isEnabled = editRemoteDeviceCode.text?.trim()?.isNotEmpty() == true && editRemoteDevicePassword.text?.trim()?.isNotEmpty() == true
            })
            editRemoteDevicePassword.addTextChangedListener(afterTextChanged = {
                buttonRemoteControl.isEnabled = editRemoteDeviceCode.text?.trim()?.isNotEmpty() == true && editRemoteDevicePassword.text?.trim()?.isNotEmpty() == true
            })
            layoutShowHistoryDeviceCode.setOnClickListener(ActionClickListener(this@RemoteControlFragment, 11))
            buttonRemoteControl.setOnClickListener {
                // Spaces are stripped because saved and scanned values are shown grouped with
                // spaces, e.g. "123 456 789" is sent as "123456789".
                viewModel.validParams(
                    editRemoteDeviceCode.text.toString().replace(" ", ""),
                    editRemoteDevicePassword.text.toString().replace(" ", "")
                )
            }
            buttonRemoteControl.setTextColor(
                DrawableCreator.Builder()
                    .setEnabledTextColor(Color.WHITE)
                    .setUnEnabledTextColor(Color.parseColor("#4DFFFFFF"))
                    .buildTextColor()
            )
            // Rounded corners, with one fill colour for the enabled state and a translucent one
            // for the disabled state, to match the text colours above.
            buttonRemoteControl.background = DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dp(27.5).toFloat())
                .setEnabledSolidColor(
                    Color.parseColor("#FD575C"),
                    Color.parseColor("#33FF595A")
                )
                .build()
        }
        viewModel.stateResult.observe(this){
            // When the call yields null, the observer returns early and the progress layout keeps
            // its current visibility.
            binding.layoutProgressbar.visibility = it.getContentIfNotHandled()?.visibility ?:return@observe
        }
        viewModel.deviceResult.observe(this, ResultCallback2(this, 4))
        initDeviceHistory()
    }

    @Suppress("UNCHECKED_CAST")
    private fun initDeviceHistory() {
        binding.recyclerView.linear().setup {
            addType<JSONObject>(R.layout.item_remote_device_history)
           onBind {
               findView<TextView>(R.id.text_device_code).text = getModel<JSONObject>().optString("deviceCode")
               findView<TextView>(R.id.text_device_password).text = getModel<JSONObject>().optString("devicePassword")
           }
           // Filling both fields fires the text watchers, which enable the connect button; the
           // list is hidden again after a pick.
           R.id.button_device_remote_connect.onClick {
               val jsonObject = getModel<JSONObject>()
               binding.editRemoteDeviceCode.setText(jsonObject.optString("deviceCode"))
               binding.editRemoteDevicePassword.setText(jsonObject.optString("devicePassword"))
               binding.recyclerView.visibility = View.GONE
           }
           R.id.image_delete_device.onClick {
               val deviceCode = getModel<JSONObject>().optString("deviceCode")
               val oldDevices = getHistoryDevices()
               // Stored codes are compared with the row's code exactly as saved, spaces included,
               // and every match is dropped before the list is written back.
               oldDevices.removeAll { it.optString("deviceCode") == deviceCode }
               KeyValueStore.mmkv().encode("qrCodeResult", GsonUtils.toJson(oldDevices))
               // The row is removed from the adapter's list as well as from the store, so the
               // screen stays in step without reloading.
               mutable.removeAt(modelPosition)
               notifyItemRemoved(modelPosition)
           }
        }
        binding.recyclerView.visibility = View.GONE
    }

    fun getHistoryDevices(): ArrayList<JSONObject> {
        // A parse failure gives an empty list, and a null result falls back to an empty list on
        // the return line, so callers always get a mutable list.
        val devices = runCatching {
            GsonUtils.fromJson<ArrayList<JSONObject>>(
                KeyValueStore.mmkv().decodeString("qrCodeResult", ""),
                GsonUtils.getListType(JSONObject::class.java)
            )
        }.getOrElse { ArrayList() }
        return devices ?: ArrayList()
    }

    fun handleScanResult(scanResult:String?){
        if (null==scanResult||scanResult.isEmpty()){
            ToastUtils.showShort(R.string.scan_result_is_empty)
            return
        }else{
            val deviceResult = scanResult.replace("everylink://link/","")
            val deviceParams = deviceResult.split("/")
            // The length minimums of 9 and 6 are what the grouping below needs, because it takes
            // fixed slices up to those indexes.
            if (deviceParams.size < 2 || deviceParams[0].length < 9 || deviceParams[1].length < 6) {
                ToastUtils.showShort(R.string.scan_result_is_empty)
                return
            }
            val deviceCode = deviceParams[0]
            val devicePassword = deviceParams[1]
            val oldDevices = getHistoryDevices()
            oldDevices.iterator().run {
                while (hasNext()){
                    val device = next()
                    val code = device.getString("deviceCode")
                    // Saved codes contain spaces, so they are stripped before comparing; a
                    // rescanned device loses its old entry and is re-added at the end.
                    if (code.replace(" ","") == deviceCode){
                        remove()
                    }
                }
            }
            // The code is grouped in threes from its first nine characters and the password from
            // its first six, e.g. "123 456 789" and "abc def".
            val clipBoardDeviceCode = deviceCode.subSequence(0, 3).toString() + " " +
                    deviceCode.subSequence(3, 6) + " " + deviceCode.subSequence(6, 9)
            val clipBoardDevicePassword =
                devicePassword.subSequence(0, 3).toString() + " " + devicePassword.subSequence(3, 6)
            val deviceJson = JSONObject().apply {
                put("deviceCode", clipBoardDeviceCode)
                put("devicePassword", clipBoardDevicePassword)
            }
            oldDevices.add(deviceJson)
            KeyValueStore.mmkv().encode("qrCodeResult", GsonUtils.toJson(oldDevices))
            binding.editRemoteDeviceCode.setText(clipBoardDeviceCode)
            binding.editRemoteDevicePassword.setText(clipBoardDevicePassword)
            viewModel.validParams(deviceCode,devicePassword)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 111 is handled, and a cancelled scan is ignored; result code 995
        // carries the text in "result", and any other code carries it in "SCAN_RESULT".
        if (requestCode == 111 && resultCode != Activity.RESULT_CANCELED)  {
            when (resultCode) {
                995 -> {
                    val scanResult = data?.getStringExtra("result")?:""
                    handleScanResult(scanResult)
                }
                else -> {
                    val scanResult = data?.getStringExtra("SCAN_RESULT")
                    handleScanResult(scanResult)
                }
            }
        }
    }

    override fun onClick(v: View?) {

    }

    override fun onResume() {
        super.onResume()
        logViewModel.sendLog("control_page_show",1)
    }
}
