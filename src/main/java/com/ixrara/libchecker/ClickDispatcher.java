package com.ixrara.libchecker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mmkv.MMKV;

/**
 * One listener class serves many views. clickType picks the action, and target must be of the type
 * that branch casts to, or the cast throws ClassCastException. Any clickType outside 0 to 17 falls
 * to the default branch and needs a TabPanel target.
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
      // getActivity() returns null once the fragment is detached, so finish is called only when an
      // activity is present.
      Fragment fragment = (DeviceConnectFailedFragment)target;
      Activity activity = fragment.getActivity();
      if(activity != null) {
        activity.finish();
      }
      break;
    }
    case 1: {
      DeviceConnectingFragment fragment = (DeviceConnectingFragment)target;
      // The fragment stops connecting before the shared session task is cancelled and the activity
      // closed. The task may be null, so it is cancelled only when set.
      fragment.stopConnecting();
      ConnectTask task = ConnectionManager.session.task;
      if(task != null) {
        task.cancel();
      }
      Activity activity = fragment.getActivity();
      if(activity != null) {
        activity.finish();
      }
      break;
    }
    case 2: {
      DeviceUnbindDialog dialog = (DeviceUnbindDialog)target;
      dialog.g();
      break;
    }
    case 3: {
      ((LogoutDialog)target).listener.onCancel();
      break;
    }
    case 4: {
      TextView textView = (TextView)target;
      Context context = textView.getContext();
      context.startActivity(new Intent(context, MemberCenterActivity.class));
      break;
    }
    case 5: {
      OperationSettingsFragment fragment = (OperationSettingsFragment)target;
      MMKV mmkv = MmkvStore.get();
      TouchMode mode = TouchMode.MOUSE_CLICK;
      // The mode is stored as 1 under "touch_mode" and also pushed to the view model as
      // MOUSE_CLICK. Both must name the same mode, or the stored setting and the screen disagree.
      mmkv.encode("touch_mode", 1);
      fragment.getViewModel().touchMode.setValue(mode);
      fragment.updateModeViews(false);
      break;
    }
    case 6: {
      RemoteControlSettingDialog.initViews$lambda$3((RemoteControlSettingDialog)target, view);
      break;
    }
    case 7: {
      BasePopupView popup = (SaveKeyboardConfigDialog)target;
      popup.g();
      break;
    }
    case 8: {
      BasePopupView popup = (UpdateDialogFragment)target;
      popup.g();
      break;
    }
    case 9: {
      DeviceListFragment fragment = (DeviceListFragment)target;
      // Show the loading page and start loading the device list, once
      if(!fragment.loading) {
        StateContainer multiState = fragment.multiState;
        Class stateClass = LoadingState.class;
        EmptyStateListener stateListener = EmptyStateListener.INSTANCE;
        multiState.show(stateClass, true, new StateListenerAdapter(stateListener));
        // The flag is set right after the loading state is shown, so repeated clicks do nothing
        // until something clears it.
        fragment.loading = true;
        LifecycleScope scope = LifecycleScopes.of(fragment);
        CoroutineLauncher.launch(scope, MainDispatcher.dispatcher, null, new LoadDeviceListTask(fragment, null), 2, null);
      }
      break;
    }
    case 10: {
      RemoteControlFragment fragment = (RemoteControlFragment)target;
      String[] permissions = {"android.permission.CAMERA"};
      com.blankj.utilcode.util.c request = new com.blankj.utilcode.util.c(permissions);
      request.b_3 = PermissionRationaleListener.INSTANCE;
      // Both listeners are assigned before c() is called on the request.
      request.c_3 = new CallbackDispatcher(fragment, 5);
      request.c();
      break;
    }
    case 11: {
      LoginActivity activity = (LoginActivity)target;
      String title = activity.getString(2131820918);
      String url = activity.getString(2131820919);
      Intent intent = new Intent(activity, WebActivity.class);
      intent.putExtra("activity_title", title);
      intent.putExtra("activity_url", url);
      activity.startActivity(intent);
      break;
    }
    case 12: {
      MemberCenterActivity activity = (MemberCenterActivity)target;
      ProductAdapter adapter = activity.productAdapter;
      // selectedPosition must be a valid index into items. With an empty list or an out-of-range
      // selection, get() throws IndexOutOfBoundsException.
      Product product = adapter.items.get(adapter.selectedPosition);
      MemberCenterViewModel viewModel = activity.getViewModel();
      TaskScope scope = CommonUtils.viewModelScope(viewModel);
      CoroutineLauncher.launch(scope, MainDispatcher.dispatcher, null, new PurchaseTask(product, viewModel, null), 2, null);
      break;
    }
    case 13: {
      Activity activity = (ReserveActivity)target;
      activity.finish();
      break;
    }
    case 14: {
      ReservePayDialog.initViews$lambda$3((ReservePayDialog)target, view);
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
      // The listener is optional; with none set, this click does nothing.
      if(listener != null) {
        listener.onIndexChanged(12);
      }
      break;
    }
    default: {
      // Clears the first two selection flags and gives the first tab a resource color and the
      // other two white. It then hides extraView, since 8 is View.GONE.
      TabPanel panel = (TabPanel)target;
      panel.firstTabSelected = false;
      panel.secondTabSelected = false;
      TextView firstTab = panel.firstTab;
      Activity activity = panel.activity;
      firstTab.setTextColor(ColorCompatHelper.impl.getColor(activity, 2131099773));
      panel.thirdTab.setTextColor(ColorCompatHelper.impl.getColor(panel.activity, android.R.color.white));
      panel.secondTab.setTextColor(ColorCompatHelper.impl.getColor(panel.activity, android.R.color.white));
      panel.extraView.setVisibility(8);
    }
    }
  }
}
