package com.ixrara.libchecker

import com.belrevio.everylinks.bean.BaseResult
import com.belrevio.everylinks.bean.HotKeyCollectList
import com.belrevio.everylinks.bean.HotKeyDetail
import com.belrevio.everylinks.bean.HotKeyList

interface HotKeyApi {
    @ib1("cloud_api/key_board/hot_key_list")
    suspend fun getHotKeyList(): BaseResult<HotKeyList>
    
    @ib1("cloud_api/key_board/hot_key_list_detail")
    suspend fun getHotKeyDetail(
        @xc0("token") token: String,
        @xc0("user_id") userId: String,
        @ua params: mp1
    ): BaseResult<HotKeyDetail>
    
    @ib1("cloud_api/key_board/hot_key_list_detail")
    suspend fun getPublicHotKeyDetail(
        @ua params: mp1
    ): BaseResult<HotKeyDetail>
    
    @ib1("cloud_api/key_board/my_collect_hotkey")
    suspend fun getMyCollectHotKeys(
        @xc0("token") token: String,
        @xc0("user_id") userId: String
    ): BaseResult<HotKeyCollectList>
    
    
    @ib1("cloud_api/key_board/hotkey_detail_collect")
    suspend fun collectHotKeyDetail(
        @xc0("token") token: String,
        @xc0("user_id") userId: String,
        @ua params: mp1
    ): BaseResult<Any?>
}
