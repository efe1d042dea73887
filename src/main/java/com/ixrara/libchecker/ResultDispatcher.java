/*
 * Serves as one lifecycle Observer class for many screens. The type fixed at construction picks
 * which branch of onChanged runs and what target is cast to. Each branch casts the observed value
 * to the shape its screen expects, often an Event whose content is read through
 * getContentIfNotHandled. Branches show popups or toasts, start activities, refresh adapters or
 * send a payment request. Any exception thrown, checked or not, propagates unchanged out of
 * onChanged.
 */
package com.ixrara.libchecker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.belrevio.everylinks.base.BaseFragment;
import com.belrevio.everylinks.bean.AppUpdateInfo;
import com.belrevio.everylinks.bean.BaseResult;
import com.belrevio.everylinks.bean.CreateOderData;
import com.belrevio.everylinks.bean.UserInfo;
import com.belrevio.everylinks.databinding.DialogKeyboardBinding;
import com.belrevio.everylinks.databinding.FragmentMyBinding;
import com.belrevio.everylinks.ui.about.AboutAppActivity;
import com.belrevio.everylinks.ui.connect.DeviceConnectingFragment;
import com.belrevio.everylinks.ui.dialog.DeviceUnbindDialog;
import com.belrevio.everylinks.ui.dialog.DeviceUnbindSuccessDialog;
import com.belrevio.everylinks.ui.dialog.KeyBoardDialog;
import com.belrevio.everylinks.ui.dialog.UpdateDialogFragment;
import com.belrevio.everylinks.ui.fragment.devicelist.DeviceListFragment;
import com.belrevio.everylinks.ui.fragment.keyboard.KeyboardConfigurationListFragment;
import com.belrevio.everylinks.ui.fragment.keyboard.KeyboardFavoritesFragment;
import com.belrevio.everylinks.ui.fragment.my.MyFragment;
import com.belrevio.everylinks.ui.login.LoginActivity;
import com.belrevio.everylinks.ui.member.MemberCenterActivity;
import com.belrevio.everylinks.ui.remote.RemoteControlActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

import io.github.mayubao.pay_library.PayAPI;
import io.github.mayubao.pay_library.WechatPayReq;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public final class ResultDispatcher implements Observer<Object> {
    public final int type;
    public final Object target;

    public ResultDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            // Each type must be paired with the matching target class, or the cast in its branch
            // throws ClassCastException.
            switch (type) {
                // Type 0 passes the value on unchanged to another Observer.
                case 0:
                    ((Observer) target).onChanged(obj);
                    return;
                case 1: {
                    AboutAppActivity activity = (AboutAppActivity) target;
                    Event event = (Event) obj;
                    // Null content skips the branch silently.
                    AppUpdateInfo info = (AppUpdateInfo) event.getContentIfNotHandled();
                    if (info != null) {
                        // Builds above 51 open the update popup, which back press and outside
                        // touches do not dismiss and which is destroyed on dismiss; otherwise a
                        // short toast is shown.
                        if (info.getBuild() > 51) {
                            PopupInfo options = new PopupInfo();
                            options.isDestroyOnDismiss = true;
                            options.isDismissOnBackPressed = options.isDismissOnTouchOutside = false;
                            BasePopupView view = new UpdateDialogFragment(activity, info);
                            view.popupInfo = options;
                            view.show();
                        } else {
                            ToastUtils.showShort("\u6682\u65e0\u66f4\u65b0");
                        }
                    }
                    return;
                }
                case 2: {
                    DeviceConnectingFragment fragment = (DeviceConnectingFragment) target;
                    Event event = (Event) obj;
                    if (event != null) {
                        JSONObject object = (JSONObject) event.getContentIfNotHandled();
                        if (object != null) {
                            // finishConnecting runs before the addr and room keys are read, so a
                            // missing key, which makes getString throw JSONException, still leaves
                            // it called.
                            fragment.finishConnecting();
                            String url = object.getString("addr");
                            String roomId = object.getString("room");
                            Context context = fragment.requireContext();
                            // The address and room id travel as intent extras to the remote
                            // control screen, and the hosting activity is finished so it leaves
                            // the back stack.
                            Intent intent = new Intent(context, RemoteControlActivity.class);
                            intent.putExtra("extra_url", url);
                            intent.putExtra("extra_id", roomId);
                            context.startActivity(intent);
                            Activity activity = fragment.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    }
                    return;
                }
                case 3: {
                    DeviceUnbindDialog dialog = (DeviceUnbindDialog) target;
                    Event event = (Event) obj;
                    // An answer already handled (an earlier dialog's) is skipped.
                    if (event.getHasBeenHandled()) {
                        return;
                    }
                    BaseResult result = (BaseResult) event.getContentIfNotHandled();
                    // A result code of 0 counts as success: the success popup is shown and this
                    // dialog is dismissed. Any other code, or null content, shows the server's
                    // message if it is non-empty, and otherwise a fixed toast.
                    if (result != null && result.getCode() == 0) {
                        Context context = dialog.getContext();
                        PopupInfo options = new PopupInfo();
                        options.isDestroyOnDismiss = true;
                        BasePopupView view = new DeviceUnbindSuccessDialog(context);
                        view.popupInfo = options;
                        view.show();
                        dialog.dismiss();
                    } else {
                        String msg = result != null ? result.getMsg() : null;
                        if (msg != null && msg.length() > 0) {
                            ToastUtils.showShort(result.getMsg());
                        } else {
                            ToastUtils.showShort("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bbe\u5907\u79fb\u9664\u5931\u8d25");
                        }
                    }
                    return;
                }
                case 4: {
                    KeyBoardDialog dialog = (KeyBoardDialog) target;
                    // Null = no search (a new picker); an empty list only shows a toast.
                    Collection keyboards = (List) obj;
                    if (keyboards == null) {
                        return;
                    }
                    if (!keyboards.isEmpty()) {
                        DialogKeyboardBinding binding = dialog.binding;
                        binding.recyclerViewSearchKeyboard.setVisibility(View.VISIBLE);
                        // A fresh adapter and click listener replace whatever the previous search
                        // had set, and the list is copied before setList.
                        HotKeyAdapter adapter = new HotKeyAdapter();
                        dialog.binding.recyclerViewSearchKeyboard.setAdapter(adapter);
                        adapter.setList(new ArrayList<>(keyboards));
                        SearchResultClickListener listener = new SearchResultClickListener(dialog);
                        adapter.setOnItemClickListener(listener);
                        adapter.setOnItemChildClickListener(listener);
                    } else {
                        // An empty result leaves any earlier results in place and only shows a
                        // toast.
                        ToastUtils.showShort("\u6ca1\u6709\u641c\u7d22\u5230\u5408\u9002\u7684\u952e\u76d8");
                    }
                    return;
                }
                case 5: {
                    DeviceListFragment fragment = (DeviceListFragment) target;
                    Event event = (Event) obj;
                    if (event != null) {
                        Boolean connected = (Boolean) event.getContentIfNotHandled();
                        if (connected != null) {
                            // Any non-null content, true or false, triggers a device list refresh.
                            fragment.getViewModel().refreshDeviceList();
                        }
                    }
                    return;
                }
                case 6: {
                    KeyboardConfigurationListFragment fragment = (KeyboardConfigurationListFragment) target;
                    List list = (List) obj;
                    // Cases 6 and 7 copy the observed list into a new ArrayList, so the adapter
                    // does not hold the observed instance.
                    fragment.getKeyboardAdapter().setList(new ArrayList<>(list));
                    return;
                }
                case 7: {
                    KeyboardFavoritesFragment fragment = (KeyboardFavoritesFragment) target;
                    List list = (List) obj;
                    fragment.getFavoritesAdapter().setList(new ArrayList<>(list));
                    return;
                }
                case 8: {
                    BaseFragment fragment = (MyFragment) target;
                    UserInfo info = (UserInfo) obj;
                    if (info != null) {
                        // The middle of the phone number is masked by keeping characters 0 to 2
                        // and 7 onward, so 12345678901 becomes 123****8901; the phone needs at
                        // least seven characters.
                        String phone = info.getPhone();
                        ((FragmentMyBinding) fragment.getBinding()).userPhone
                                .setText(phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
                    }
                    return;
                }
                case 9: {
                    LoginActivity activity = (LoginActivity) target;
                    Integer code = (Integer) obj;
                    // A null or non-zero code counts as failure: after a toast, the running
                    // countdown is cancelled and cleared so the activity no longer holds it.
                    if (code == null || code.intValue() != 0) {
                        ToastUtils.showShort("\u9a8c\u8bc1\u7801\u83b7\u53d6\u5931\u8d25");
                        CountDownTimer task = activity.getCountdownTask();
                        if (task != null) {
                            task.cancel();
                        }
                        activity.setCountdownTask(null);
                    } else {
                        ToastUtils.showShort("\u9a8c\u8bc1\u7801\u83b7\u53d6\u6210\u529f");
                    }
                    return;
                }
                default: {
                    MemberCenterActivity activity = (MemberCenterActivity) target;
                    BaseResult result = (BaseResult) obj;
                    // Success needs code 0 and non-null data, whose url field holds a JSON object;
                    // its fields become the payment request sent through PayAPI.
                    if (result != null && result.getCode() == 0 && result.getData() != null) {
                        // A malformed url string or a missing key throws JSONException, which
                        // propagates out of onChanged.
                        JSONObject object = new JSONObject(((CreateOderData) result.getData()).getUrl());
                        WechatPayReq req = new WechatPayReq.Builder().with(activity).setAppId(object.getString("app_id"))
                                .setPartnerId(object.getString("partner_id"))
                                .setPrepayId(object.getString("prepay_id"))
                                .setNonceStr(object.getString("nonce_str"))
                                .setTimeStamp(object.getString("timestamp")).setSign(object.getString("sign"))
                                .create();
                        PayAPI.getInstance().sendPayRequest(req);
                    } else {
                        ToastUtils.showShort("\u652f\u4ed8\u5931\u8d25");
                    }
                    return;
                }
            }
        } catch (Throwable e) {
            // rethrow never returns, since it throws its argument; the throw here only marks this
            // path as ending for the compiler.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
