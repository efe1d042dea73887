/*
 * Turns a tree of on-screen controls into key, mouse and rocker input by handling every touch
 * itself rather than letting the child views see them. setContentView must run first: it walks the
 * content tree and fills the key, rocker and d-pad lists that dispatchTouchEvent hit-tests, with
 * pointers that land on no control treated as mouse fingers. Each active pointer is kept as a
 * TouchPoint tied to the control it hit, so later moves and lifts are routed by pointer id.
 * Presses flow through onKeyDown and postKeyDown, releases through onKeyUp and notifyKeyUp, and
 * each goes either to the mouse listener for negative codes or to the key listener. Continuous
 * keys repeat as RepeatKeyTask runs on the shared static handler.
 */
package com.belrevio.everylinks.ui.widget.jview;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixrara.libchecker.CallBackMode;
import com.ixrara.libchecker.DpadKeyView;
import com.ixrara.libchecker.FeatureFlags;
import com.ixrara.libchecker.KeyViewEventListener;
import com.ixrara.libchecker.KeyboardEditor;
import com.ixrara.libchecker.ModifierKeyReleaser;
import com.ixrara.libchecker.ScanKeyView;
import com.ixrara.libchecker.TouchPoint;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.VibrateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JKeyboardLayout extends RelativeLayout {

    public static final String TAG = JKeyboardLayout.class.getSimpleName();
    /**
     * Static, so every instance shares one handler and one message queue; repeat tasks and the
     * modifier releaser are both posted to it.
     */
    public static Handler mainHandler = new Handler();
    /**
     * Repeat runnables of continuous keys that are still repeating, keyed by scan code; onKeyUp
     * uses it to cancel one, and window attach and detach use it to resume or pause them all.
     */
    public Map<Integer, Runnable> pendingRepeatTasks = new HashMap<>();

    /**
     * Position of the mouse finger at its last relative move, so the next move sends only the
     * change since then.
     */
    public float mouseLastX;
    public float mouseLastY;
    /**
     * Number of fingers now down on no control; relative mouse moves are sent only while it is
     * exactly 1, and ACTION_UP and ACTION_CANCEL reset it to 0.
     */
    public int mousePointCount;
    /**
     * Set only when the first finger of a gesture lands on no control; while set and one mouse
     * finger is down, moves go out as raw events instead of deltas.
     */
    public boolean mouseActive = false;
    /**
     * Last position of a finger on a fling key, one pair for every fling key; each move sends the
     * change from it as a mouse move and then overwrites it.
     */
    public float keyDownX;
    public float keyDownY;

    /**
     * Long-press keys now latched down, keyed by key code; added in onKeyDown and removed on the
     * releasing tap in onKeyUp.
     */
    public Map<Integer, View> pressedKeys = new ArrayMap<>();

    public KeyViewEventListener keyListener;
    public JVKeyMouseListener mJVKeyMouseListener;
    public ViewGroup contentView;
    public List<RockerView> rockerViews = new ArrayList<>();
    public List<ScanKeyView> keyViews = new ArrayList<>();
    public List<DpadKeyView> shakeButtons = new ArrayList<>();
    /**
     * One entry per pointer now down, holding its down position, pointer id and the control it
     * hit, or null for a mouse finger; emptied when the last finger lifts or the gesture is
     * cancelled.
     */
    public ArrayList<TouchPoint> touchPoints = new ArrayList<>();
    public JKeyboardLayout.RockerViewListener rockerViewListener;
    public JKeyboardLayout(Context context) {
        super(context);
    }

    /**
     * Prepares one rocker and registers it for hit-testing; its direction changes become key
     * presses sent through the KeyboardEditor's key sender, with the key set chosen by the rocker
     * type read once here.
     */
    private void setRockerView(RockerView  rockerView){
        rockerView.setAlpha(0.8f);
        final int rockerType = rockerView.getRockerType();
        rockerView.setCallBackMode(CallBackMode.CALL_BACK_MODE_MOVE);
        RockerView.OnRockerDirectionListener directionListener = new RockerView.OnRockerDirectionListener() {
            // Starts at 0, the centred value, so the first move away from the centre always sends
            // keys.
            private int lastDirection = 0;

            @Override
            public void onDirectionChanged(int direction) {
                if (rockerViewListener != null) {
                    // rockerViewListener must be a KeyboardEditor, since it is cast here; while
                    // its keySender is null nothing is sent and lastDirection is not updated
                    // either.
                    KeyboardEditor editor = (KeyboardEditor) rockerViewListener;
                    KeyboardEditor.KeySender keySender = editor.keySender;
                    if (keySender != null) {
                        // 摇杆方向对应的按键，类型 0 的摇杆使用另一组按键
                        int upKey = 76;
                        int downKey = 77;
                        int leftKey = 74;
                        int rightKey = 75;
                        if (rockerType == 0) {
                            upKey = 23;
                            downKey = 19;
                            rightKey = 4;
                            leftKey = 1;
                        }
                        // A key is sent only when the direction changes, so holding one direction
                        // sends nothing more. 0 (back in the middle) releases the keys; other
                        // values outside 1 to 8 send nothing but are still recorded.
                        if (lastDirection != direction) {
                            // Directions 1 to 4 press one key and 5 to 8 press two at once; e.g.
                            // on a type 0 rocker, moving from 3 to 6 calls onKeys(23, 4), and a
                            // later 0 calls onReleaseAll.
                            if (direction == 3) {
                                keySender.onKey(upKey);
                            } else if (direction == 4) {
                                keySender.onKey(downKey);
                            } else if (direction == 1) {
                                keySender.onKey(leftKey);
                            } else if (direction == 2) {
                                keySender.onKey(rightKey);
                            } else if (direction == 5) {
                                keySender.onKeys(upKey, leftKey);
                            } else if (direction == 6) {
                                keySender.onKeys(upKey, rightKey);
                            } else if (direction == 7) {
                                keySender.onKeys(downKey, leftKey);
                            } else if (direction == 8) {
                                keySender.onKeys(downKey, rightKey);
                            } else if (direction == 0) {
                                // back in the middle: release what the rocker holds
                                keySender.onReleaseAll();
                            }
                        }
                        lastDirection = direction;
                    }
                }
            }
        };
        rockerView.directionMode = 5;
        rockerView.onRockerDirectionListener = directionListener;

        rockerView.setOnAngleChangeListener(new RockerView.OnAngleChangeListener() {
        });
        // Registered here so dispatchTouchEvent tries this rocker before any key.
        rockerViews.add(rockerView);
    }

    /**
     * Registers a d-pad and adds it to shakeButtons; the d-pad gets its input from the raw
     * MotionEvents that dispatchTouchEvent forwards to it.
     */
    private void setVirtualDirectionButton(DpadKeyView viewById) {
        viewById.setOnShakeListener(new DpadKeyView.DpadShakeListener() {

            @Override
            public void onDpadDirection(DpadKeyView.DpadDirection direction) {

            }

            @Override
            public void onDpadPressed() {

            }

            @Override
            public void onDpadReleased() {

            }
        });
        shakeButtons.add(viewById);
    }

    /**
     * Key events reach this listener only while a mouse listener is also set, since postKeyDown
     * and notifyKeyUp check both.
     */
    public void setJKeyListener(KeyViewEventListener keyListener) {
        this.keyListener = keyListener;
    }

    /**
     * Reposts every task still in pendingRepeatTasks 100 ms after the view is attached again, so a
     * continuous key left running keeps repeating.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mainHandler != null && pendingRepeatTasks != null) {
            for (Runnable task : pendingRepeatTasks.values()) {
                mainHandler.postDelayed(task, 100);
            }
        }
    }

    /**
     * Stops the repeat tasks while detached but leaves them in the map, which is what lets
     * onAttachedToWindow restart them.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mainHandler != null && pendingRepeatTasks != null) {
            for (Runnable task : pendingRepeatTasks.values()) {
                mainHandler.removeCallbacks(task);
            }
        }
    }

    /**
     * Long-press and continuous keys act as toggles: the first tap presses, onKeyUp then latches
     * pressDown instead of releasing, and on the second tap the down is ignored here while the up
     * releases. v must cast to both KeyView and ScanKeyView.
     */
    public final void onKeyDown(View v, int keyCode, MotionEvent event) {
        KeyView keyView = (KeyView) v;
        // Already latched by an earlier tap: this touch is the releasing one, so it neither
        // vibrates nor sends a second press.
        if (keyView.longPress) {
            if (keyView.pressDown) {
                return;
            }
        }
        if (keyView.continuous) {
            if (keyView.pressDown) {
                return;
            }
        }
        if (FeatureFlags.isVibrationEnabled()) {
            VibrateUtils.vibrate(50L);
        }
        ((ScanKeyView) v).setBackground(((ScanKeyView) v).pressBackground);

        // Continuous keys send nothing now; their first press comes when the repeat task first
        // runs, 100 ms later.
        if (keyView.continuous) {
            if (mainHandler == null) {
                mainHandler = new Handler();
            }
            RepeatKeyTask repeatKeyRunnable = new RepeatKeyTask(keyView,keyCode,event);
            mainHandler.postDelayed(repeatKeyRunnable, 100);
            if (pendingRepeatTasks == null) {
                pendingRepeatTasks = new HashMap<>();
            }
            // Stored under the scan code so onKeyUp can find and cancel it; dispatchTouchEvent
            // passes that same scan code as keyCode.
            pendingRepeatTasks.put(keyView.getScanCode(), repeatKeyRunnable);
        } else {
            if (keyView.longPress) {
                if (pressedKeys == null) {
                    pressedKeys = new HashMap<>();
                }
                pressedKeys.put(keyCode, keyView);
            }
            // Plain and long-press keys are pressed at once; a long-press key only has its release
            // put off until the second tap.
            postKeyDown(v, keyCode, event);
        }
    }

    /**
     * Each run is one repeat cycle: a press, a 20 ms hold, a release, then a repost of itself,
     * until onKeyUp or detach takes it off the handler. scanCode holds whatever keyCode onKeyDown
     * was given.
     */
    public class RepeatKeyTask implements  Runnable{
        public KeyView keyView;
        public int scanCode;
        public MotionEvent event;

        public  RepeatKeyTask(KeyView keyView,int scanCode, MotionEvent event){
            this.keyView = keyView;
            this.scanCode = scanCode;
            this.event = event;
        }

        @Override
        public void run() {
            try {
                postKeyDown(keyView,scanCode,event);
                // The frequency is a period in seconds, less the 20 ms hold; a frequency of 1
                // gives 1 * 1000 - 20 = 980 ms, so one full press about every second.
                long delay = (long) keyView.getContinuousFrequency() * 1000L - 20L;
                Log.i(TAG, "连击按键---："+scanCode+"----"+delay);
                // 按住 20ms 后模拟释放
                Thread.sleep(20);
                notifyKeyUp(scanCode, event, keyView);
                // Reached only if nothing above threw; an exception ends the repeating, since the
                // task is then never posted again.
                mainHandler.postDelayed(this, delay);
            }catch (Exception e) {
            }
        }
    }

    /**
     * Mirror of the toggle in onKeyDown. For a long-press key with pressDown false, the first
     * tap's up only sets pressDown and returns, so the key stays pressed; the second tap's up
     * clears it, drops the key from pressedKeys and falls through to the release below. Continuous
     * keys do the same and also cancel their repeat task.
     */
    public final void onKeyUp(View v, int keyCode, MotionEvent event) {
        KeyView mKeyView = (KeyView) v;
        if (mKeyView.longPress) {
            if (!mKeyView.pressDown) {
                mKeyView.setPressDown(true);
                return;
            } else {
                mKeyView.setPressDown(false);
                if (pressedKeys != null && pressedKeys.containsKey(keyCode)) {
                    pressedKeys.remove(keyCode);
                }
            }
        }

        if (mKeyView.continuous) {
            if (!mKeyView.pressDown) {
                mKeyView.setPressDown(true);
                return;
            } else {
                mKeyView.setPressDown(false);
                if (mainHandler != null) {
                    int scanCode = mKeyView.getScanCode();
                    LogUtils.d("removeCallbacks: " + scanCode);
                    // Cancels the next scheduled repeat for this key's scan code.
                    Runnable repeatKeyRunnable = pendingRepeatTasks.get(scanCode);
                    mainHandler.removeCallbacks(repeatKeyRunnable);
                }
                // Dropping the entry keeps onAttachedToWindow from restarting a stopped key; it is
                // looked up by keyCode, which equals the scan code for calls from
                // dispatchTouchEvent.
                if (pendingRepeatTasks != null && pendingRepeatTasks.containsKey(keyCode)) {
                    pendingRepeatTasks.remove(keyCode);
                }
            }
        }
        if (v instanceof ScanKeyView) {
            ((ScanKeyView) v).setBackground(((ScanKeyView) v).normalBackground);
        }
        // Reached by plain keys on every lift and by toggle keys only on their releasing tap.
        notifyKeyUp(keyCode, event,mKeyView);
    }

    /**
     * Depth-first walk: any ViewGroup is only descended into, never matched itself, so only leaf
     * views become controls. List order follows tree order, and since hit tests take the first
     * match, the earlier control wins where two overlap.
     */
    public void collectChildViews(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childView = viewGroup.getChildAt(i);
            if (childView instanceof ViewGroup) {
                collectChildViews((ViewGroup) childView);
            } else {
                if (childView instanceof ScanKeyView) {
                    ((ScanKeyView) childView).setAlpha(0.8f);
                    keyViews.add((ScanKeyView) childView);
                } else if (childView instanceof RockerView) {
                    setRockerView((RockerView) childView);
                } else if (childView instanceof DpadKeyView) {
                    setVirtualDirectionButton((DpadKeyView) childView);
                }
            }
        }
    }

    /**
     * Sends a press only when both listeners are set. Codes -10, -11, -20 and -21 press mouse
     * buttons one to four, -30 and -31 scroll the wheel by +1 and -1, and any other code goes to
     * the key listener with v cast to KeyView.
     */
    public final void postKeyDown(View v, int keyCode, MotionEvent event) {
        Log.i(TAG,"scancode---"+"postKeyDown:"+ keyCode);
        if (mJVKeyMouseListener != null) {
            if (keyListener != null) {
                if (keyCode == -10) {
                    mJVKeyMouseListener.onButtonOnePress();
                } else if (keyCode == -11) {
                    mJVKeyMouseListener.onButtonTwoPress();
                } else if (keyCode == -20) {
                    mJVKeyMouseListener.onButtonThreePress();
                } else if (keyCode == -21) {
                    mJVKeyMouseListener.onButtonFourPress();
                } else if (keyCode == -30) {
                    mJVKeyMouseListener.onWheelScroll(1,event);
                } else if (keyCode == -31) {
                    mJVKeyMouseListener.onWheelScroll(-1,event);
                } else {
                    keyListener.onKeyDown((KeyView) v);
                }
            }
        }
        // Runs whether or not the listeners are set: -40 and -41 also pass through the key
        // listener above, and 10 ms later a ModifierKeyReleaser built from this layout and the
        // code is run.
        if (keyCode == -40 || keyCode == -41) {
            mainHandler.postDelayed(new ModifierKeyReleaser(this,keyCode), 10);
        }
    }

    /**
     * The key, rocker and d-pad lists are cleared first, so collecting again does not add duplicates.
     */
    public void setContentView(ViewGroup viewGroup) {
        // touchPoints is left as it is. Hit tests read the controls' layout positions and measured
        // sizes, so they only match the screen once this group has been laid out.
        contentView = viewGroup;
        keyViews.clear();
        rockerViews.clear();
        shakeButtons.clear();
        collectChildViews(contentView);
        addView(contentView);
    }


    /**
     * Consumes every event and never calls the superclass, so child views never get touches
     * directly; each new pointer is hit-tested once when it goes down and is then routed by its
     * pointer id.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The index and pointer id belong to the pointer that caused this action; ACTION_MOVE does
        // not use them and scans every pointer instead.
        int action = event.getActionMasked();
        int actionIndex = event.getActionIndex();
        int pointerId = event.getPointerId(actionIndex);
        float actionIndexX = event.getX(actionIndex);
        float actionIndexY = event.getY(actionIndex);
        int childCount;
        switch (action) {
            // First finger of a gesture: rockers are tried, then keys, then d-pads, and the first
            // hit takes the pointer; a miss makes it a mouse finger and sets mouseActive.
            case MotionEvent.ACTION_DOWN: {
                Log.i(TAG, "ACTION_DOWN: 搜索坐标 actionIndexX: " + actionIndexX + " actionIndexY: " + actionIndexY);
                for (RockerView rockerView : rockerViews) {
                    if (isPointInView(rockerView, actionIndexX, actionIndexY)) {
                        Log.i(TAG, "ACTION_DOWN 找到的是 : Rock : " + rockerView);
                        // 发现触点落入摇杆控件区域
                        rockerView.onTouchDown(actionIndexX - rockerView.getX(), actionIndexY - rockerView.getY());
                        TouchPoint point = new TouchPoint();
                        point.x = actionIndexX;
                        point.y = actionIndexY;
                        point.pointerId = pointerId;
                        point.view = rockerView;
                        touchPoints.add(point);
                        return true;
                    }
                }

                for (ScanKeyView scanKeyView : keyViews) {
                    if (isPointInView(scanKeyView, actionIndexX, actionIndexY)) {
                        Log.e(TAG, "ACTION_DOWN 找到的是 : Key : " + scanKeyView.getText().toString());
                        onKeyDown(scanKeyView, scanKeyView.getScanCode(), event);
                        // A fling key moves the mouse as the finger slides, measured from this
                        // start point.
                        if (scanKeyView.fling) {
                            keyDownX = actionIndexX;
                            keyDownY = actionIndexY;
                        }
                        TouchPoint point = new TouchPoint();
                        point.x = actionIndexX;
                        point.y = actionIndexY;
                        point.pointerId = pointerId;
                        point.view = scanKeyView;
                        touchPoints.add(point);
                        return true;
                    }
                }

                for (DpadKeyView mShakeButton : shakeButtons) {
                    if (isPointInView(mShakeButton, actionIndexX, actionIndexY)) {
                        mShakeButton.onTouchEvent(event);
                        TouchPoint point = new TouchPoint();
                        point.x = actionIndexX;
                        point.y = actionIndexY;
                        point.pointerId = pointerId;
                        point.view = mShakeButton;
                        touchPoints.add(point);
                        return true;
                    }
                }
                Log.e(TAG, "ACTION_DOWN: 鼠标");
                mousePointCount += 1;
                mouseLastX = actionIndexX;
                mouseLastY = actionIndexY;
                TouchPoint point = new TouchPoint();
                point.x = actionIndexX;
                point.y = actionIndexY;
                point.pointerId = pointerId;
                point.view = null;
                touchPoints.add(point);
                if (mJVKeyMouseListener != null) {
                    mJVKeyMouseListener.onMouseTouch(event);
                }
                mouseActive = true;
                return true;
            }
            // A later finger is hit-tested like the first, except that d-pads are not tried, so a
            // finger landing on one becomes a mouse finger. It sends onMouseTouch only when the
            // first finger was a mouse finger.
            case MotionEvent.ACTION_POINTER_DOWN: {
                Log.d(TAG, "---------actionPointDown----------");
                Log.e(TAG, "ACTION_POINTER_DOWN: 搜索坐标：" + actionIndexX + "  " + actionIndexY);

                for (RockerView rockerView : rockerViews) {
                    if (isPointInView(rockerView, actionIndexX, actionIndexY)) {
                        Log.e(TAG, "ACTION_POINTER_DOWN 找到的是 : Rock : " + rockerView);
                        // 发现触点落入摇杆控件区域
                        rockerView.onTouchDown(actionIndexX - rockerView.getX(), actionIndexY - rockerView.getY());
                        TouchPoint point = new TouchPoint();
                        point.x = actionIndexX;
                        point.y = actionIndexY;
                        point.pointerId = pointerId;
                        point.view = rockerView;
                        touchPoints.add(point);
                        return true;
                    }
                }
                for (ScanKeyView scanKeyView : keyViews) {
                    if (isPointInView(scanKeyView, actionIndexX, actionIndexY)) {
                        Log.e(TAG, "ACTION_POINTER_DOWN 找到的是 : Key : " + scanKeyView);
                        onKeyDown(scanKeyView, scanKeyView.getScanCode(), event);
                        if (scanKeyView.fling) {
                            keyDownX = actionIndexX;
                            keyDownY = actionIndexY;
                        }
                        TouchPoint point = new TouchPoint();
                        point.x = actionIndexX;
                        point.y = actionIndexY;
                        point.pointerId = pointerId;
                        point.view = scanKeyView;
                        touchPoints.add(point);
                        return true;
                    }
                }

                mousePointCount += 1;
                Log.e(TAG, "ACTION_POINTER_DOWN: 鼠标 mousePointCount: " + mousePointCount);
                if (mouseActive && mJVKeyMouseListener != null) {
                    mJVKeyMouseListener.onMouseTouch(event);
                }
                mouseLastX = actionIndexX;
                mouseLastY = actionIndexY;
                TouchPoint point = new TouchPoint();
                point.x = actionIndexX;
                point.y = actionIndexY;
                point.pointerId = pointerId;
                point.view = null;
                touchPoints.add(point);

                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // 当存在触点时，可能同时出现若干个触点，寻找本次移动变化的触点
                childCount = event.getPointerCount();
                for (int i = 0; i < childCount; i++) {
                    Log.i(TAG, "pointerIndex = " + i + ", pointerId = " + event.getPointerId(i) + ", mViewPoints = " + touchPoints.size());
                    int id = event.getPointerId(i);
                    for (TouchPoint point : touchPoints) {
                        if (point.pointerId != -1 && id == point.pointerId) {
                            // Coordinates are read by pointer id, since a pointer's index can
                            // change as other fingers lift.
                            float x = event.getX(event.findPointerIndex(point.pointerId));
                            float y = event.getY(event.findPointerIndex(point.pointerId));

                            boolean flag = false;
                            View touchView = point.view;
                            if (touchView == null) {
                                // Mouse fingers are ignored until they stray more than 10 px on
                                // either axis from their down point, which is never updated, so
                                // once past that every later move counts.
                                if (Math.abs(x - point.x) > 10 || Math.abs(y - point.y) > 10) {
                                    flag = true;
                                }
                                if (!flag) {
                                    continue;
                                }
                                // A single mouse finger that started the gesture: the raw event is
                                // forwarded instead of a delta.
                                if (mouseActive && mousePointCount == 1) {
                                    if (mJVKeyMouseListener != null) {
                                        mJVKeyMouseListener.onMouseTouch(event);
                                    }
                                    continue;
                                }
                                Log.d(TAG, "ACTION_MOVE 鼠标 " + " mouseLastX: " + mouseLastX + " mouseLastY: " + mouseLastY);
                                Log.d(TAG, "ACTION_MOVE 鼠标 " + x + " " + y);
                                // Otherwise a mouse finger added after a control was touched moves
                                // the pointer by deltas; e.g. going from (100, 100) to (130, 90)
                                // sends onMouseMove(30, -10). With two or more mouse fingers
                                // nothing is sent and the last position stays.
                                int dx = (int) (x - mouseLastX);
                                int dy = (int) (y - mouseLastY);
                                if (mousePointCount == 1) {
                                    if (mJVKeyMouseListener != null) {
                                        mJVKeyMouseListener.onMouseMove(dx, dy);
                                    }
                                    mouseLastX = x;
                                    mouseLastY = y;
                                }
                            } else if (touchView instanceof KeyView) {
                                KeyView touchKey = (KeyView) (touchView);
                                // On keys the 10 px test only decides whether the move is logged.
                                if (Math.abs(x - point.x) > 10 || Math.abs(y - point.y) > 10) {
                                    flag = true;
                                }
                                if (flag) {
                                    Log.d(TAG, "ACTION_MOVE Key " + touchKey.getText() + " " + x + " " + y);
                                }
                                // A fling key turns the finger's slide into relative mouse moves
                                // with no threshold, measured from keyDownX and keyDownY.
                                if (touchKey.fling) {
                                    int dx = (int) (x - keyDownX);
                                    int dy = (int) (y - keyDownY);
                                    if (mJVKeyMouseListener != null) {
                                        mJVKeyMouseListener.onMouseMove(dx, dy);
                                    }
                                    keyDownX = x;
                                    keyDownY = y;
                                }
                            } else if (touchView instanceof RockerView) {
                                RockerView rockerView = (RockerView) (touchView);
                                // The finger's offset from the rocker's position is clamped by
                                // limitRockerPosition using the rocker's centre and radii, then
                                // drawn on invalidate.
                                float offsetX = x - touchView.getX();
                                float offsetY = y - point.view.getY();
                                Point point2 = rockerView.limitRockerPosition(rockerView.center, new Point((int) offsetX, (int) offsetY), rockerView.areaRadius, rockerView.rockerRadius);
                                rockerView.rockerPosition = point2;
                                rockerView.rockerPosition.set((int) (float) point2.x, (int) (float) point2.y);
                                rockerView.invalidate();
                            } else if (touchView instanceof DpadKeyView) {
                                ((DpadKeyView) touchView).onTouchEvent(event);
                            } else {
                                Log.d(TAG, "---------差不多----------");
                            }
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Last finger up: the count is reset here, and after the matching point is
                // released every point is dropped and mouse mode ends, so nothing stays tracked
                // into the next gesture.
                mousePointCount = 0;
                for (TouchPoint markerPoint : touchPoints) {
                    if (pointerId == markerPoint.pointerId) {
                        View touchView = markerPoint.view;
                        if (touchView == null) {
                            Log.e(TAG, "ACTION_UP 鼠标 " + actionIndexX + " " + actionIndexY);

                            mouseLastX = actionIndexX;
                            mouseLastY = actionIndexY;

                            if (mJVKeyMouseListener != null) {
                                mJVKeyMouseListener.onMouseTouch(event);
                            }
                        } else if (touchView instanceof KeyView) {
                            KeyView touchKey = (KeyView) (touchView);
                            Log.e(TAG, "ACTION_UP Key " + touchKey.getText() + " " + actionIndexX + " " + actionIndexY);
                            onKeyUp(touchKey,touchKey.getScanCode(), event);
                        } else if (touchView instanceof RockerView) {
                            RockerView rockerView = (RockerView) (touchView);
                            Log.e(TAG, "ACTION_UP Rock " + actionIndexX + " " + actionIndexY);
                            rockerView.reset();
                        }
                        // A d-pad point is handled by this separate check and gets the up event as
                        // well.
                        if (markerPoint.view instanceof DpadKeyView) {
                            ((DpadKeyView) markerPoint.view).onTouchEvent(event);
                        }
                    }
                }

                mouseActive = false;
                touchPoints.clear();
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                Log.e(TAG, "ACTION_CANCEL " + actionIndexX + " " + actionIndexY);
                // Cancel releases every tracked point, not just one pointer: keys get onKeyUp,
                // rockers reset, d-pads get the event, and a mouse finger sends the raw event.
                for (TouchPoint markerPoint : touchPoints) {
                    View mView = markerPoint.view;
                    if (mView == null) {
                        Log.e("testEvent", "ACTION_CANCEL 鼠标 " + actionIndexX + " " + actionIndexY);
                        mouseLastX = actionIndexX;
                        mouseLastY = actionIndexY;
                        mouseActive = false;
                        if (mJVKeyMouseListener != null) {
                            mJVKeyMouseListener.onMouseTouch(event);
                        }
                    } else if (mView instanceof KeyView) {
                        KeyView keyView = (KeyView) mView;
                        Log.e("testEvent", "ACTION_CANCEL Key " + keyView.getText() + " " + actionIndexX + " " + actionIndexY);
                        onKeyUp(keyView,keyView.getScanCode(), event);
                    } else if (mView instanceof RockerView) {
                        RockerView rockerView = (RockerView) mView;
                        Log.e("testEvent", "ACTION_CANCEL Rock " + actionIndexX + " " + actionIndexY);
                        rockerView.reset();
                    } else if (markerPoint.view instanceof DpadKeyView) {
                        ((DpadKeyView) markerPoint.view).onTouchEvent(event);
                    }
                }

                mousePointCount = 0;
                mouseActive = false;
                touchPoints.clear();
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                // One finger lifts while others stay down: only its point is released and removed,
                // through the iterator so removal during the loop is allowed.
                for (Iterator<TouchPoint> it = touchPoints.iterator(); it.hasNext(); ) {
                    TouchPoint markerPoint = it.next();
                    if (pointerId != markerPoint.pointerId) {
                        continue;
                    }
                    // 发现离去的触点
                    View mView = markerPoint.view;
                    if (mView == null) {
                        if (mousePointCount > 0) {
                            mousePointCount -= 1;
                        }
                        // The raw event is forwarded only when exactly one mouse finger remains
                        // down.
                        if (mousePointCount == 1 && mJVKeyMouseListener != null) {
                            mJVKeyMouseListener.onMouseTouch(event);
                        }
                        Log.e(TAG, "ACTION_POINTER_UP 鼠标 " + actionIndexX + " " + actionIndexY);
                    } else if (mView instanceof KeyView) {
                        KeyView touchKey = (KeyView) (mView);
                        Log.e(TAG, "ACTION_POINTER_UP Key " + touchKey.getText() + " " + actionIndexX + "  " + actionIndexY + "  scanCode" + touchKey.scanCode);
                        onKeyUp(touchKey,touchKey.getScanCode(), event);
                    } else if (mView instanceof RockerView) {
                        Log.e(TAG, "ACTION_POINTER_UP Rock " + actionIndexX + " " + actionIndexY);
                        ((RockerView) markerPoint.view).reset();
                    }
                    it.remove();
                }
                break;
            default:
                break;
        }

        return true;
    }


    /**
     * Sends a release only when both listeners are set; -10, -11 and -20 release mouse buttons one
     * to three, and every other code apart from the silent ones, -40 and -41 included, goes to the
     * key listener.
     */
    public final void notifyKeyUp(int keyCode, MotionEvent event,KeyView keyView) {
        if (mJVKeyMouseListener != null) {
            if (keyListener != null) {
                if (keyCode == -10) {
                    mJVKeyMouseListener.onButtonOneRelease();
                } else if (keyCode == -11) {
                    mJVKeyMouseListener.onButtonTwoRelease();
                } else if (keyCode == -20) {
                    mJVKeyMouseListener.onButtonThreeRelease();
                } else if (keyCode == -21 || keyCode == -30 || keyCode == -31) {
                    // -21 has no release of its own; the wheel keys turned the wheel on the press.
                } else {
                    keyListener.onKeyUp(keyView);
                }
            }
        }
    }

    /**
     * 设置鼠标监听，鼠标点击与移动
     */
    public void setJVKeyMouseListener(JVKeyMouseListener jVKeyMouseListener) {
        mJVKeyMouseListener = jVKeyMouseListener;
    }


    /**
     * Carries no methods; setRockerView casts it to KeyboardEditor to reach its keySender.
     */
    public interface RockerViewListener {
    }

    /**
     * Receives mouse buttons, wheel scrolls, raw mouse touches and relative moves; button four has
     * only a press callback.
     */
    public interface JVKeyMouseListener {
        void onButtonOnePress();

        void onButtonOneRelease();

        void onButtonTwoPress();

        void onButtonTwoRelease();

        void onButtonThreePress();

        void onButtonThreeRelease();

        void onButtonFourPress();

        void onMouseTouch(MotionEvent event);

        void onMouseMove(int dx, int dy);

        void onWheelScroll(int scroll,MotionEvent event);
    }

    /**
     * Converts v's layout box into this layout's coordinates by summing left and top offsets up
     * the parent chain, then tests with edges included. E.g. a key at left 40 inside a group at
     * left 100 with width 60 spans x from 140 to 200. A null v gives false.
     */
    public final boolean isPointInView(View v, float x, float y) {
        if (v == null) {
            return false;
        }
        int width = v.getMeasuredWidth();
        int height = v.getMeasuredHeight();
        int left = 0;
        int top = 0;
        // Stops at this layout, or at a parent that is not a View, such as the view root.
        for (View p = v; p != null && p != this; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            left += p.getLeft();
            top += p.getTop();
        }
        if (y >= top && y <= top + height && x >= left && x <= left + width) {
            return true;
        }
        return false;
    }

    /**
     * Needed before a rocker can send keys, and it must be a KeyboardEditor.
     */
    public void setRockerViewListener(JKeyboardLayout.RockerViewListener rockerViewListener) {
        this.rockerViewListener = rockerViewListener;
    }
}
