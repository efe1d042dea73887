/*
 * Runs an on-screen virtual keyboard editor: it builds key and rocker views from JVkeyBean lists,
 * lets the user add and remove them, and turns them back into beans for saving. Three builders
 * share the containers. showKeyboard fills keyContainer with editable CustomKeyView and
 * CustomRockerView children, showPresetEditor puts a JKeyboardLayout preview into presetContainer,
 * and showKeyboardOverlay puts a playable JKeyboardLayout into rockerContainer. Each builder
 * records its list in keyBeans and calls clearKeyboard before adding views, and later clicks
 * rebuild from that list. Left and width are stored as percentages of the screen width, top of the
 * screen height, and height also of the screen width, so a key keeps its aspect on any screen.
 */
package com.ixrara.libchecker;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.belrevio.everylinks.R;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belrevio.everylinks.entity.JVkeyBean;
import com.belrevio.everylinks.ui.widget.jview.CustomRockerView;
import com.belrevio.everylinks.ui.widget.jview.JKeyboardLayout;
import com.belrevio.everylinks.ui.widget.jview.KeyView;
import com.belrevio.everylinks.ui.widget.jview.RockerView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements the layout's mouse and rocker listeners, the per-key click listener of CustomKeyView
 * and the guide line click listener, so every view built here reports back to this one object.
 */
public class KeyboardEditor
        implements JKeyboardLayout.JVKeyMouseListener,
        JKeyboardLayout.RockerViewListener,
        View.OnClickListener,
        CustomKeyView.OnCustomKeyViewClickListener,
        View.OnTouchListener,
        SupportLineView.OnSupportLineViewClickListener {

    public static final String TAG = KeyboardEditor.class.getSimpleName();
    /**
     * Static, so every instance shares them and each constructor overwrites them. Every
     * percent-to-pixel conversion in this class reads these two values, and so does the save
     * branch of onClick.
     */
    public static int screenWidth;
    public static int screenHeight;
    public Activity activity;
    public LinearLayout leftPanel;
    public LinearLayout rightPanel;
    public FrameLayout presetContainer;
    public JKeyboardLayout keyboardView;
    public TextView frequencyText;
    public View menuView;
    public View extraPanel;
    public TextView keyboardTab;
    public View mouseTab;
    public FrameLayout rockerContainer;
    public View frontView;
    public View hintView;
    public View selectedView;
    public View toolsView;
    public View closeView;
    public TextView presetTab;
    public View settingsView;
    public FrameLayout keyContainer;
    public FrameLayout editContainer;
    /**
     * Instance copies of the same size. Only the guide line buttons read them, to put a new line
     * at the middle of the screen; the builders use locals of the same name.
     */
    public int height = 0;
    public View rootView;
    public int width = 0;
    /**
     * The edit button sets it true and the use button sets it false. When a move is confirmed and
     * there are no saved keys, true brings extraPanel back.
     */
    public boolean restoreOnExit = false;
    public int pendingMode;
    public ConstraintLayout settingsPanel;
    public LinearLayout bottomBar;
    public TextView titleTextView;
    public LinearLayout centerPanel;
    /**
     * Holds the last list handed to a builder. The title toggle, the edit-again button and the
     * move confirmation rebuild from it. clearAllKeys empties it in place, so any caller holding
     * the same list sees it emptied too.
     */
    public List<JVkeyBean> keyBeans;
    public FrameLayout.LayoutParams keyLayoutParams;
    /**
     * clampScale moves it in steps of 0.1 and keeps it between 0.1 and 3; it starts at 0.
     */
    public float scale = 0;
    public int scrollX;
    public int scrollY;
    public int lastTouch;
    public boolean longPress = false;
    public boolean continuous = false;
    /**
     * The no-argument constructor binds it to the looper of the thread that builds the editor.
     * onTouch posts to it and removes all of its messages when the finger lifts.
     */
    public Handler handler = new Handler();
    public LinearLayout extraToolPanel;
    public ViewGroup menuTab;
    public ViewGroup generalTab;
    public ViewGroup addKeyTab;
    public ViewGroup keyEditTab;
    public TextView saveButton;
    public View backButton;
    public View addBlankKeyButton;
    public View addKey11Button;
    public View addKey31Button;
    public View addKey30Button;
    public View addKey40Button;
    public View refreshButton;
    public View clearButton;
    public View addKey41Button;
    public View addLongPressKeyButton;
    public View addMouseKeyButton;
    public View addFlingKeyButton;
    public View addVerticalLineButton;
    /**
     * Receives the forwarded mouse events; while it is null those events are dropped.
     */
    public JVKeyEventListener jvKeyListener;
    public KeyViewEventListener keyViewListener;
    public ImageView collapseIcon;
    public ImageView expandIcon;
    public View addHorizontalLineButton;
    public View addRockerLeftButton;
    public View addRockerRightButton;
    public View moveButton;
    public View confirmPanel;
    /**
     * The four entry buttons set it to 2, 3, 6 or 7. showKeyboard hides the hint in mode 6 and
     * showPresetEditor hides it in mode 7. Closing the preview in mode 5 shows the hint and stops
     * there.
     */
    public int mode;
    public EditText descriptionText;
    public View customTab;
    public TextView continuousModeText;
    public TextView longPressModeText;
    public TextView clickModeText;
    public SeekBar sizeSeekBar;
    public SeekBar frequencySeekBar;
    public TextView sizeText;
    public LinearLayout frequencyLayout;
    /**
     * Each call through it is null-checked, so the editor runs without a host callback and simply
     * reports nothing.
     */
    public KeyboardEditCallback editCallback;
    public KeySender keySender;
    /**
     * State of the key panel while it edits one key: its size step, its layout params when the panel
     * opened (restored on close), and its base size in percent of the screen width.
     */
    public int keySize;
    public FrameLayout.LayoutParams originalLayoutParams;
    public int widthPercent;
    public int heightPercent;

    public LayoutCallback layoutCallback;

    /**
     * Expects rootView to hold every id looked up here, including the dialog_cuskey subtree.
     * findViewById gives null for an absent id, and the listener registration below then fails on
     * it.
     */
    public KeyboardEditor(Activity activity, View rootView, int width, int height) {
        this.rootView = rootView;
        this.activity = activity;
        // Writes the static screen size through the instance, so building a second editor changes
        // the size the first one converts with.
        this.screenWidth = width;
        this.screenHeight = height;
        this.height = height;
        this.width = width;
        keyContainer = rootView.findViewById(R.id.fl_custom_vkey_container);
        editContainer = rootView.findViewById(R.id.fl_custom_vkey_choose_container);
        leftPanel = rootView.findViewById(R.id.ll_vkey_choose_mouse);
        rightPanel = rootView.findViewById(R.id.ll_vkey_choose_shake);
        presetContainer = rootView.findViewById(R.id.fl_vkey_preview_container);
        menuView = rootView.findViewById(R.id.ll_vkey_choose);
        extraPanel = rootView.findViewById(R.id.fl_vkey_menu);
        rockerContainer = rootView.findViewById(R.id.fl_vkey_container);
        hintView = rootView.findViewById(R.id.ll_vkey_hint);
        toolsView = rootView.findViewById(R.id.fl_vkey_custom);

        frontView = rootView.findViewById(R.id.layout_preview);
        closeView = rootView.findViewById(R.id.tv_exit_preview);
        keyboardTab = rootView.findViewById(R.id.tv_vkey_review_use);
        mouseTab = rootView.findViewById(R.id.tv_vkey_sys);
        presetTab = rootView.findViewById(R.id.btn_edit_custom);
        settingsPanel = rootView.findViewById(R.id.ll_vkey_cons_content);
        bottomBar = rootView.findViewById(R.id.ll_vkey_cons);
        centerPanel = rootView.findViewById(R.id.ll_vkey_config_cons);
        collapseIcon = rootView.findViewById(R.id.menu_layout_vkey_cons_state);
        expandIcon = rootView.findViewById(R.id.menu_edit_open_state);
        keyEditTab = rootView.findViewById(R.id.v_custom_vkey_mouse);
        generalTab = rootView.findViewById(R.id.v_custom_vkey_key);
        addKeyTab = rootView.findViewById(R.id.v_custom_vkey_shake);
        menuTab = rootView.findViewById(R.id.v_custom_vkey_support);
        saveButton = rootView.findViewById(R.id.v_custom_vkey_save);
        extraToolPanel = rootView.findViewById(R.id.ll_vkey_choose_support);
        backButton = rootView.findViewById(R.id.iv_custom_vkey_choose_container_close);
        addBlankKeyButton = rootView.findViewById(R.id.ll_custom_vkey_add_mouse_left);
        addKey11Button = rootView.findViewById(R.id.ll_custom_vkey_add_mouse_right);
        addKey31Button = rootView.findViewById(R.id.ll_custom_vkey_add_mouse_middle);
        addKey30Button = rootView.findViewById(R.id.ll_custom_vkey_add_scroller_up);
        addKey40Button = rootView.findViewById(R.id.ll_custom_vkey_add_scroller_down);
        addRockerRightButton = rootView.findViewById(R.id.ll_custom_vkey_add_shake_wasd);
        addRockerLeftButton = rootView.findViewById(R.id.ll_custom_vkey_add_shake_arrow);
        addFlingKeyButton = rootView.findViewById(R.id.ll_custom_vkey_add_fire);
        addMouseKeyButton = rootView.findViewById(R.id.ll_custom_vkey_add_key_package);
        addKey41Button = rootView.findViewById(R.id.ll_custom_vkey_touch_lr_sw);
        addLongPressKeyButton = rootView.findViewById(R.id.ll_custom_vkey_mouse_lr_sw);
        addHorizontalLineButton = rootView.findViewById(R.id.ll_custom_vkey_add_support_horizontal);
        addVerticalLineButton = rootView.findViewById(R.id.ll_custom_vkey_add_support_vertical);
        customTab = rootView.findViewById(R.id.btn_new_custom);
        clearButton = rootView.findViewById(R.id.tv_vkey_out);
        titleTextView = rootView.findViewById(R.id.tv_vkey_review_copy);
        refreshButton = rootView.findViewById(R.id.tv_edit_again);
        descriptionText = rootView.findViewById(R.id.keyboardDescription);
        settingsView = rootView.findViewById(R.id.dialog_cuskey);
        longPressModeText = rootView.findViewById(R.id.tv_long);
        // These views are looked up inside settingsView rather than rootView, so they must sit in
        // the dialog_cuskey subtree.
        clickModeText = settingsView.findViewById(R.id.tv_once);
        continuousModeText = settingsView.findViewById(R.id.tv_continuity);
        sizeSeekBar = settingsView.findViewById(R.id.size_seekbar);
        frequencySeekBar = settingsView.findViewById(R.id.frequency_seekbar);
        sizeText = settingsView.findViewById(R.id.tv_size);
        frequencyText = settingsView.findViewById(R.id.tv_frequency);
        frequencyLayout = settingsView.findViewById(R.id.layout_frequency);
        // The frequency row has its own listener; every other view registered here routes to
        // onClick.
        settingsView.findViewById(R.id.layout_frequency).setOnClickListener(new SettingsClickListener(this));
        moveButton = rootView.findViewById(R.id.v_custom_vkey_cancel);
        confirmPanel = rootView.findViewById(R.id.ll_dialog_cancel_add);
        // Each view registered below is handled by onClick, which tells them apart by id. A view
        // left out here never reaches its branch there.
        mouseTab.setOnClickListener(this);
        closeView.setOnClickListener(this);
        presetTab.setOnClickListener(this);
        keyboardTab.setOnClickListener(this);
        moveButton.setOnClickListener(this);
        keyEditTab.setOnClickListener(this);
        generalTab.setOnClickListener(this);
        addKeyTab.setOnClickListener(this);
        menuTab.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        addBlankKeyButton.setOnClickListener(this);
        addKey11Button.setOnClickListener(this);
        addKey31Button.setOnClickListener(this);
        addKey30Button.setOnClickListener(this);
        addKey40Button.setOnClickListener(this);
        addRockerRightButton.setOnClickListener(this);
        addRockerLeftButton.setOnClickListener(this);
        addFlingKeyButton.setOnClickListener(this);
        addMouseKeyButton.setOnClickListener(this);
        addKey41Button.setOnClickListener(this);
        addLongPressKeyButton.setOnClickListener(this);
        addHorizontalLineButton.setOnClickListener(this);
        addVerticalLineButton.setOnClickListener(this);
        customTab.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        titleTextView.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        collapseIcon.setOnClickListener(this);
        expandIcon.setOnClickListener(this);
    }

    /**
     * Mouse events arrive from the keyboard layout, which gets this editor as its mouse listener
     * in showPresetEditor and showKeyboardOverlay. Each handler forwards to jvKeyListener when one
     * is set and drops the event otherwise.
     */
    @Override
    public void onButtonOnePress() {
        if (jvKeyListener != null) {
            jvKeyListener.onButtonOnePress();
        }
    }

    @Override
    public void onButtonTwoPress() {
        Log.i(TAG, "onJVKeyMiddleMouseDown");
        if (jvKeyListener != null) {
            jvKeyListener.onButtonTwoPress();
        }
    }

    @Override
    public void onButtonThreePress() {
        Log.i(TAG, "onJVKeyRightMouseDown");
        if (jvKeyListener != null) {
            jvKeyListener.onButtonThreePress();
        }
    }

    @Override
    public void onButtonThreeRelease() {
        Log.i(TAG, "onJVKeyRightMouseUp");
        if (jvKeyListener != null) {
            jvKeyListener.onButtonThreeRelease();
        }
    }

    /**
     * The two coordinates are passed on exactly as received; nothing here scales or clamps them.
     */
    @Override
    public void onMouseMove(int param1Int1, int param1Int2) {
        Log.i(TAG, "onJVKeyMove param1Int1: " + param1Int1 + " param1Int2: " + param1Int2);
        if (jvKeyListener != null) {
            jvKeyListener.onMouseMove(param1Int1, param1Int2);
        }
    }

    /**
     * Unlike the other button events, this one is only logged and never reaches jvKeyListener.
     */
    @Override
    public void onButtonFourPress() {
        Log.i(TAG, "onJVKeyRightMouseLongDown");
    }

    /**
     * Hands the scroll value and the raw MotionEvent to the listener unchanged.
     */
    @Override
    public void onWheelScroll(int scrollValue, MotionEvent event) {
        Log.i(TAG, "onJVKeyMouseScroll");
        if (jvKeyListener != null) {
            jvKeyListener.onWheelScroll(scrollValue, event);
        }
    }

    @Override
    public void onButtonTwoRelease() {
        Log.i(TAG, "onJVKeyMiddleMouseUp");
        if (jvKeyListener != null) {
            jvKeyListener.onButtonTwoRelease();
        }
    }

    @Override
    public void onButtonOneRelease() {
        Log.i(TAG, "onJVKeyLeftMouseUp");
        if (jvKeyListener != null) {
            jvKeyListener.onButtonOneRelease();
        }
    }

    /**
     * Raw touches go through untouched, so the listener sees every action of the gesture.
     */
    @Override
    public void onMouseTouch(MotionEvent event) {
        if (jvKeyListener != null) {
            jvKeyListener.onMouseTouch(event);
        }
    }

    /**
     * Places a new editable key. At most five keys may share the same scan code and fling flag.
     * relWidth and relHeight are overwritten with 8, so every added key starts as a square 8
     * percent of the screen width wide: 192 by 192 px on a 2400 px wide screen. A key that already
     * has positive margins keeps them; otherwise it lands just below centerPanel, 75 px left of
     * its centre. Past the limit, nothing is added and a toast is shown.
     */
    public void addKeyView(CustomKeyView keyView) {
        int matchCount = countMatchingKeys(keyView);
        // The count leaves out this key, since it is not in the container yet. Four existing
        // matches still pass, so the limit allows five in total.
        if (matchCount < 5) {
            keyView.setGravity(Gravity.CENTER);
            keyView.relWidth = 8.0f;
            keyView.relHeight = 8.0f;
            // Height is also scaled by the screen width, which is what keeps the key square.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (keyView.relWidth / 100.0 * screenWidth), (int) (keyView.relHeight / 100.0 * screenWidth));
            // A margin of zero or less counts as unset, so an added key can't be pinned exactly at
            // the left or top edge this way.
            if (keyView.leftMargin <= 0) {
                params.leftMargin = centerPanel.getLeft() + centerPanel.getWidth() / 2 - 75;
            } else {
                params.leftMargin = keyView.leftMargin;
            }
            if (keyView.topMargin <= 0) {
                params.topMargin = centerPanel.getTop() + centerPanel.getHeight() + 20;
            } else {
                params.topMargin = keyView.topMargin;
            }
            // The click listener and key type 1 match what showKeyboard gives keys loaded from
            // beans, so added and loaded keys behave alike when edited and saved.
            keyView.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
            keyView.setOnCusKeyViewClickListener(this);
            keyView.setKeyType(1);
            keyView.setLayoutParams(params);
            // The key pack (330) stays below the other keys
            if (keyView.getScanCode() == 330) {
                // Elevation sets the drawing order among siblings. The pack at 1 sits under every
                // other key at 2, whatever order they were added in.
                keyView.setElevation(1.0f);
                keyContainer.addView(keyView);
            } else {
                keyView.setElevation(2.0f);
                keyContainer.addView(keyView);
            }
        } else {
            ToastUtils.showShort(R.string.custom_key_limit_tip);
        }
    }

    /**
     * Applies a percentage as alpha to the playable layout; 50 gives 0.5f. It acts only when
     * keyBeans has entries and rockerContainer is visible with a JKeyboardLayout as its first
     * child. clearKeyboard hides that container, so nothing changes while an edit or preview
     * layout is showing. Only the layout's keyViews and rockerViews lists are faded.
     */
    public void setKeyboardAlpha(int alphaValue) {
        if (keyBeans == null || keyBeans.isEmpty()) return;
        if (rockerContainer.getVisibility() == View.VISIBLE && rockerContainer.getChildCount() > 0) {
            View child = rockerContainer.getChildAt(0);
            float alpha = alphaValue * 0.01f;
            if (child instanceof JKeyboardLayout) {
                JKeyboardLayout keyboardLayout = (JKeyboardLayout) child;
                List<ScanKeyView> keyViews = keyboardLayout.keyViews;
                if (!keyViews.isEmpty()) {
                    for (ScanKeyView keyView : keyViews) {
                        keyView.setAlpha(alpha);
                    }
                }
                List<RockerView> rockerViews = keyboardLayout.rockerViews;
                if (!rockerViews.isEmpty()) {
                    for (RockerView rocker : rockerViews) {
                        rocker.setAlpha(alpha);
                    }
                }
            }
        }
    }

    /**
     * Marks a tab as the current one. The previous tab is restored first, so only one tab is
     * marked at a time. Each direct child of the tab is set selected, and the tab itself is
     * disabled, so a second tap does nothing until restoreSelectedView runs.
     */
    public final void selectView(View view) {
        restoreSelectedView();
        selectedView = view;
        if (selectedView instanceof ViewGroup) {
            int childCount = ((ViewGroup) selectedView).getChildCount();
            for (int i = 0; i < childCount; i++) {
                ((ViewGroup) selectedView).getChildAt(i).setSelected(true);
            }
        }
        selectedView.setEnabled(false);
    }

    /**
     * Tears down whichever layout is showing. Pending keyboard messages are dropped, and every key
     * in pressedKeys gets onKeyUp before the views are removed, so no key stays reported as pressed
     * once its view is gone.
     */
    public final void clearKeyboard() {
        // mainHandler is static on JKeyboardLayout. Emptying it drops messages queued for any
        // layout, not only this one.
        JKeyboardLayout keyboard = this.keyboardView;
        if (keyboard != null) {
            Handler keyHandler = JKeyboardLayout.mainHandler;
            if (keyHandler != null) {
                keyHandler.removeCallbacksAndMessages(null);
            }
            Map<Integer, View> keyViewMap = keyboard.pressedKeys;
            if (keyViewMap != null) {
                // Release every key that is still held down
                for (Integer keyId : keyViewMap.keySet()) {
                    // The listener is read again on each pass. With no listener set, no release is
                    // sent for that key.
                    KeyViewEventListener listener = keyboard.keyListener;
                    if (listener != null) {
                        listener.onKeyUp((KeyView) keyboard.pressedKeys.get(keyId));
                    }
                }
            }
        }
        // Both containers are emptied and hidden, but keyboardView is not reset and still refers
        // to the removed layout afterwards.
        rockerContainer.removeAllViews();
        rockerContainer.setVisibility(View.GONE);
        keyContainer.removeAllViews();
        keyContainer.setVisibility(View.GONE);
    }

    /**
     * Builds the editable layout in keyContainer from saved beans. Each child is a CustomKeyView
     * or CustomRockerView whose clicks come back to this editor, and the save branch of onClick
     * later reads them back into beans.
     */
    public void showKeyboard(List<JVkeyBean> keyList) {
        // The tab is restored and the menus hidden before clearKeyboard runs. keyContainer is made
        // visible again after it, because clearKeyboard hides it.
        restoreSelectedView();
        this.keyBeans = keyList;
        this.menuView.setVisibility(View.GONE);
        this.bottomBar.setVisibility(View.GONE);
        this.collapseIcon.setVisibility(View.GONE);
        this.extraPanel.setVisibility(View.GONE);
        clearKeyboard();
        this.toolsView.setVisibility(View.VISIBLE);
        keyContainer.setVisibility(View.VISIBLE);
        this.centerPanel.setVisibility(View.VISIBLE);
        rootView.setVisibility(View.VISIBLE);
        if (this.mode == 6) {
            this.hintView.setVisibility(View.GONE);
        }
        // Example on a 2400 by 1080 screen: left 25 and top 50 give margins of 600 and 540, and a
        // width and height of 8 both give 192 px. The casts truncate, so 8.3 percent of 2400,
        // which is 199.2, becomes 199.
        for (JVkeyBean bean : keyList) {
            // The 100 by 100 size is only a starting value; all four fields are overwritten right
            // after.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 100);
            params.leftMargin = (int) ((bean.getLeftMargin() / 100.0) * screenWidth);
            params.topMargin = (int) ((bean.getTopMargin() / 100.0) * screenHeight);
            params.width = (int) ((bean.getWidth() / 100.0) * screenWidth);
            params.height = (int) ((bean.getHeight() / 100.0) * screenWidth);
            // Type 1 becomes a key; every other type, not only 2, becomes a rocker.
            int keyType = bean.getKeyType();
            if (keyType == 1) {
                CustomKeyView keyView = new CustomKeyView(this.activity);
                keyView.setFling(bean.isFling());
                keyView.setSize(bean.getSize());
                keyView.relHeight = bean.getHeight();
                keyView.relWidth = bean.getWidth();
                keyView.setScanCode(bean.getScanCode());
                keyView.setRound(bean.isRound());
                // Round keys take their normal and pressed drawables from KeyBackgrounds by scan
                // code and fling flag. Square keys all share one space-key pair.
                if (bean.isRound()) {
                    keyView.setBackground(this.activity.getResources().getDrawable(KeyBackgrounds.normalBackground(keyView.getScanCode(), keyView.fling)));
                    keyView.setNormalBackground(KeyBackgrounds.normalBackground(keyView.getScanCode(), keyView.fling));
                    keyView.setPressBackground(KeyBackgrounds.pressedBackground(keyView.getScanCode(), keyView.fling));
                } else {
                    keyView.setBackground(this.activity.getResources().getDrawable(R.drawable.key_space_normal));
                    keyView.setNormalBackground(R.drawable.key_space_normal);
                    keyView.setPressBackground(R.drawable.key_space_press);
                }
                keyView.setGravity(Gravity.CENTER);
                Typeface typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD);
                keyView.setTypeface(typeface);
                // 24 sp is turned into pixels first, because the size unit is set to px.
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.sp2px(24.0f));
                keyView.setTextColor(ContextCompat.getColor(activity, R.color.white));
                keyView.setKeyType(1);
                // Long press, continuous mode, frequency and description are copied onto the view,
                // and the save branch writes the same fields back.
                keyView.setLongPress(bean.isLongPress());
                keyView.setContinuous(bean.isContinuous());
                keyView.setContinuousFrequency(bean.getContinuousFrequency());
                keyView.setOnCusKeyViewClickListener(this);
                keyView.setKeyboardDescription(bean.getKeyboardDescription());
                keyView.setLayoutParams(params);
                keyContainer.addView(keyView);
            } else {
                // Inflated with a null parent, so the root element's layout attributes are ignored
                // and the params set below decide the size.
                CustomRockerView rocker = (CustomRockerView) this.activity.getLayoutInflater().inflate(R.layout.v_custom_rocker, null);
                rocker.setKeyType(2);
                rocker.setRockType(bean.getRockType());
                rocker.setOnCusKeyViewClickListener(this);
                rocker.setLayoutParams(params);
                rocker.setSize(bean.getSize());
                // Both the stored size and a radius derived from it are set; CustomRockerView does
                // the derivation.
                rocker.setRockerRadiusBySize(bean.getSize());
                rocker.relHeight = bean.getHeight();
                rocker.relWidth = bean.getWidth();
                // Rock type 0 uses the rock_wasd artwork; any other value falls back to the plain
                // outer ring drawables.
                if (bean.getRockType() == 0) {
                    rocker.setRockBackOut(((BitmapDrawable) this.activity.getResources().getDrawable(R.drawable.rock_wasd_normal)).getBitmap());
                    rocker.setRockBackIn(((BitmapDrawable) this.activity.getResources().getDrawable(R.drawable.rock_bg_in)).getBitmap());
                    rocker.setBackground(this.activity.getResources().getDrawable(R.drawable.rock_wasd_press));
                } else {
                    rocker.setRockBackOut(((BitmapDrawable) this.activity.getResources().getDrawable(R.drawable.rock_bg_out_normal)).getBitmap());
                    rocker.setRockBackIn(((BitmapDrawable) this.activity.getResources().getDrawable(R.drawable.rock_bg_in)).getBitmap());
                    rocker.setBackground(this.activity.getResources().getDrawable(R.drawable.rock_bg_out_press));
                }
                keyContainer.addView(rocker);
            }
        }
    }

    /**
     * Handles every registered click by view id; ids without a branch are ignored. Each add-key
     * branch builds a view with its scan code and drawables, then leaves placement and the
     * per-type limit to addKeyView or to the rocker count check.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Mode 3 opens an empty preview.
        if (viewId == R.id.btn_new_custom) {
            mode = 3;
            showPresetEditor(Collections.emptyList());
        } else if (viewId == R.id.ll_custom_vkey_add_mouse_left) {
            // Builds a key with scan code -10 and no label. The fire branch below uses the same
            // code with fling set true, and countMatchingKeys tells such keys apart by their fling
            // flag.
            String keyLabel = "";
            CustomKeyView emptyKey = new CustomKeyView(this.activity);
            emptyKey.setScanCode(-10);
            emptyKey.setText(keyLabel);
            emptyKey.setBackground(ContextCompat.getDrawable(activity, R.drawable.img_control_mouse_left_default));
            emptyKey.setNormalBackground(R.drawable.key_mouse_left_normal);
            emptyKey.setPressBackground(R.drawable.key_mouse_left_press);
            addKeyView(emptyKey);
        } else if (viewId == R.id.tv_vkey_review_use) {
            // Mode 6 opens an empty editable layout with the hint hidden and restoreOnExit off.
            mode = 6;
            restoreOnExit = false;
            showKeyboard(Collections.emptyList());
        } else if (viewId == R.id.tv_vkey_sys) {
            // Mode 7 opens an empty preview with the hint hidden.
            mode = 7;
            showPresetEditor(Collections.emptyList());
        } else if (viewId == R.id.btn_edit_custom) {
            // Mode 2 opens an empty editable layout; restoreOnExit on lets a later empty move
            // confirmation bring extraPanel back.
            mode = 2;
            restoreOnExit = true;
            showKeyboard(Collections.emptyList());
        } else if (viewId == R.id.ll_custom_vkey_add_shake_arrow) {
            // Builds a rocker of type 1, a square 15 percent of the screen width wide (360 px on a
            // 2400 px screen). Its left margin centres a 100 dp box on centerPanel, not the
            // rocker's own width. The view is built before the limit check and is simply dropped
            // when five rockers of this type already exist.
            CustomRockerView rocker = (CustomRockerView) this.activity.getLayoutInflater().inflate(R.layout.v_custom_rocker, null);
            float keyWidth = 15.0f;
            rocker.relHeight = keyWidth;
            rocker.relWidth = keyWidth;
            FrameLayout.LayoutParams rockerParams = new FrameLayout.LayoutParams((int) (rocker.relWidth / 100.0 * screenWidth), (int) (rocker.relHeight / 100.0 * screenWidth));
            rockerParams.leftMargin = centerPanel.getLeft() + centerPanel.getWidth() / 2 - SizeUtils.dp2px(100.0f) / 2;
            rockerParams.topMargin = centerPanel.getTop() + centerPanel.getHeight() + 20;
            rocker.setLayoutParams(rockerParams);
            rocker.setOnCusKeyViewClickListener(this);
            rocker.setKeyType(2);
            rocker.setRockType(1);
            rocker.setRockBackOut(((BitmapDrawable) this.activity.getResources().getDrawable(R.drawable.rock_bg_out_normal)).getBitmap());
            rocker.setRockBackIn(((BitmapDrawable) this.activity.getResources().getDrawable(R.drawable.rock_bg_in)).getBitmap());
            rocker.setBackground(this.activity.getResources().getDrawable(R.drawable.rock_bg_out_press));
            int rockerMatchCount = countRockersOfType(rocker);
            if (rockerMatchCount < 5) {
                keyContainer.addView(rocker);
            } else {
                ToastUtils.showShort(R.string.custom_key_limit_tip);
            }
        } else if (viewId == R.id.ll_custom_vkey_add_support_vertical) {
            // Only one vertical guide line may exist; if one is found, the tap returns with no
            // change.
            for (int i = 0; i < keyContainer.getChildCount(); i++) {
                View child = keyContainer.getChildAt(i);
                if (child instanceof SupportLineView) {
                    if (((SupportLineView) child).getOrientation() == 1) {
                        return;
                    }
                }
            }
            // -1 is MATCH_PARENT, so the line is 60 px wide, as tall as the container, and starts
            // at the middle of the stored width.
            FrameLayout.LayoutParams lineParams = new FrameLayout.LayoutParams(60, -1);
            lineParams.leftMargin = width / 2;
            SupportLineView verticalLine = new SupportLineView(this.activity);
            verticalLine.setLayoutParams(lineParams);
            keyContainer.addView(verticalLine);
            // The orientation is set after the view is added. Orientation 1 is what the duplicate
            // check above looks for.
            verticalLine.setOrientation(1);
            verticalLine.setOnSupportLineViewClickListener(this);
        } else if (viewId == R.id.ll_custom_vkey_add_scroller_down) {
            // Scroll-down key, scan code -31.
            CustomKeyView key = new CustomKeyView(this.activity);
            key.setBackground(this.activity.getResources().getDrawable(R.drawable.img_control_mouse_scroll_down_default));
            key.setNormalBackground(R.drawable.scroll_down_normal);
            key.setPressBackground(R.drawable.scroll_down_press);
            key.setScanCode(-31);
            addKeyView(key);
        } else if (viewId == R.id.ll_custom_vkey_touch_lr_sw) {
            // Scan code -40 with long press set; the save branch keeps the flag.
            CustomKeyView key = new CustomKeyView(this.activity);
            key.setBackground(this.activity.getResources().getDrawable(R.drawable.touch_mode_change_normal));
            key.setNormalBackground(R.drawable.touch_mode_change_normal);
            key.setPressBackground(R.drawable.touch_mode_change_press);
            key.setScanCode(-40);
            key.setLongPress(true);
            addKeyView(key);
        } else if (viewId == R.id.ll_custom_vkey_add_fire) {
            // Fire key: scan code -10 with fling set true. Its text size is 24 divided by the
            // scaled density, plus 0.5, truncated. With a scaledDensity of 3 that gives 8.5, so 8
            // px, well under the 72 px that sp2px(24) gives other keys at that density.
            CustomKeyView key = new CustomKeyView(this.activity);
            key.setScanCode(-10);
            key.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
            key.setGravity(Gravity.CENTER);
            Typeface typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD);
            key.setTypeface(typeface);
            key.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (24 / Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f));
            key.setBackground(ContextCompat.getDrawable(activity, R.drawable.key_char_normal));
            key.setNormalBackground(R.drawable.key_char_normal);
            key.setPressBackground(R.drawable.key_char_press);
            key.setFling(true);
            addKeyView(key);
        } else if (viewId == R.id.ll_custom_vkey_add_scroller_up) {
            // Scroll-up key, scan code -30.
            CustomKeyView key = new CustomKeyView(this.activity);
            key.setBackground(this.activity.getResources().getDrawable(R.drawable.img_control_mouse_scroll_up_default));
            key.setNormalBackground(R.drawable.scroll_up_normal);
            key.setPressBackground(R.drawable.scroll_up_press);
            key.setScanCode(-30);
            addKeyView(key);
        } else if (viewId == R.id.ll_custom_vkey_add_mouse_middle) {
            // Middle mouse key, scan code -11.
            CustomKeyView key = new CustomKeyView(this.activity);
            key.setScanCode(-11);
            key.setBackground(this.activity.getResources().getDrawable(R.drawable.img_control_mouse_middle_default));
            key.setNormalBackground(R.drawable.key_mouse_middle_normal);
            key.setPressBackground(R.drawable.key_mouse_middle_press);
            addKeyView(key);
        } else if (viewId == R.id.ll_custom_vkey_add_shake_wasd) {
            // Type 0 rocker with the rock_wasd artwork. Size, placement and the limit of five
            // follow the type 1 branch above.
            CustomRockerView rocker = (CustomRockerView) this.activity.getLayoutInflater().inflate(R.layout.v_custom_rocker, null);
            float keyWidth = 15.0f;
            rocker.relHeight = keyWidth;
            rocker.relWidth = keyWidth;
            FrameLayout.LayoutParams rockerParams = new FrameLayout.LayoutParams((int) (rocker.relWidth / 100.0 * screenWidth), (int) (rocker.relHeight / 100.0 * screenWidth));
            rockerParams.leftMargin = centerPanel.getLeft() + centerPanel.getWidth() / 2 - SizeUtils.dp2px(100.0f) / 2;
            rockerParams.topMargin = centerPanel.getTop() + centerPanel.getHeight() + 20;
            rocker.setLayoutParams(rockerParams);
            rocker.setOnCusKeyViewClickListener(this);
            rocker.setKeyType(2);
            rocker.setRockType(0);
            rocker.setRockBackOut(((BitmapDrawable) this.activity.getResources().getDrawable(R.drawable.rock_wasd_normal)).getBitmap());
            rocker.setRockBackIn(((BitmapDrawable) this.activity.getResources().getDrawable(R.drawable.rock_bg_in)).getBitmap());
            rocker.setBackground(this.activity.getResources().getDrawable(R.drawable.rock_wasd_press));
            int rockerMatchCount = countRockersOfType(rocker);
            if (rockerMatchCount < 5) {
                keyContainer.addView(rocker);
            } else {
                ToastUtils.showShort(R.string.custom_key_limit_tip);
            }
        } else if (viewId == R.id.ll_custom_vkey_add_mouse_right) {
            // Right mouse key, scan code -20.
            CustomKeyView key = new CustomKeyView(this.activity);
            key.setScanCode(-20);
            key.setBackground(this.activity.getResources().getDrawable(R.drawable.img_control_mouse_right_default));
            key.setNormalBackground(R.drawable.key_mouse_right_normal);
            key.setPressBackground(R.drawable.key_mouse_right_press);
            addKeyView(key);
        } else if (viewId == R.id.ll_custom_vkey_add_key_package) {
            // Places the key pack near the right edge. On a 2400 by 1080 screen leftMargin is 2400
            // - 192 - 30 = 2178 and topMargin is 360. Both are positive, so addKeyView keeps them.
            // Only one pack may exist: the toast shows when the container already holds one with
            // the same scan code and fling flag.
            CustomKeyView keyView = new CustomKeyView(this.activity);
            keyView.setScanCode(330);
            keyView.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
            int leftOffset = screenWidth - (int) (screenWidth * 0.08) - 30;
            keyView.leftMargin = leftOffset;
            keyView.topMargin = screenHeight / 3;
            keyView.setGravity(Gravity.CENTER);
            Typeface typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD);
            keyView.setTypeface(typeface);
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.sp2px(24.0f));
            keyView.setBackground(ContextCompat.getDrawable(activity, R.drawable.key_char_normal));
            keyView.setNormalBackground(R.drawable.key_char_normal);
            keyView.setPressBackground(R.drawable.key_char_press);
            keyView.setFling(false);
            if (countMatchingKeys(keyView) == 0) {
                addKeyView(keyView);
            } else {
                ToastUtils.showShort("同时只能添加一个按键包");
            }
        } else if (viewId == R.id.ll_custom_vkey_add_support_horizontal) {
            // Only one horizontal guide line may exist; if one is found, the tap returns with no
            // change.
            for (int i = 0; i < keyContainer.getChildCount(); i++) {
                View child = keyContainer.getChildAt(i);
                if (child instanceof SupportLineView) {
                    if (((SupportLineView) child).getOrientation() == 2) {
                        return;
                    }
                }
            }
            // Full width, 60 px tall, with its top at half the stored height.
            FrameLayout.LayoutParams lineParams = new FrameLayout.LayoutParams(-1, 60);
            lineParams.topMargin = height / 2;
            SupportLineView horizontalLine = new SupportLineView(this.activity);
            horizontalLine.setLayoutParams(lineParams);
            keyContainer.addView(horizontalLine);
            horizontalLine.setOrientation(2);
            horizontalLine.setOnSupportLineViewClickListener(this);
        } else if (viewId == R.id.ll_custom_vkey_mouse_lr_sw) {
            // Scan code -41 with long press set.
            CustomKeyView key = new CustomKeyView(this.activity);
            key.setScanCode(-41);
            key.setBackground(this.activity.getResources().getDrawable(R.drawable.mouse_lr_sw));
            key.setNormalBackground(R.drawable.mouse_lr_sw);
            key.setPressBackground(R.drawable.mouse_lr_sw_press);
            key.setLongPress(true);
            addKeyView(key);
        } else if (viewId == R.id.tv_vkey_review_copy) {
            // The title text doubles as state. One label hides the playable layout and reports
            // onKeyboardRemoved, and the other rebuilds the layout from keyBeans. Any other text
            // changes nothing but the settings panel, which is collapsed in every case.
            String currentText = titleTextView.getText().toString();
            if ("隐藏".equals(currentText)) {
                clearKeyboard();
                keyContainer.removeAllViews();
                keyContainer.setVisibility(View.GONE);
                if (editCallback != null) editCallback.onKeyboardRemoved();
                titleTextView.setText("显示");
            } else if ("显示".equals(currentText)) {
                titleTextView.setText("隐藏");
                showKeyboardOverlay(keyBeans);
            }
            settingsPanel.setVisibility(View.GONE);
            collapseIcon.setImageResource(R.drawable.img_edit_cons_open);
        } else if (viewId == R.id.menu_edit_open_state) {
            // Toggles the first ConstraintLayout among the expand icon's siblings and swaps the
            // icon to match. The break leaves any later ConstraintLayout alone.
            LinearLayout container = (LinearLayout) expandIcon.getParent();
            int childCount = container.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = container.getChildAt(i);
                if (child instanceof ConstraintLayout) {
                    if (child.getVisibility() == View.VISIBLE) {
                        child.setVisibility(View.GONE);
                        expandIcon.setImageResource(R.drawable.img_edit_cons_open);
                    } else {
                        expandIcon.setImageResource(R.drawable.img_edit_cons_close);
                        child.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        } else if (viewId == R.id.menu_layout_vkey_cons_state) {
            // Toggles the settings panel and swaps the collapse icon so it always shows the action
            // the next tap will take.
            if (settingsPanel.getVisibility() == View.VISIBLE) {
                settingsPanel.setVisibility(View.GONE);
                collapseIcon.setImageResource(R.drawable.img_edit_cons_open);
            } else {
                collapseIcon.setImageResource(R.drawable.img_edit_cons_close);
                settingsPanel.setVisibility(View.VISIBLE);
            }
        } else if (viewId == R.id.tv_edit_again) {
            // Tears down every container and the root, then rebuilds the editable layout from the
            // beans last shown. showKeyboard makes the root visible again.
            clearKeyboard();
            bottomBar.setVisibility(View.GONE);
            collapseIcon.setVisibility(View.GONE);
            rootView.setVisibility(View.GONE);
            keyContainer.removeAllViews();
            keyContainer.setVisibility(View.GONE);
            showKeyboard(this.keyBeans);
        } else if (viewId == R.id.v_custom_vkey_shake) {
            // Key tab: only rightPanel shows in the edit container.
            selectView(addKeyTab);
            editContainer.setVisibility(View.VISIBLE);
            rightPanel.setVisibility(View.VISIBLE);
            leftPanel.setVisibility(View.GONE);
            extraToolPanel.setVisibility(View.GONE);
            if (editCallback != null) editCallback.onPanelChanged();
        } else if (viewId == R.id.iv_custom_vkey_choose_container_close) {
            // Closes the edit container and releases the current tab.
            restoreSelectedView();
            editContainer.setVisibility(View.GONE);
        } else if (viewId == R.id.v_custom_vkey_cancel) {
            // Opens a confirmation panel. Its two button listeners are set again on every tap,
            // replacing the ones set before.
            if (editCallback != null) editCallback.onPanelChanged();
            selectView(moveButton);
            confirmPanel.setVisibility(View.VISIBLE);
            View cancelButton = confirmPanel.findViewById(R.id.btn_dialog_cancel_add_cancel);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmPanel.setVisibility(View.GONE);
                    moveButton.setEnabled(true);
                }
            });
            // Confirming discards the editable views. With saved beans, the playable layout is
            // rebuilt from keyBeans, whose clearKeyboard empties keyContainer, so unsaved changes
            // there are lost. With no beans, the editor closes and reports onPanelChanged, then
            // onLayoutEmpty.
            View saveMoveButton = confirmPanel.findViewById(R.id.btn_dialog_cancel_add_ok);
            saveMoveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveButton.setEnabled(true);
                    confirmPanel.setVisibility(View.GONE);
                    centerPanel.setVisibility(View.GONE);
                    if (keyBeans.size() > 0) {
                        keyContainer.setVisibility(View.VISIBLE);
                        showKeyboardOverlay(keyBeans);
                    } else {
                        keyContainer.removeAllViews();
                        keyContainer.setVisibility(View.GONE);
                        editContainer.setVisibility(View.GONE);
                        menuView.setVisibility(View.VISIBLE);
                        if (editCallback != null) {
                            editCallback.onPanelChanged();
                        }
                        // extraPanel returns only when the layout was opened through the edit
                        // button.
                        if (restoreOnExit) {
                            extraPanel.setVisibility(View.VISIBLE);
                        }
                        // menuView was made visible earlier in this branch and is hidden again
                        // here, so it ends hidden.
                        menuView.setVisibility(View.GONE);
                        if (editCallback != null) {
                            editCallback.onLayoutEmpty();
                        }
                    }
                }
            });
        } else if (viewId == R.id.v_custom_vkey_save) {
            // An empty container is refused here. One holding only guide lines still passes and
            // saves an empty list, because only CustomKeyView children are written.
            int childCount = keyContainer.getChildCount();
            if (childCount == 0) {
                ToastUtils.showShort("请添加虚拟按键");
                return;
            }
            // Only CustomKeyView children are read; any other view in the container is skipped.
            List<JVkeyBean> keyList = new ArrayList<>();
            for (int i = 0; i < childCount; i++) {
                View child = keyContainer.getChildAt(i);
                if (child instanceof CustomKeyView) {
                    CustomKeyView keyView = (CustomKeyView) child;
                    JVkeyBean bean = null;
                    // The key pack (330) is not saved
                    if (keyView.getScanCode() != 330) {
                        bean = new JVkeyBean();
                        // Turns the laid-out position and size back into the percentages
                        // showKeyboard reads. On a 2400 by 1080 screen, a 192 px key at left 1200
                        // and top 540 saves left 50, top 50, width 8 and height 8, because height
                        // is divided by the screen width too.
                        bean.setLeftMargin(keyView.getLeft() * 1.0f / screenWidth * 100);
                        bean.setTopMargin(keyView.getTop() * 1.0f / screenHeight * 100);
                        bean.setWidth(keyView.getWidth() * 1.0f / screenWidth * 100);
                        bean.setHeight(keyView.getHeight() * 1.0f / screenWidth * 100);
                        bean.setScanCode(keyView.getScanCode());
                        bean.setRockType(keyView.getRockType());
                        bean.setKeyType(keyView.getKeyType());
                        bean.setLongPress(keyView.longPress);
                        bean.setFling(keyView.fling);
                        bean.setSize(keyView.getSize());
                        bean.setContinuous(keyView.continuous);
                        bean.setContinuousFrequency(keyView.getContinuousFrequency());
                        bean.setKeyboardDescription(keyView.getKeyboardDescription());
                        if (child instanceof CustomKeyView) {
                            bean.setRound(((CustomKeyView) child).round);
                        } else {
                            bean.setRound(false);
                        }
                    }
                    if (bean != null) {
                        keyList.add(bean);
                    }
                }
            }
            // KeyLayoutJson serializes the list and hands the text to the callback; this class
            // stores nothing.
            if (editCallback != null) {
                editCallback.onSaveLayout(KeyLayoutJson.toJson(keyList));
            }
        } else if (viewId == R.id.v_custom_vkey_key) {
            // General tab: all edit panels close and the host is told through onSettingsSelected.
            selectView(generalTab);
            if (editCallback != null) editCallback.onSettingsSelected();
            editContainer.setVisibility(View.GONE);
            leftPanel.setVisibility(View.GONE);
            rightPanel.setVisibility(View.GONE);
            extraToolPanel.setVisibility(View.GONE);
        } else if (viewId == R.id.tv_vkey_out) {
            // clearAllKeys does nothing when keyBeans is null or empty, but onEditClosed is
            // reported either way.
            clearAllKeys();
            if (editCallback != null) {
                editCallback.onEditClosed();
            }
        } else if (viewId == R.id.v_custom_vkey_mouse) {
            // Mouse tab: only leftPanel shows in the edit container.
            selectView(keyEditTab);
            editContainer.setVisibility(View.VISIBLE);
            leftPanel.setVisibility(View.VISIBLE);
            rightPanel.setVisibility(View.GONE);
            extraToolPanel.setVisibility(View.GONE);
            if (editCallback != null) editCallback.onPanelChanged();
        } else if (viewId == R.id.tv_exit_preview) {
            // Removes the preview layout. In mode 5 only the hint comes back, and neither menuView
            // nor the callback is touched.
            presetContainer.removeView(keyboardView);
            presetContainer.setVisibility(View.GONE);
            if (mode == 5) {
                hintView.setVisibility(View.VISIBLE);
                return;
            }
            menuView.setVisibility(View.VISIBLE);
            if (editCallback != null) {
                editCallback.onEditClosed();
            }
        } else if (viewId == R.id.v_custom_vkey_support) {
            // Support tab: only extraToolPanel shows in the edit container.
            selectView(menuTab);
            editContainer.setVisibility(View.VISIBLE);
            rightPanel.setVisibility(View.GONE);
            leftPanel.setVisibility(View.GONE);
            extraToolPanel.setVisibility(View.VISIBLE);
            if (editCallback != null) editCallback.onPanelChanged();
        }
    }

    /**
     * A press posts a runnable 10 ms later, and a release removes every pending message on
     * handler, so a tap shorter than 10 ms runs nothing. Returning true consumes every event, so
     * the touched view never gets a click of its own.
     */
    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (v == null) {
                        if (scale < 3.0f) {
                            scale = clampScale(scale, 0.1f);
                            frequencyText.setText(scale + "");
                        }
                    } else if (v == null) {
                        if (scale > 0.1) {
                            scale = clampScale(scale, -0.1f);
                            frequencyText.setText(scale + "");
                        }
                    }
                }
            }, 10);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            Log.i(TAG, "onTouch--- 抬起");
            handler.removeCallbacksAndMessages(null);
        }
        return true;
    }

    /**
     * Removes every layout, hides the bar and the root, empties keyBeans and reports
     * onKeyboardRemoved. It acts only when keyBeans has entries.
     */
    public void clearAllKeys() {
        if (keyBeans != null && !keyBeans.isEmpty()) {
            clearKeyboard();
            bottomBar.setVisibility(View.GONE);
            collapseIcon.setVisibility(View.GONE);
            rootView.setVisibility(View.GONE);
            keyContainer.removeAllViews();
            keyContainer.setVisibility(View.GONE);
            keyBeans.clear();
            if (editCallback != null) editCallback.onKeyboardRemoved();
        }
    }

    /**
     * Adds delta and rounds to one decimal. If the result leaves 0.1 to 3, the old value comes
     * back unchanged. Examples: 1.2 + 0.1 is 1.3000001f, formatted 1.3 and returned. 3.0 + 0.1
     * gives 3.1, above 3, so 3.0 is returned. 0.1 - 0.1 gives 0.0, below 0.1, so 0.1 is returned.
     */
    public float clampScale(float currentValue, float delta) {
        // Locale.US makes the separator a dot. Float.parseFloat reads only a dot, so a locale
        // whose decimal separator is a comma would make it throw NumberFormatException.
        DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        float result = Float.parseFloat(df.format(currentValue + delta));
        if (result > 3 || result < 0.1) {
            return currentValue;
        }
        return result;
    }

    /**
     * Counts CustomKeyView children that share both scan code and fling flag with the given key.
     * The key itself is normally not in the container yet, so it is not counted.
     */
    public final int countMatchingKeys(CustomKeyView keyView) {
        int scanCode = keyView.getScanCode();
        boolean isFling = keyView.fling;
        int childCount = keyContainer.getChildCount();
        int count = 0;
        for (int i = 0; i < childCount; i++) {
            View child = keyContainer.getChildAt(i);
            if (child instanceof CustomKeyView) {
                CustomKeyView other = (CustomKeyView) child;
                if (scanCode == other.getScanCode() && isFling == other.fling) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Counts rockers of the same rock type, so the limit of five applies per type: five of type 0
     * and five of type 1 can exist together.
     */
    public final int countRockersOfType(CustomRockerView rocker) {
        int rockType = rocker.getRockType();
        int childCount = keyContainer.getChildCount();
        int count = 0;
        for (int i = 0; i < childCount; i++) {
            View child = keyContainer.getChildAt(i);
            if (child instanceof CustomRockerView && rockType == ((CustomRockerView) child).getRockType()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Undoes selectView on the current tab. selectedView stays set, so a second call just applies
     * the same state again.
     */
    public final void restoreSelectedView() {
        if (selectedView != null) {
            if (selectedView instanceof ViewGroup) {
                int childCount = ((ViewGroup) selectedView).getChildCount();
                for (int i = 0; i < childCount; i++) {
                    ((ViewGroup) selectedView).getChildAt(i).setSelected(false);
                }
            }
            selectedView.setEnabled(true);
        }
    }

    /**
     * Builds the layout inside presetContainer using ScanKeyView and RockerView. Types other
     * than 1 and 2 are skipped, and key presses are only logged.
     */
    public void showPresetEditor(List<JVkeyBean> dataList) {
        // keyContainer is made INVISIBLE rather than GONE, so it keeps its place in the layout
        // while the preview shows.
        this.keyBeans = dataList;
        this.presetContainer.setVisibility(View.VISIBLE);
        this.menuView.setVisibility(View.GONE);
        this.extraPanel.setVisibility(View.GONE);
        clearKeyboard();
        if (this.mode == 7) {
            this.hintView.setVisibility(View.GONE);
        }
        this.toolsView.setVisibility(View.INVISIBLE);
        keyContainer.removeAllViews();
        keyContainer.setVisibility(View.INVISIBLE);
        // A fresh JKeyboardLayout fills the container. Its content is a layout_vkey_custom view
        // with keys placed by the same percent rules and truncating casts as showKeyboard.
        JKeyboardLayout keyboard = new JKeyboardLayout(this.activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        keyboard.setLayoutParams(layoutParams);
        ViewGroup root = (ViewGroup) LayoutInflater.from(this.activity).inflate(R.layout.layout_vkey_custom, null);
        for (JVkeyBean dataItem : dataList) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(150, 150);
            int left = (int) ((dataItem.getLeftMargin() / 100.0) * screenWidth);
            params.leftMargin = left;
            int top = (int) ((dataItem.getTopMargin() / 100.0) * screenHeight);
            params.topMargin = top;
            int width = (int) ((dataItem.getWidth() / 100.0) * screenWidth);
            params.width = width;
            int height = (int) ((dataItem.getHeight() / 100.0) * screenWidth);
            params.height = height;
            int keyType = dataItem.getKeyType();
            if (keyType == 1) {
                // Preview keys get scan code, long press, fling and shape, but no text, continuous
                // settings or description.
                ScanKeyView keyView = new ScanKeyView(this.activity);
                keyView.setScanCode(dataItem.getScanCode());
                keyView.setLongPress(dataItem.isLongPress());
                keyView.setFling(dataItem.isFling());
                keyView.setTextColor(Color.WHITE);
                Typeface typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD);
                keyView.setTypeface(typeface);
                int textSize = (int) (24 / Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                keyView.setGravity(Gravity.CENTER);
                if (dataItem.isRound()) {
                    keyView.setBackground(this.activity.getResources().getDrawable(KeyBackgrounds.normalBackground(keyView.getScanCode(), keyView.fling)));
                    keyView.setNormalBackground(KeyBackgrounds.normalBackground(keyView.getScanCode(), keyView.fling));
                    keyView.setPressBackground(KeyBackgrounds.pressedBackground(keyView.getScanCode(), keyView.fling));
                } else {
                    keyView.setBackground(ContextCompat.getDrawable(activity, R.drawable.key_tab_normal));
                    keyView.setNormalBackground(R.drawable.key_tab_normal);
                    keyView.setPressBackground(R.drawable.key_tab_press);
                }
                keyView.setRound(dataItem.isRound());
                keyView.setLayoutParams(params);
                root.addView(keyView);
            } else if (keyType == 2) {
                // Preview rockers get type, params and radius only; no artwork is set here, unlike
                // in showKeyboardOverlay.
                RockerView rocker = (RockerView) this.activity.getLayoutInflater().inflate(R.layout.v_rocker, null);
                rocker.setRockerType(dataItem.getRockType());
                rocker.setLayoutParams(params);
                rocker.setRockerRadiusBySize(dataItem.getSize());
                root.addView(rocker);
            }
        }
        keyboard.setContentView(root);
        this.keyboardView = keyboard;
        this.keyboardView.setJKeyListener(new KeyViewEventListener() {
            @Override
            public void onKeyDown(KeyView keyView) {
                Log.e(TAG, "按键 down KeyView " + keyView.getText());
            }

            @Override
            public void onKeyUp(KeyView keyView) {
                Log.e(TAG, "按键 up KeyView " + keyView.getText());
            }
        });
        // Mouse and rocker events from the preview come to this editor, which forwards the mouse
        // events to jvKeyListener.
        this.keyboardView.setJVKeyMouseListener(this);
        this.keyboardView.setRockerViewListener(this);
        this.presetContainer.addView(this.keyboardView);
        // frontView is brought to the front of its parent after the preview has been added.
        this.frontView.bringToFront();
    }

    /**
     * Builds the playable layout in rockerContainer from beans. Keys are ScanKeyView with labels
     * and drawables, and rockers are RockerView with artwork. Key presses go to a
     * KeyListenerAdapter built on this editor. It ends by applying the stored transparency.
     */
    public void showKeyboardOverlay(List<JVkeyBean> dataList) {
        this.keyBeans = dataList;
        clearKeyboard();
        this.centerPanel.setVisibility(View.GONE);
        keyContainer.setVisibility(View.GONE);
        editContainer.setVisibility(View.GONE);
        leftPanel.setVisibility(View.GONE);
        rightPanel.setVisibility(View.GONE);
        if (editCallback != null) editCallback.onPanelChanged();
        rootView.setVisibility(View.VISIBLE);
        keyContainer.setVisibility(View.VISIBLE);
        JKeyboardLayout keyboard = new JKeyboardLayout(this.activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        keyboard.setLayoutParams(layoutParams);
        ViewGroup root = (ViewGroup) LayoutInflater.from(this.activity).inflate(R.layout.layout_vkey_custom, null);
        for (JVkeyBean dataItem : dataList) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(150, 150);
            // Rounds where the other builders truncate. 5.237 percent of 2400 is 125.688, which
            // gives 126 px here but 125 in showKeyboard, so the same bean can sit a pixel apart in
            // the two views.
            int left = Math.round((float) (dataItem.getLeftMargin() / 100.0) * screenWidth);
            params.leftMargin = left;
            int top = Math.round((float) (dataItem.getTopMargin() / 100.0) * screenHeight);
            params.topMargin = top;
            int width = Math.round((float) (dataItem.getWidth() / 100.0) * screenWidth);
            params.width = width;
            int height = Math.round((float) (dataItem.getHeight() / 100.0) * screenWidth);
            params.height = height;
            if (dataItem.getKeyType() == 1) {
                ScanKeyView keyView = new ScanKeyView(this.activity);
                keyView.setScanCode(dataItem.getScanCode());
                keyView.setLongPress(dataItem.isLongPress());
                keyView.setFling(dataItem.isFling());
                keyView.setTextColor(Color.parseColor("#FFFFFF"));
                Typeface typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD);
                keyView.setTypeface(typeface);
                keyView.setGravity(Gravity.CENTER);
                keyView.setContinuous(dataItem.isContinuous());
                keyView.setContinuousFrequency(dataItem.getContinuousFrequency());
                keyView.setKeyboardDescription(dataItem.getKeyboardDescription());
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.sp2px(24.0f));
                int keyCode = keyView.getScanCode();
                boolean isRound = dataItem.isRound();
                // Round keys, and scan code 57 whatever its shape, use KeyBackgrounds drawables
                // and get a label. Other square keys take the tab drawables and get no text.
                if (isRound || keyCode == 57) {
                    keyView.setBackground(ContextCompat.getDrawable(activity, KeyBackgrounds.normalBackground(keyCode, keyView.fling)));
                    // Keyboard codes show the description and the key label on two lines: a
                    // description of Jump on scan code 17 shows Jump, a line break, then w. The
                    // mouse codes -10, -20, -11 and -30, and -31 without fling, go to the branches
                    // below.
                    if (dataItem.getScanCode() != -10 && dataItem.getScanCode() != -20 && dataItem.getScanCode() != -11
                            && dataItem.getScanCode() != -30 && (dataItem.getScanCode() != -31 || keyView.fling)) {
                        if (!TextUtils.isEmpty(dataItem.getKeyboardDescription())) {
                            keyView.setText(dataItem.getKeyboardDescription() + "\n" + scanCodeLabel(dataItem.getScanCode()));
                        } else {
                            keyView.setText(scanCodeLabel(dataItem.getScanCode()));
                        }
                        keyView.setGravity(Gravity.CENTER);
                        keyView.setNormalBackground(KeyBackgrounds.normalBackground(keyCode, keyView.fling));
                        keyView.setPressBackground(KeyBackgrounds.pressedBackground(keyCode, keyView.fling));
                    } else if (!TextUtils.isEmpty(dataItem.getKeyboardDescription())) {
                        keyView.setText(dataItem.getKeyboardDescription());
                        keyView.setBackground(ContextCompat.getDrawable(activity, KeyBackgrounds.normalBackground(keyCode, true)));
                        keyView.setNormalBackground(KeyBackgrounds.normalBackground(keyCode, true));
                        keyView.setPressBackground(KeyBackgrounds.pressedBackground(keyCode, true));
                    } else {
                        // Without a description, a non-fling -10 stays blank. Other mouse codes
                        // take scanCodeLabel, which has a label for -10 and returns an empty
                        // string for -20, -11, -30 and -31.
                        if (dataItem.getScanCode() == -10 && !keyView.fling) {
                            keyView.setText("");
                        } else {
                            keyView.setText(scanCodeLabel(dataItem.getScanCode()));
                        }
                        keyView.setNormalBackground(KeyBackgrounds.normalBackground(keyCode, keyView.fling));
                        keyView.setPressBackground(KeyBackgrounds.pressedBackground(keyCode, keyView.fling));
                    }
                    // Arrow keys show only their background
                    if (keyCode == 103 || keyCode == 105 || keyCode == 106 || keyCode == 108) {
                        keyView.setText("");
                    }
                } else {
                    keyView.setBackground(ContextCompat.getDrawable(activity, R.drawable.key_tab_normal));
                    keyView.setNormalBackground(R.drawable.key_tab_normal);
                    keyView.setPressBackground(R.drawable.key_tab_press);
                }
                keyView.setRound(dataItem.isRound());
                keyView.setLayoutParams(params);
                root.addView(keyView);
            } else if (dataItem.getKeyType() == 2) {
                // Rockers get type, params and radius, plus artwork chosen by rock type the same
                // way showKeyboard chooses it.
                RockerView rocker = (RockerView) this.activity.getLayoutInflater().inflate(R.layout.v_rocker, null);
                rocker.setRockerType(dataItem.getRockType());
                rocker.setLayoutParams(params);
                rocker.setRockerRadiusBySize(dataItem.getSize());
                if (dataItem.getRockType() == 0) {
                    rocker.setRockBackOut(((BitmapDrawable) this.activity.getResources().getDrawable(R.drawable.rock_wasd_normal)).getBitmap());
                    rocker.setRockBackIn(((BitmapDrawable) this.activity.getResources().getDrawable(R.drawable.rock_bg_in)).getBitmap());
                    rocker.setBackground(this.activity.getResources().getDrawable(R.drawable.rock_wasd_press));
                } else {
                    rocker.setRockBackOut(((BitmapDrawable) this.activity.getResources().getDrawable(R.drawable.rock_bg_out_normal)).getBitmap());
                    rocker.setRockBackIn(((BitmapDrawable) this.activity.getResources().getDrawable(R.drawable.rock_bg_in)).getBitmap());
                    rocker.setBackground(this.activity.getResources().getDrawable(R.drawable.rock_bg_out_press));
                }
                root.addView(rocker);
            }
        }
        keyboard.setContentView(root);
        this.keyboardView = keyboard;
        // Key down and up events from this layout go to a KeyListenerAdapter built on this editor.
        this.keyboardView.setJKeyListener(new KeyListenerAdapter(this));

        this.keyboardView.setJVKeyMouseListener(this);
        this.keyboardView.setRockerViewListener(this);
        this.menuView.setVisibility(View.GONE);
        this.extraPanel.setVisibility(View.GONE);
        // This second clearKeyboard runs after keyboardView already points at the new layout. It
        // empties rockerContainer and keyContainer and leaves keyContainer hidden, so the new
        // layout then becomes the only child of rockerContainer.
        clearKeyboard();
        this.rockerContainer.addView(this.keyboardView);
        this.rockerContainer.setVisibility(View.VISIBLE);
        this.bottomBar.setVisibility(View.VISIBLE);
        this.collapseIcon.setVisibility(View.VISIBLE);
        // settingsPanel is shown and then hidden, so it ends collapsed with the open icon. The
        // title gets the label that the toggle branch reads as the layout being shown.
        this.settingsPanel.setVisibility(View.VISIBLE);
        this.rootView.setVisibility(View.VISIBLE);
        this.settingsPanel.setVisibility(View.GONE);
        this.collapseIcon.setImageResource(R.drawable.img_edit_cons_open);
        this.titleTextView.setText("隐藏");
        // Transparency is read from KeyValueStore under change_keyboard_transparency with 50 as
        // the default, giving alpha 0.5 when nothing is stored.
        int currentAlpha = KeyValueStore.mmkv().decodeInt("change_keyboard_transparency", 50);
        setKeyboardAlpha(currentAlpha);
    }

    /**
     * The host hid its PC keyboard: the key tab that showed it is released.
     */
    public void onKeyboardHidden() {
        restoreSelectedView();
    }

    /**
     * A gamepad took the screen: the key layout in play or in edit is taken down.
     */
    public void onGamepadLoaded() {
        // keyBeans is kept, so the layout can be rebuilt from it later.
        clearKeyboard();
        rootView.setVisibility(View.GONE);
    }

    /**
     * A tap on a guide line removes it.
     */
    @Override
    public void onSupportLineViewClick(SupportLineView view) {
        keyContainer.removeView(view);
    }

    /**
     * Maps a scan code to the text shown on its key. Codes not listed give an empty string, which
     * shows as a blank key. Several codes share one text, such as 42 and 54 for Shift and 2 and
     * 301 for 1, so a label can't be mapped back to a single code.
     */
    public static String scanCodeLabel(int scanCode) {
        String keyLabel = "";
        switch (scanCode) {
            case -10:
                keyLabel = "开火";
                break;
            case -2:
                keyLabel = "win";
                break;
            case 330:
                keyLabel = "按键包";
                break;
            case 87:
                keyLabel = "F11";
                break;
            case 88:
                keyLabel = "F12";
                break;
            case 1:
                keyLabel = "Esc";
                break;
            case 2:
                keyLabel = "1";
                break;
            case 3:
                keyLabel = "2";
                break;
            case 4:
                keyLabel = "3";
                break;
            case 5:
                keyLabel = "4";
                break;
            case 6:
                keyLabel = "5";
                break;
            case 7:
                keyLabel = "6";
                break;
            case 8:
                keyLabel = "7";
                break;
            case 9:
                keyLabel = "8";
                break;
            case 10:
                keyLabel = "9";
                break;
            case 11:
                keyLabel = "0";
                break;
            case 12:
                keyLabel = "-";
                break;
            case 13:
                keyLabel = "=";
                break;
            case 14:
                keyLabel = "Back";
                break;
            case 15:
                keyLabel = "Tab";
                break;
            case 16:
                keyLabel = "q";
                break;
            case 17:
                keyLabel = "w";
                break;
            case 18:
                keyLabel = "e";
                break;
            case 19:
                keyLabel = "r";
                break;
            case 20:
                keyLabel = "t";
                break;
            case 21:
                keyLabel = "y";
                break;
            case 22:
                keyLabel = "u";
                break;
            case 23:
                keyLabel = "i";
                break;
            case 24:
                keyLabel = "o";
                break;
            case 25:
                keyLabel = "p";
                break;
            case 26:
                keyLabel = "[";
                break;
            case 27:
                keyLabel = "]";
                break;
            case 28:
                keyLabel = "Enter";
                break;
            case 29:
                keyLabel = "Ctrl";
                break;
            case 30:
                keyLabel = "a";
                break;
            case 31:
                keyLabel = "s";
                break;
            case 32:
                keyLabel = "d";
                break;
            case 33:
                keyLabel = "f";
                break;
            case 34:
                keyLabel = "g";
                break;
            case 35:
                keyLabel = "h";
                break;
            case 36:
                keyLabel = "j";
                break;
            case 37:
                keyLabel = "k";
                break;
            case 38:
                keyLabel = "l";
                break;
            case 39:
                keyLabel = ";";
                break;
            case 40:
                keyLabel = "'";
                break;
            case 41:
                keyLabel = "`";
                break;
            case 42:
            case 54:
                keyLabel = "Shift";
                break;
            case 43:
                keyLabel = "\\";
                break;
            case 44:
                keyLabel = "z";
                break;
            case 45:
                keyLabel = "x";
                break;
            case 46:
                keyLabel = "c";
                break;
            case 47:
                keyLabel = "v";
                break;
            case 48:
                keyLabel = "b";
                break;
            case 49:
                keyLabel = "n";
                break;
            case 50:
                keyLabel = "m";
                break;
            case 51:
                keyLabel = ",";
                break;
            case 52:
                keyLabel = ".";
                break;
            case 53:
                keyLabel = "/";
                break;
            case 56:
                keyLabel = "Alt";
                break;
            case 57:
                keyLabel = "Space";
                break;
            case 58:
                keyLabel = "Caps";
                break;
            case 59:
                keyLabel = "F1";
                break;
            case 60:
                keyLabel = "F2";
                break;
            case 61:
                keyLabel = "F3";
                break;
            case 62:
                keyLabel = "F4";
                break;
            case 63:
                keyLabel = "F5";
                break;
            case 64:
                keyLabel = "F6";
                break;
            case 65:
                keyLabel = "F7";
                break;
            case 66:
                keyLabel = "F8";
                break;
            case 67:
                keyLabel = "F9";
                break;
            case 68:
                keyLabel = "F10";
                break;
            case 102:
                keyLabel = "Home";
                break;
            case 103:
                keyLabel = "↑";
                break;
            case 104:
                keyLabel = "PgUp";
                break;
            case 105:
                keyLabel = "←";
                break;
            case 106:
                keyLabel = "→";
                break;
            case 107:
                keyLabel = "End";
                break;
            case 108:
                keyLabel = "↓";
                break;
            case 109:
                keyLabel = "PgDn";
                break;
            case 110:
                keyLabel = "Ins";
                break;
            case 111:
                keyLabel = "Del";
                break;
            // 219 gives Win while -2 gives a lowercase win; the two codes stay distinct.
            case 219:
                keyLabel = "Win";
                break;
            case 220:
                keyLabel = "*";
                break;
            case 221:
                keyLabel = "/";
                break;
            case 222:
                keyLabel = "+";
                break;
            case 223:
                keyLabel = "-";
                break;
            case 224:
                keyLabel = ".";
                break;
            case 225:
                keyLabel = "Enter";
                break;
            // 300 to 311 and 320 to 322 reuse the digit, punctuation and modifier labels of lower
            // codes.
            case 300:
                keyLabel = "0";
                break;
            case 301:
                keyLabel = "1";
                break;
            case 302:
                keyLabel = "2";
                break;
            case 303:
                keyLabel = "3";
                break;
            case 304:
                keyLabel = "4";
                break;
            case 305:
                keyLabel = "5";
                break;
            case 306:
                keyLabel = "6";
                break;
            case 307:
                keyLabel = "7";
                break;
            case 308:
                keyLabel = "8";
                break;
            case 309:
                keyLabel = "9";
                break;
            case 310:
                keyLabel = ",";
                break;
            case 311:
                keyLabel = ".";
                break;
            case 320:
                keyLabel = "Shift";
                break;
            case 321:
                keyLabel = "Alt";
                break;
            case 322:
                keyLabel = "Ctrl";
                break;
            default:
                break;
        }
        return keyLabel;
    }

    /**
     * Host hooks for editor events. onEditClosed fires after the clear button or on leaving the
     * preview; onPanelChanged when an edit panel opens or the layout is rebuilt;
     * onSettingsSelected for the general tab; onKeyboardRemoved when the layout is hidden or
     * cleared; onLayoutEmpty when a move is confirmed with no saved keys; onSaveLayout with the
     * JSON of the saved keys.
     */
    public interface KeyboardEditCallback {
        void onEditClosed();

        void onPanelChanged();

        void onSettingsSelected();

        void onKeyboardRemoved();

        void onLayoutEmpty();

        /**
         * Receives the KeyLayoutJson text of the saved keys, with the key pack left out.
         */
        void onSaveLayout(String json);
    }

    /**
     * Keys the rockers of a layout in play hold on the remote, by key number (KeyCodeMaps): one
     * key, two keys at once, or none.
     */
    public interface KeySender {
        void onKey(int keyCode);

        void onKeys(int... keyCodes);

        void onReleaseAll();
    }

    public interface LayoutCallback {
        void onReset();

        void onAlphaChanged(int value);

        void onPanelAction(int... values);
    }

}
