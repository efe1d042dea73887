/*
 * Handles the result of a request made for the device-connecting fragment, branching on the type
 * given at construction. For type 0, a non-null query result supplies the signaling address. The
 * device data, code and password from the fragment's arguments, plus the stored token and user ID,
 * then build a RemoteControlClient, which is put in the shared RemoteSessionHolder. A WebSocket to
 * that address is then opened without blocking, and a countdown timer for the fragment's timeout
 * is started and kept on the fragment. Any other type only checks the response for an error. A
 * failure resets the fragment's timer and shows the activity's failed page.
 */
package com.ixrara.libchecker

import com.blankj.utilcode.util.LogUtils
import com.belrevio.everylinks.bean.DeviceListData
import com.belrevio.everylinks.bean.MachineQueryInfo
import com.belrevio.everylinks.ui.connect.ConnectDeviceActivity
import com.belrevio.everylinks.ui.connect.DeviceConnectingFragment
import com.neovisionaries.ws.client.WebSocketFactory

/**
 * Callback for device connecting fragment
 */
class DeviceConnectingCallback(
    val fragment: DeviceConnectingFragment,
    val type: Int
) {
    fun onResult(result: Any?) {
        when (type) {
            // Type 0 expects a MachineQueryInfo or null, and null is treated as a failed query.
            0-> {
                val info = result as MachineQueryInfo?
                if (info != null) {
                    // Query successful, get server address from response data
                    val d = fragment.arguments?.getParcelable<DeviceListData>("device_data")
                    // Without device data in the arguments, no client or socket is created, but
                    // the timer below still starts.
                    if (d != null) {
                        // Update UI with device information
                        fragment.binding.textViewDeviceName.text = d.hostname
                        fragment.binding.textViewDeviceIp.text = d.lan_ip
                        // Get device verification information and server address
                        val deviceCode = fragment.arguments?.getString("device_code") ?: ""
                        val devicePassword = fragment.arguments?.getString("device_password") ?: ""
                        val signalAddr = info.info.signal_addr
                        
                        // Initialize RemoteControlClient and set to RemoteSessionHolder
                        val sessionHolder = RemoteSessionHolder.instance
                        val remoteControlClient = RemoteControlClient(
                            KeyValueStore.mmkv().decodeString("token") ?: "",
                            KeyValueStore.mmkv().decodeString("userID") ?: "",
                            d.dev_id,
                            deviceCode,
                            devicePassword
                        )
                        sessionHolder.client = remoteControlClient
                        remoteControlClient.listener = SessionEventListener(sessionHolder)
                        
                        // Set up socket connection
                        val socketServerAddressWithPrefix = "ws://$signalAddr/signal"
                        
                        LogUtils.d("initWebSocket $socketServerAddressWithPrefix")
                        // The 5000 is the socket's connect timeout in milliseconds, and the
                        // listener is added before connecting so no event is missed.
                        val socket = WebSocketFactory().createSocket(socketServerAddressWithPrefix, 5000)
                        socket.addListener(remoteControlClient.socketListener)
                        // Set before connecting: the handshake is sent from onConnected through it.
                        remoteControlClient.socket = socket
                        socket.connectAsynchronously()
                    }
                    
                    // Seconds become milliseconds with a one-second step; for example, a
                    // timeoutSeconds of 30 gives 30000L.
                    val downTimer = CountdownTimer(fragment.timeoutSeconds * 1000L, 1000L)
                    downTimer.listener = TimerCallback(fragment)
                    downTimer.start()
                    fragment.timerState = downTimer
                    
                } else {
                    // Query failed or no data, reset timer and show failed page
                    fragment.resetTimer()
                    (fragment.activity as ConnectDeviceActivity).showFailedPage()
                }
            }
            else->{
                val info = result as BaseResponse?
                if (info != null) {
                    // A null response, or one with no error, leaves the timer and page as they
                    // are.
                    if(info.error!=null){
                        // Request failed, reset timer and show failed page
                        fragment.resetTimer()
                        (fragment.activity as ConnectDeviceActivity).showFailedPage()
                    }
                    
                    
                }
            }
        }
        
    }
}
