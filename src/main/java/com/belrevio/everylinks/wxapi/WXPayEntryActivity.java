/*
 * Receives WeChat SDK callbacks: the API object made in onCreate dispatches the launching intent,
 * and each later intent delivered to the running activity, to onReq or onResp. A payment response
 * is forwarded within the app as a broadcast, and the activity closes after any response.
 */
package com.belrevio.everylinks.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;
    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent return this one from now on.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtils.d("onReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.d("onResp " + GsonUtils.toJson(resp));
        // 5: payment response
        if (resp.getType() == 5) {
            Intent intent = new Intent();
            intent.setAction("com.kbk.cloudphone.weixin.pay");
            // The SDK error code is passed on in the "wx_pay_result" extra of a broadcast kept
            // inside this app.
            intent.setPackage(getPackageName());
            intent.putExtra("wx_pay_result", resp.errCode);
            sendBroadcast(intent);
        }
        // Finishing happens for every response type, while a request is only logged and leaves the
        // activity open.
        finish();
    }
}
