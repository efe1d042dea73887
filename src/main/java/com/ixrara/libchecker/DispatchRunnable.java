/*
 * Packs a deferred action into a Runnable by pairing a target object with an integer type, and run
 * casts the target to the class that type expects and performs one action on it. Types 1 to 6 and
 * 12 share one branch, and any type not listed falls to the default branch, which treats the
 * target as a VideoRoomClient. A wrong pairing of type and target fails with a ClassCastException
 * only when run executes, since the constructor just stores both values.
 */
package com.ixrara.libchecker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.emoji2.text.EmojiCompat;

import com.belrevio.everylinks.ui.dialog.KeyBoardDialog;
import com.belrevio.everylinks.ui.dialog.PublishLeftDialog;
import com.belrevio.everylinks.ui.reserve.dialog.ReserveDialog;
import com.king.zxing.CameraScan;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;


/** Runs one of several deferred actions on its target; the type selects the action. */
public final class DispatchRunnable implements Runnable {

    public final Object target;
    public final int type;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case casts target before using it, so the type chosen at construction must match
        // the runtime class of target.
        switch (type) {
            case 0:
                (((Toolbar) target)).showOverflowMenu();
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 12:
                // A deferred action handed over as a Runnable is run once here.
                ((Runnable) target).run();
                break;
            case 7:
                // Starts EmojiCompat's font loading.
                EmojiCompat.get().load();
                break;
            case 8:
                (((PublishLeftDialog) target)).sureCallback.invoke();
                break;
            // Only this case checks target for null, and a null Context simply skips the popup.
            case 9:
                Context context = (Context) target;
                if (context != null) {
                    // The popup opens with no soft input, blur, shadow or animation, and it is
                    // destroyed on dismiss, so each run builds a fresh KeyBoardDialog.
                    PopupInfo popupInfo = new PopupInfo();
                    popupInfo.autoOpenSoftInput = false;
                    popupInfo.hasBlurBg = false;
                    popupInfo.hasShadowBg = false;
                    popupInfo.isDestroyOnDismiss = true;
                    popupInfo.popupAnimation = PopupAnimation.NoAnimation;
                    BasePopupView keyBoardDialog = new KeyBoardDialog(context);
                    keyBoardDialog.popupInfo = popupInfo;
                    keyBoardDialog.show();
                }
                break;
            case 10:
                (((ReserveDialog) target)).getPaySuccess().invoke();
                break;
            case 11:
                ScanKeyView keyView = (ScanKeyView) target;
                // Make the view square: height follows width.
                if (keyView.rounded) {
                    // The new params are copied from the current ones so that margins and rules of
                    // the parent layout type are kept. Params of any other type, or a view that is
                    // not rounded, leave the layout unchanged.
                    if (keyView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) keyView.getLayoutParams());
                        // For example, a width of 200 gives a height of 200, while a width of
                        // MATCH_PARENT or WRAP_CONTENT copies that constant as the height.
                        relativeParams.height = relativeParams.width;
                        keyView.setLayoutParams(relativeParams);
                    } else if (keyView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((LinearLayout.LayoutParams) keyView.getLayoutParams());
                        params.height = params.width;
                        keyView.setLayoutParams(params);
                    }
                }
                break;
            case 13:
                // Binds the scanner's preview and analysis to its lifecycle.
                ((CameraScan) target).startCamera();
                break;
            // This branch covers type 14 and every other unlisted value, including negative ones.
            default:
                // Opens the media signaling socket (a new channel client, janus-protocol, URL + /ws).
                ((VideoRoomClient) target).connectToRoomInternal();

        }

    }
}
