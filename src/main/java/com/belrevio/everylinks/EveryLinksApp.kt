/*
 * Sets up process-wide services when the app process starts, and serves as the ViewModelStoreOwner
 * behind app-scoped ViewModels. onCreate runs in a fixed order: utility init, a fresh
 * ViewModelStore, MMKV storage under the root directory, the registry stores, log settings and
 * WeChat registration. Umeng pre-init and crash config come next, and full Umeng init runs only
 * once the stored show_privacy_dialog flag is false. LaunchManager trace calls mark the start and
 * end of both attachBaseContext and onCreate.
 */
package com.belrevio.everylinks

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.ixrara.libchecker.AppRegistry
import com.ixrara.libchecker.KeyValueStore
import com.ixrara.libchecker.Logger
import com.ixrara.libchecker.PathProvider
import com.ixrara.libchecker.TagLastSeenMapStore
import com.ixrara.libchecker.ToDoSetStore
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.efs.sdk.launch.LaunchManager
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash
import java.util.ArrayList

class EveryLinksApp : Application(), ViewModelStoreOwner{

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     * BaseFragment builds its ViewModelProvider on this app, so those ViewModels live as long as
     * the process.
     */
    override lateinit var viewModelStore: ViewModelStore

    override fun attachBaseContext(base: Context?) {
        LaunchManager.onTraceApp(this, "app_attachBaseContext", true)
        super.attachBaseContext(base)
        LaunchManager.onTraceApp(this, "app_attachBaseContext", false)
    }

     override fun onCreate() {
        LaunchManager.onTraceApp(this, "app_onCreate", true)
        super.onCreate()
        // utilcode's own provider does this on a device; a host that creates no providers needs it here
        Utils.init(this)

        viewModelStore = ViewModelStore()

        // MMKV must be initialized before any MMKV instance is opened. The returned string is the
        // root directory actually in use, and it is logged below.
        val rootDir = MMKV.initialize(this, "${PathProvider.rootDir()}/mmkv")
        Logger.info("rootDir: $rootDir")

        AppRegistry.tagLastSeenMap = TagLastSeenMapStore(this, "TagLastSeenMap")
        AppRegistry.toDoSet = ToDoSetStore(this, "ToDoSet")
        // An existing list is kept, and only a null one is replaced by an empty list.
        if (AppRegistry.list == null) {
            AppRegistry.list = ArrayList()
        }

        val pm = packageManager
        try {
            val lastUpdateTime = pm.getPackageInfo(packageName, 0).lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
        }

        //日志配置
        val logConfig = LogUtils.getConfig()
        logConfig.setGlobalTag("every_link")
        logConfig.setLog2FileSwitch(false)
        logConfig.setLogHeadSwitch(false)

        //微信
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).registerApp("YOUR_WECHAT_APP_ID")

        //友盟分析
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "android")
        UMConfigure.setLogEnabled(false) // 设置组件化的Log开关

        val maps = Bundle()
        maps.putLong("pa_timeout_time", 2000)
        UMCrash.initConfig(maps)

        val showPrivacyDialog =
            KeyValueStore.mmkv().decodeBool("show_privacy_dialog", true)
        // The flag defaults to true when no value is stored. On a first launch only preInit has
        // run, and full init waits until the flag is stored as false.
        if (!showPrivacyDialog) {
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "android", 1, "")
        }
        LaunchManager.onTraceApp(this, "app_onCreate", false)
    }
}
