// Stand-in for XPopup's BasePopupView (the library isn't served): a full-screen FrameLayout laid
// over the activity's decor view. Its first child is the content container that receives the
// layout of getImplLayoutId(); subclasses place that container (centre, bottom, full screen).
// Built in code, no resources, no animations.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    /** Options read by show(); a default PopupInfo is used when none is set. */
    public PopupInfo popupInfo;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean created;
    private boolean showing;
    private boolean activityDestroyed;
    private Activity activity;
    private int savedStatusBarColor;
    private int savedNavigationBarColor;
    private OnBackPressedCallback backCallback;
    private LifecycleEventObserver lifecycleObserver;

    public BasePopupView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        FrameLayout container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Layout inflated into the content container on first show; 0 = none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Content width in px; 0 keeps the container's default. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Content height in px; 0 keeps the container's default. */
    protected int getPopupHeight() {
        return 0;
    }

    /** Cap on the content height in px; 0 = no cap. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Simple class names of the fragments the content adds; they are removed when it is destroyed. */
    protected List<String> getInternalFragmentNames() {
        return null;
    }

    /** Called once, after the content is inflated and the popup is attached. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Called when the content is dropped: on dismiss with isDestroyOnDismiss, or when the activity is destroyed. */
    protected void onDestroy() {
    }

    /** The content container (first child). */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    /** The inflated content (first child of the container). */
    public View getPopupImplView() {
        return ((ViewGroup) getPopupContentView()).getChildAt(0);
    }

    /** Inflates getImplLayoutId() into the content container. Subclasses hook in to keep the view. */
    protected void addInnerContent() {
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            ViewGroup container = (ViewGroup) getPopupContentView();
            LayoutInflater.from(getContext()).inflate(layoutId, container, true);
        }
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : 0);
        setClickable(true);
        if (!created) {
            created = true;
            applySize();
            addInnerContent();
            watchLifecycle();
            onCreate();
        }
        applyBarColors();
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackKey();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        if (popupInfo.autoOpenSoftInput) {
            openSoftInput();
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        handler.removeCallbacksAndMessages(null);
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        restoreBarColors();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            destroy(!activityDestroyed);
        }
    }

    /** Dismisses, then runs the runnable (if any). */
    public void dismissWith(Runnable runnable) {
        dismiss();
        if (runnable != null) {
            runnable.run();
        }
    }

    /** dismissWith(runnable) after delay ms on the main thread. */
    public void delayDismissWith(long delay, Runnable runnable) {
        handler.postDelayed(() -> dismissWith(runnable), delay);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                onBackKey();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches not taken by the content land here; an up outside the content counts as outside.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Rect content = new Rect();
            getPopupContentView().getHitRect(content);
            if (!content.contains((int) event.getX(), (int) event.getY())
                    && popupInfo != null && popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        }
        return true;
    }

    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        int max = getMaxHeight();
        if (max > 0 && MeasureSpec.getSize(heightSpec) - heightUsed > max) {
            int mode = MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST;
            heightSpec = MeasureSpec.makeMeasureSpec(max + heightUsed, mode);
        }
        super.measureChildWithMargins(child, widthSpec, widthUsed, heightSpec, heightUsed);
    }

    private void onBackKey() {
        if (popupInfo != null && popupInfo.isDismissOnBackPressed) {
            dismiss();
        }
    }

    private void applySize() {
        View container = getPopupContentView();
        LayoutParams params = (LayoutParams) container.getLayoutParams();
        if (getPopupWidth() > 0) {
            params.width = getPopupWidth();
        }
        if (getPopupHeight() > 0) {
            params.height = getPopupHeight();
        }
        container.setLayoutParams(params);
    }

    private void applyBarColors() {
        savedStatusBarColor = activity.getWindow().getStatusBarColor();
        savedNavigationBarColor = activity.getWindow().getNavigationBarColor();
        if (popupInfo.statusBarBgColor != 0) {
            activity.getWindow().setStatusBarColor(popupInfo.statusBarBgColor);
        }
        if (popupInfo.navigationBarColor != 0) {
            activity.getWindow().setNavigationBarColor(popupInfo.navigationBarColor);
        }
    }

    private void restoreBarColors() {
        if (activity != null && popupInfo != null) {
            if (popupInfo.statusBarBgColor != 0) {
                activity.getWindow().setStatusBarColor(savedStatusBarColor);
            }
            if (popupInfo.navigationBarColor != 0) {
                activity.getWindow().setNavigationBarColor(savedNavigationBarColor);
            }
        }
    }

    private void openSoftInput() {
        EditText editText = findEditText(getPopupContentView());
        if (editText != null) {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void watchLifecycle() {
        if (activity instanceof LifecycleOwner && lifecycleObserver == null) {
            lifecycleObserver = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    activityDestroyed = true;
                    dismiss();
                    destroy(false);
                }
            };
            ((LifecycleOwner) activity).getLifecycle().addObserver(lifecycleObserver);
        }
    }

    private void destroy(boolean removeFragments) {
        if (!created) {
            return;
        }
        created = false;
        if (removeFragments) {
            removeInternalFragments();
        }
        onDestroy();
        ((ViewGroup) getPopupContentView()).removeAllViews();
        if (lifecycleObserver != null) {
            ((LifecycleOwner) activity).getLifecycle().removeObserver(lifecycleObserver);
            lifecycleObserver = null;
        }
    }

    private void removeInternalFragments() {
        List<String> names = getInternalFragmentNames();
        if (names == null || names.isEmpty() || !(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        if (manager.isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            if (names.contains(fragment.getClass().getSimpleName())) {
                transaction.remove(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
