package com.belrevio.everylinks.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixrara.libchecker.KeyLayoutJson;
import com.blankj.utilcode.util.b;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Receives SDK request and response callbacks. The activity finishes after any response.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;
    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the intent keeps getIntent() in step with the intent just handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        b.c("onReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        b.c("onResp " + KeyLayoutJson.toJson(resp));
        // 5: payment response
        if (resp.getType() == 5) {
            Intent intent = new Intent();
            intent.setAction("com.kbk.cloudphone.weixin.pay");
            // The SDK error code is passed on in the "wx_pay_result" extra of an implicit
            // broadcast.
            intent.putExtra("wx_pay_result", resp.errCode);
            sendBroadcast(intent);
        }
        finish();
    }
}
