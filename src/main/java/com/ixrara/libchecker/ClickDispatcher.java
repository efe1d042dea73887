/*
 * Routes a view click to one screen action, chosen by the clickType fixed at construction and
 * applied to the target held with it. Each branch casts target to one screen, dialog, view or
 * editor type. It then finishes an activity, dismisses a popup, starts another activity, updates a
 * stored setting and view state, or starts loading or a permission request. Both fields are final,
 * so an instance always runs the same branch, and each action on each view needs its own instance.
 */
package com.ixrara.libchecker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.belrevio.everylinks.R;

import com.belrevio.everylinks.bean.Product;
import com.belrevio.everylinks.ui.WebActivity;
import com.belrevio.everylinks.ui.connect.DeviceConnectFailedFragment;
import com.belrevio.everylinks.ui.connect.DeviceConnectingFragment;
import com.belrevio.everylinks.ui.dialog.DeviceUnbindDialog;
import com.belrevio.everylinks.ui.dialog.LogoutDialog;
import com.belrevio.everylinks.ui.dialog.OperationSettingsFragment;
import com.belrevio.everylinks.ui.dialog.RemoteControlSettingDialog;
import com.belrevio.everylinks.ui.dialog.SaveKeyboardConfigDialog;
import com.belrevio.everylinks.ui.dialog.UpdateDialogFragment;
import com.belrevio.everylinks.ui.fragment.devicelist.DeviceListFragment;
import com.belrevio.everylinks.ui.fragment.remoteControl.RemoteControlFragment;
import com.belrevio.everylinks.ui.login.LoginActivity;
import com.belrevio.everylinks.ui.member.MemberCenterActivity;
import com.belrevio.everylinks.ui.reserve.ReserveActivity;
import com.belrevio.everylinks.ui.reserve.dialog.ReservePayDialog;
import com.belrevio.everylinks.ui.scan.ScanQRCodeActivity;
import com.belrevio.everylinks.ui.service.CustomerServiceActivity;
import com.belrevio.everylinks.ui.widget.DLKeyboardView;
import com.blankj.utilcode.util.PermissionUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mmkv.MMKV;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * One listener class serves many views. clickType picks the action, and target must be of the type
 * that branch casts to, or the cast throws ClassCastException. Any clickType outside 0 to 17 falls
 * to the default branch and needs a KeyboardEditor target.
 */
public final class ClickDispatcher implements View.OnClickListener {
  public final int clickType;
  public final Object target;

  public ClickDispatcher(Object target, int clickType) {
    this.clickType = clickType;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (clickType) {
    case 0: {
      // getActivity() returns null once the fragment is detached, so the finish is skipped rather
      // than throwing.
      Fragment fragment = (DeviceConnectFailedFragment)target;
      Activity activity = fragment.getActivity();
      if(activity != null) {
        activity.finish();
      }
      break;
    }
    case 1: {
      DeviceConnectingFragment fragment = (DeviceConnectingFragment)target;
      // The fragment stops connecting (countdown, signal socket) before the activity is closed.
      fragment.stopConnecting();
      Activity activity = fragment.getActivity();
      if(activity != null) {
        activity.finish();
      }
      break;
    }
    case 2: {
      DeviceUnbindDialog dialog = (DeviceUnbindDialog)target;
      dialog.dismiss();
      break;
    }
    case 3: {
      LogoutDialog dialog = (LogoutDialog)target;
      // The confirm callback runs first and the dialog is dismissed after it returns; if the
      // callback throws, the dialog stays open.
      dialog.getSureCallback().invoke();
      dialog.dismiss();
      break;
    }
    case 4: {
      TextView textView = (TextView)target;
      Context context = textView.getContext();
      // Opens the member center from the TextView's own context, with no extras.
      context.startActivity(new Intent(context, MemberCenterActivity.class));
      break;
    }
    case 5: {
      OperationSettingsFragment fragment = (OperationSettingsFragment)target;
      MMKV mmkv = KeyValueStore.mmkv();
      ControlMode mode = ControlMode.MOUSE_CLICK;
      // The stored touch_mode value 1 and the MOUSE_CLICK mode are written together so the saved
      // setting and the view model agree; updateClickModeSelection is then called with false.
      mmkv.encode("touch_mode", 1);
      fragment.getViewModel().getControlMode().setValue(mode);
      fragment.updateClickModeSelection(false);
      break;
    }
    case 6: {
      // Closes the remote-control settings dialog.
      ((RemoteControlSettingDialog)target).dismiss();
      break;
    }
    case 7: {
      BasePopupView popup = (SaveKeyboardConfigDialog)target;
      popup.dismiss();
      break;
    }
    case 8: {
      // Cases 7 and 8 both treat target as a BasePopupView, so only dismiss() is called on it.
      BasePopupView popup = (UpdateDialogFragment)target;
      popup.dismiss();
      break;
    }
    case 9: {
      DeviceListFragment fragment = (DeviceListFragment)target;
      // Show the loading page and start loading the device list, once
      if(!fragment.getInitialized()) {
        MultiStateLayout multiState = fragment.multiState;
        Class<LoadingState> stateClass = LoadingState.class;
        multiState.show(stateClass, true, state -> { });
        // The flag is set before the coroutine is launched, so a second click during loading finds
        // it true and does nothing.
        fragment.setInitialized(true);
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
        // The refresh runs on the main dispatcher in the fragment's lifecycle scope, so it is
        // cancelled when that lifecycle is destroyed.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
            (coroutineScope, continuation) -> DeviceListRefreshCoroutineKt.DeviceListRefreshCoroutine(fragment, continuation));
      }
      break;
    }
    case 10: {
      RemoteControlFragment fragment = (RemoteControlFragment)target;
      // Only the camera permission is requested; the listener built with the fragment and 5
      // receives the result.
      String[] permissions = {"android.permission.CAMERA"};
      PermissionUtils request = PermissionUtils.permission(permissions);
      request.rationale(ScanConfig.getRationaleListener());
      // Both listeners are assigned before request() is called.
      request.callback(new MultiCallbackListener(fragment, 5));
      request.request();
      break;
    }
    case 11: {
      LoginActivity activity = (LoginActivity)target;
      String title = activity.getString(R.string.secret_protocol);
      String url = activity.getString(R.string.secret_protocol_url);
      // Opens WebActivity with the protocol title and URL read from string resources and passed
      // under the activity_title and activity_url extras.
      Intent intent = new Intent(activity, WebActivity.class);
      intent.putExtra("activity_title", title);
      intent.putExtra("activity_url", url);
      activity.startActivity(intent);
      break;
    }
    case 12: {
      MemberCenterActivity activity = (MemberCenterActivity)target;
      PayAdapter adapter = activity.getPayAdapter();
      // selectedPosition must be a valid index into the data. With an empty list or an
      // out-of-range selection, get() throws IndexOutOfBoundsException.
      Product product = adapter.getData().get(adapter.getSelectedPosition());
      MemberCenterViewModel viewModel = activity.getViewModel();
      // The product at the adapter's selected position is handed to the view model, which submits
      // the order.
      viewModel.submitOrder(product);
      break;
    }
    case 13: {
      // Cases 13, 15 and 16 only finish their activity; each casts first, so a target of the wrong
      // activity type throws before finish() is reached.
      Activity activity = (ReserveActivity)target;
      activity.finish();
      break;
    }
    case 14: {
      // Closes the pay dialog.
      ((ReservePayDialog)target).dismiss();
      break;
    }
    case 15: {
      Activity activity = (ScanQRCodeActivity)target;
      activity.finish();
      break;
    }
    case 16: {
      Activity activity = (CustomerServiceActivity)target;
      activity.finish();
      break;
    }
    case 17: {
      IndexChangeListener listener;
      DLKeyboardView dLKeyboardView = (DLKeyboardView)target;
      listener = dLKeyboardView.indexChangeListener;
      // A keyboard view with no listener set ignores the click; otherwise the listener receives
      // the fixed index 12.
      if(listener != null) {
        listener.onIndexChanged(12);
      }
      break;
    }
    default: {
      // Puts the key panel into click mode: long press and continuous off, the click label
      // highlighted, the other two white, and the frequency row hidden (8 is View.GONE).
      KeyboardEditor editor = (KeyboardEditor)target;
      editor.longPress = false;
      editor.continuous = false;
      editor.clickModeText.setTextColor(ContextCompat.getColor(editor.activity, R.color.color_tab_selected));
      editor.longPressModeText.setTextColor(ContextCompat.getColor(editor.activity, android.R.color.white));
      editor.continuousModeText.setTextColor(ContextCompat.getColor(editor.activity, android.R.color.white));
      editor.frequencyLayout.setVisibility(View.GONE);
    }
    }
  }
}
