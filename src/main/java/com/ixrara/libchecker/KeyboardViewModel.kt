/*
 * Holds the state behind a hotkey keyboard picker. Coroutines on viewModelScope call the hotkey
 * API and publish their results through LiveData fields that the UI observes. Loading a
 * configuration's details first fetches the user's collected keyboards, then the public detail
 * list, and marks each detail as collected when its id appears among them. Searching filters that
 * loaded detail list into a separate cache field. Collect requests report back per keyboard id
 * with the response code, or -1 on failure, and each request that needs a user reads the user id
 * and token from the key-value store again.
 */
package com.ixrara.libchecker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrevio.everylinks.bean.HotKeyCollectData
import com.belrevio.everylinks.bean.HotKeyCollectList
import com.belrevio.everylinks.bean.HotKeyData
import com.belrevio.everylinks.bean.HotKeyDetail
import com.belrevio.everylinks.bean.HotKeyDetailData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KeyboardViewModel : ViewModel() {

    private val hotKeyService = ApiServiceFactory.create(HotKeyApi::class.java)
    val hotKeyList = MutableLiveData<MutableList<HotKeyData>?>()
    val hotKeyDetailList = MutableLiveData<MutableList<HotKeyDetailData>?>()
    val myCollectList = MutableLiveData<MutableList<HotKeyCollectData>?>()

    /**
     * Pairs a code with an inner pair whose second element is the text to show; only showMessage
     * fills it here.
     */
    val collectMessage = MutableLiveData<Pair<Int, Pair<String, String>>> ()
    /**
     * Pairs a hotkey detail id with the response code of a collect call, or with -1 when the call
     * threw.
     */
    val collectResult = MutableLiveData<Pair<Int, Int>> ()
    /**
     * Same shape as collectResult, but only collectionKeyboard calls with type 2 feed it.
     */
    val operateResult = MutableLiveData<Pair<Int, Int>> ()

    // Height of the picker's bottom button bar, so the pages keep their last row above it.
    val bottomHeight = MutableLiveData<Int>()

    /**
     * Result of searchHotKey, kept apart from hotKeyDetailList so the full detail list survives
     * filtering.
     */
    val hotKeyDetailCache = MutableLiveData<MutableList<HotKeyDetailData>?>()

    // Requests from the remote-control settings to show a keyboard or the gamepad.
    val showFullKeyboard = MutableLiveData<Boolean>()
    val showVirtualKeyboard = MutableLiveData<Boolean>()
    val showGamepad = MutableLiveData<Boolean>()
    val showCustomKeys = MutableLiveData<Boolean>()

    fun loadHotKeyList() {
        viewModelScope.launch(Dispatchers.Main) {
            val list = try {
                // A missing data or list field and a thrown error both end in an empty list, so
                // this load publishes an empty list rather than null.
                hotKeyService.getHotKeyList().data?.list?.toMutableList() ?: mutableListOf()
            } catch (e: Throwable) {
                mutableListOf()
            }
            hotKeyList.value = list
        }
    }

    fun selectConfiguration(hotKeyId: Int) {
        getHotKeyListDetail(hotKeyId)
    }

    /**
     * Keeps the loaded keyboards whose name holds the text; an empty text gives an empty list.
     */
    fun searchHotKey(text: String) {
        // Matching ignores case, so "pad" keeps "GamePad". The filter runs on whatever
        // hotKeyDetailList holds at that moment, so it finds nothing before a detail load has
        // finished.
        hotKeyDetailCache.value = if (text.isEmpty()) mutableListOf()
        else hotKeyDetailList.value.orEmpty().filter { it.hotkeyName.contains(text, true) }.toMutableList()
    }


    /**
     * Sends operate as 1 for true and 0 for false. Type 2 routes the outcome to operateResult, and
     * every other type routes it to collectResult.
     */
    fun collectionKeyboard(hotkeyDetailId: Int, operate: Boolean, type: Int) {
        viewModelScope.launch(Dispatchers.Main){
            // Missing credentials are sent as empty strings; the call is still made.
            val userId = KeyValueStore.mmkv().decodeString("userID") ?: ""
            val token = KeyValueStore.mmkv().decodeString("token") ?: ""
            val operateNum = if(operate) 1 else 0
            val parameter = requestBodyOf("operate" to operateNum, "hotkey_detail_id" to hotkeyDetailId)
            try{
                val response = hotKeyService.collectHotKeyDetail(token, userId, parameter)
                if (type == 2) {
                    operateResult.value = Pair(hotkeyDetailId, response.code)
                } else {
                    collectResult.value = Pair(hotkeyDetailId, response.code)
                }
            } catch (e: Throwable) {
                if (type == 2) {
                    operateResult.value = Pair(hotkeyDetailId, -1)
                } else {
                    collectResult.value = Pair(hotkeyDetailId, -1)
                }
            }
        }
    }

    /**
     * 获取热门详情列表
     */

    fun getHotKeyListDetail(hotKeyId: Int) {

        viewModelScope.launch(Dispatchers.Main) {

            val userId = KeyValueStore.mmkv().decodeString("userID") ?: ""
            val token = KeyValueStore.mmkv().decodeString("token") ?: ""
            // Collections are loaded before the details because the details' isCollect flags are
            // computed from them; if this call fails, every detail ends up marked as not
            // collected.
            val collectList = try{
                val response = hotKeyService.getMyCollectHotKeys(token, userId)
                (response.data as HotKeyCollectList?)?.list ?: mutableListOf()
            }catch (e: Throwable) {
                mutableListOf()
            }

            // Published before the detail list, so observers of myCollectList receive it first.
            myCollectList.value = collectList

            val list = try {
                val parameter = requestBodyOf("hot_key_id" to hotKeyId)
                val response = hotKeyService.getPublicHotKeyDetail(parameter)
                val data =
                    response.data as HotKeyDetail?
                data?.list ?: mutableListOf()
            } catch (e: Throwable) {
                mutableListOf()
            }
            // A detail is marked collected when any collection's hotkeyDetailId equals its id; for
            // example, detail 7 gets true when the collections include detail 7.
            list.forEach {
                it.isCollect = collectList.find { collect -> collect.hotkeyDetailId == it.id } != null
            }

            // Set only after the flags are applied, so observers never receive an unflagged list.
            hotKeyDetailList.value = list
        }
    }

    fun getMyCollectHotkey() {
        viewModelScope.launch(Dispatchers.Main) {
            val userId = KeyValueStore.mmkv().decodeString("userID") ?: ""
            val token = KeyValueStore.mmkv().decodeString("token") ?: ""
            try {
                val response = hotKeyService.getMyCollectHotKeys(token, userId)
                val data = response.data as HotKeyCollectList?
                myCollectList.value = data?.list ?: mutableListOf()
            } catch (e: Exception) {
                e.printStackTrace()
                myCollectList.value = mutableListOf()
            }
        }
    }

    fun showMessage(code: Int, message: String) {
        collectMessage.value = Pair(code, Pair("", message))
    }

}
