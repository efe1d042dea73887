// Stand-in for Android-Pay's PayAPI (the library isn't served): the entry point that sends a
// WechatPayReq. The result arrives in the app's WXPayEntryActivity, as with the real library.
package io.github.mayubao.pay_library;

public class PayAPI {
    private static final PayAPI INSTANCE = new PayAPI();

    private PayAPI() {
    }

    public static PayAPI getInstance() {
        return INSTANCE;
    }

    public void sendPayRequest(WechatPayReq req) {
        req.send();
    }
}
