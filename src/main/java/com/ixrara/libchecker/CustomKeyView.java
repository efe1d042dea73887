/*
 * Renders one draggable, relabelable key on an on-screen keyboard editor. Drags go through
 * onTouch: ACTION_DOWN records the press, ACTION_MOVE shifts the view inside the screen bounds and
 * reports each step to the OnMoveListener, and ACTION_UP snaps the key to the parent's
 * SupportLineView guides and stores the position in FrameLayout params. A release with no movement
 * is passed on to onTouchEvent, which copies this key's size, mode and frequency into the attached
 * KeyboardEditor and opens its settings panel. onDraw draws the label itself, shrinking it to fit,
 * and draws a two-line label as two rows.
 */
package com.ixrara.libchecker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.belrevio.everylinks.R;
import com.belrevio.everylinks.ui.widget.jview.CustomRockerView;

import java.util.ArrayList;

public class CustomKeyView extends AppCompatTextView implements View.OnTouchListener {
    public int keyType;
    public String keyboardDescription;
    public int rockType;
    /**
     * Set only on ACTION_UP, from the release position.
     */
    public int lastRawX;
    public int lastRawY;
    /**
     * Raw screen coordinates of the press; ACTION_UP compares them with the release point to tell
     * a tap from a drag.
     */
    public int downX;
    public int downY;
    /**
     * Rewritten after every ACTION_MOVE, so each move's dx/dy is the distance since the previous
     * event, not since the press.
     */
    public int lastTouchX;
    public int lastTouchY;
    public float relHeight;
    public boolean fling;
    /**
     * Set on the first ACTION_MOVE and not cleared anywhere in this class, so after one drag every
     * later release also runs the snap pass.
     */
    public boolean moved = false;
    /**
     * When false, onTouch returns false and onTouchEvent defers to super, so the key can neither
     * be dragged nor open the editor.
     */
    public boolean enabled = true;
    public static final int NONE = 0;
    public int leftMargin;
    public int topMargin;
    public int width;
    public int height;
    public int scanCode;
    /**
     * The default of 6 is the middle entry of the 2/4/6/8/10 list used by the size seek bar in
     * onTouchEvent, giving progress 2.
     */
    public int size = 6;
    public Paint paint;
    /**
     * Filled once by getWH during initView; the drag clamp in onTouch uses these values and does
     * not re-read them on rotation.
     */
    public int screenHeight;
    public int screenWidth;

    public FrameLayout.LayoutParams layoutParams;

    public boolean longPress;

    public boolean continuous;
    /**
     * Shown in the editor's seek bar as progress scale*10-1, so the default 0.1 maps to progress
     * 0.
     */
    public float continuousFrequency = 0.1f;

    public float relWidth;
    public boolean round;
    public int normalBackground;
    public int pressBackground;

    public CustomKeyView(Context context) {
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public CustomKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @SuppressLint("CheckResult")
    public CustomKeyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setContinuousFrequency(float continuousFrequency) {
        this.continuousFrequency = continuousFrequency;
    }

    public float getContinuousFrequency() {
        return continuousFrequency;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyboardDescription(String keyboardDescription) {
        this.keyboardDescription = keyboardDescription;
        // Reads scanCode and fling, so setScanCode and setFling must be called before this for the
        // label and background to match the key. Codes -10, -20, -11, -30, and -31 when not fling,
        // show a single line; every other code shows the description above the scan-code label.
        if ((getScanCode() == -10) || (getScanCode() == -20) || (getScanCode() == -11) || (getScanCode() == -30) || ((getScanCode() == -31) && !fling)) {
            if (!TextUtils.isEmpty(keyboardDescription)) {
                setText(keyboardDescription);
                // For these keys a non-empty description always picks the background variant for
                // true, whatever fling holds.
                setBackground(ContextCompat.getDrawable(getContext(), KeyBackgrounds.normalBackground(scanCode, true)));
            } else {
                // A -10 key that is not fling shows no text when it has no description; any other
                // key in this group falls back to its scan-code label.
                if ((getScanCode() == -10) && (!fling)) {
                    setText("");
                } else {
                    setText(KeyboardEditor.scanCodeLabel(getScanCode()));
                }
                setBackground(ContextCompat.getDrawable(getContext(), KeyBackgrounds.normalBackground(scanCode, fling)));
            }
        } else {
            if (!TextUtils.isEmpty(keyboardDescription)) {
                // The newline is what makes onDraw split the label into an upper and a lower row.
                setText(keyboardDescription + "\n" + KeyboardEditor.scanCodeLabel(getScanCode()));
            } else {
                setText(KeyboardEditor.scanCodeLabel(getScanCode()));
            }
            setGravity(Gravity.CENTER);
            setBackground(ContextCompat.getDrawable(getContext(), KeyBackgrounds.normalBackground(scanCode, fling)));
        }
    }

    public String getKeyboardDescription() {
        return keyboardDescription;
    }

    public void setRockType(int rockType) {
        this.rockType = rockType;
    }

    public int getRockType() {
        return rockType;
    }

    public void setLongPress(boolean longPress) {
        this.longPress = longPress;
    }

    public void setContinuous(boolean continuous) {
        this.continuous = continuous;
    }

    public void setFling(boolean fling) {
        this.fling = fling;
    }

    public void setRound(boolean round) {
        this.round = round;
    }

    /**
     * Drawables a layout in play gives this key, kept with the key while it is edited.
     */
    public void setNormalBackground(int normalBackground) {
        this.normalBackground = normalBackground;
    }

    public void setPressBackground(int pressBackground) {
        this.pressBackground = pressBackground;
    }

    private void getWH() {
        screenHeight = ScreenUtils.getScreenHeight(getContext());
        screenWidth = ScreenUtils.getScreenWidth(getContext());
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public void setScanCode(int scanCode) {
        this.scanCode = scanCode;
    }

    public int getScanCode() {
        return scanCode;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    @SuppressLint("CheckResult")
    public void initView() {
        // Registering itself as touch listener lets onTouch see each event first; onTouchEvent
        // runs only for events that onTouch returns false for.
        setOnTouchListener(this);
        getWH();
        post(new ViewRunnable(this, 12));
        paint = new Paint();
        paint.setAntiAlias(true);
        // 24 px is also the upper bound that drawFittedText caps the label size to.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 24);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!enabled) {
            return false;
        }
        // Size is re-read on every event because onMeasure stores spec sizes, which can differ
        // from the laid-out size.
        height = getHeight();
        width = getWidth();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = (int) event.getRawX();
                lastTouchY = (int) event.getRawY();
                downX = (int) lastTouchX;
                downY = (int) lastTouchY;
                if (null != moveListener) {
                    moveListener.onDown(downX, downY, this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!enabled) {
                    return true;
                }
                moved = true;
                // Offsets from the previous event. For example, the last point at 300 and a new
                // raw X of 312 give dx = 12.
                int dx = (int) event.getRawX() - lastTouchX;
                int dy = (int) event.getRawY() - lastTouchY;

                leftMargin = v.getLeft() + dx;
                topMargin = v.getTop() + dy;
                int right = v.getRight() + dx;
                int bottom = v.getBottom() + dy;
                // Clamps the box to the screen. With width 80, getLeft 1000, getRight 1080 and dx
                // 30, right becomes 1110 and is cut to 1080, which sets leftMargin back to 1000.
                if (leftMargin < 0) {
                    leftMargin = 0;
                    right = leftMargin + width;
                }
                if (right > screenWidth) {
                    right = screenWidth;
                    leftMargin = right - width;
                }
                if (topMargin < 0) {
                    topMargin = 0;
                    bottom = topMargin + height;
                }

                if (bottom > screenHeight) {
                    bottom = screenHeight;
                    topMargin = bottom - height;
                }
                Log.e("save", "custom move:" + leftMargin + " " + topMargin);
                // layout() moves the view at once without a layout pass; the margins reach the
                // layout params only on ACTION_UP, so a later layout pass before release can move
                // it back.
                v.layout(leftMargin, topMargin, right, bottom);
                lastTouchX = (int) event.getRawX();
                lastTouchY = (int) event.getRawY();
                if (null != moveListener) {
                    moveListener.onMove(leftMargin, topMargin, this);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Runs only after a drag; the parent must be a FrameLayout and the params must be
                // FrameLayout.LayoutParams, or the casts throw.
                if (moved) {

                    layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
                    Log.e("save", "custom a:" + leftMargin + " " + topMargin);

                    FrameLayout frameLayout = (FrameLayout) getParent();
                    int childCount = frameLayout.getChildCount();
                    int guideX = -1;
                    int guideY = -1;
                    int guideX_width = 0;
                    int guideY_height = 0;
                    // Collects one vertical guide (orientation 1, x position) and one horizontal
                    // guide (orientation 2, y position); when there are several of a kind, the
                    // last child wins. -1 means no guide of that kind.
                    for (int i = 0; i < childCount; i++) {
                        View view = frameLayout.getChildAt(i);
                        if (view instanceof SupportLineView) {
                            SupportLineView lineView = (SupportLineView) view;
                            if (lineView.getOrientation() == 1) {
                                guideX = lineView.getLeftMargin();
                                guideX_width = view.getWidth();
                            }
                        }
                        if (view instanceof SupportLineView) {
                            SupportLineView lineView = (SupportLineView) view;
                            if (lineView.getOrientation() == 2) {
                                guideY = lineView.getTopMargin();
                                guideY_height = view.getHeight();
                            }
                        }
                    }

                    // Snap the key to a nearby guide line
                    if (guideX != -1) {
                        // Snapping is measured from the line's centre. With the key centre at or
                        // left of it, the key snaps once its right edge is no more than 50 px
                        // short of the centre and then ends exactly on it. Example: lineCenterX
                        // 500, width 80, leftMargin 380 gives a right edge of 460, 40 px short, so
                        // leftMargin becomes 420. A key right of the line snaps its left edge to
                        // the centre when that edge is within 50 px.
                        int lineCenterX = guideX + guideX_width / 2;
                        int nowCenterX = leftMargin + width / 2;

                        if (nowCenterX <= lineCenterX) {
                            if (((lineCenterX - nowCenterX) <= width / 2) || (lineCenterX - (leftMargin + width)) <= 50) {
                                leftMargin = lineCenterX - width;
                            }
                        } else {
                            if (((nowCenterX - lineCenterX) < width / 2) || (leftMargin - lineCenterX) <= 50) {
                                leftMargin = lineCenterX;
                            }
                        }
                    }

                    // When the key centre is above or on the line, the test measures from guideY,
                    // the line's top edge, and the key's bottom is then placed at the line centre.
                    // When the key is below, its top snaps to the line centre if the top is less
                    // than 50 px below it.
                    if (guideY != -1) {
                        int lineCenterY = guideY + guideY_height / 2;
                        int nowCenterY = topMargin + height / 2;
                        if (nowCenterY <= lineCenterY) {
                            if (((guideY - nowCenterY) <= height / 2) || (guideY - (topMargin + height)) <= 50) {
                                topMargin = lineCenterY - height;
                            }
                        } else {
                            int distanceY = topMargin - lineCenterY;
                            if ((distanceY >= -(height / 2)) && (distanceY < 50)) {
                                topMargin = lineCenterY;
                            }
                        }
                    }
                    // The snapped margins are not clamped to the screen again before they are
                    // saved.
                    layoutParams.leftMargin = leftMargin;
                    layoutParams.topMargin = topMargin;
                    Log.e("save", "custom b:" + leftMargin + " " + topMargin);
                    setLayoutParams(layoutParams);
                }


                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                // Integer coordinates, so this holds only for a release at exactly the press
                // point. Returning false hands the ACTION_UP to onTouchEvent, which opens the
                // editor, and onUp is not reported.
                if ((Math.abs(downX - lastRawX) < 1) && (Math.abs(downY - lastRawY) < 1)) {
                    return false;
                }
                if (null != moveListener) {
                    moveListener.onUp(lastRawX, lastRawY, this);
                }
                break;
        }
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stores the spec sizes, which for an AT_MOST spec are limits rather than the final size.
        width = View.MeasureSpec.getSize(widthMeasureSpec);
        height = View.MeasureSpec.getSize(heightMeasureSpec);
    }

    @SuppressLint({"DrawAllocation", "ResourceType"})
    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is not called, so TextView does not draw its own text; only the background
        // and the rows drawn here appear.
        int w = getWidth();
        int h = getHeight();
        CharSequence content = getText();
        if (!TextUtils.isEmpty(content)) {
            // Splits at the first newline only. The upper row is shifted up and the lower row down
            // by a third of a text height; a label without a newline is centred.
            if (content.toString().contains("\n")) {
                String first = content.toString().substring(0, content.toString().indexOf("\n"));
                String second = content.toString().substring(first.length() + 1, content.toString().length());
                if (!TextUtils.isEmpty(first)) {
                    drawFittedText(canvas, w, h, first, -1 / 3f);
                }
                if (!TextUtils.isEmpty(second)) {
                    drawFittedText(canvas, w, h, second, 1 / 3f);
                }
            } else {
                if (!TextUtils.isEmpty(content)) {
                    drawFittedText(canvas, w, h, content, 0f);
                }
            }
        }
    }


    /**
     * The caller must pass non-empty text, because the per-character width divides by its length.
     * The text is measured with the TextView's own paint at getTextSize, but drawn with the
     * separate paint field at the computed size.
     */
    public final void drawFittedText(Canvas canvas, int w, int h, CharSequence text, float offset) {
        int length = text.length();

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int contentWidth = w - paddingLeft - paddingRight;
        int contentHeight = h - paddingTop - paddingBottom;

        // The box is split into equal slots, one per character, and each character's height is
        // limited to the smaller of slot width and content height.
        int defaultWidth = contentWidth / length;
        int defaultHeight = contentHeight;
        int maxCharHeight = Math.min(defaultWidth, defaultHeight);

        float testTextSize = getTextSize();
        float textWidth = getPaint().measureText(text, 0, length);
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;

        // Font size scales with measured width, so the size is multiplied by the width allowed
        // over the width measured, then reduced by 10. Example: size 24, four characters, slots of
        // 25, measured width 56 gives 24*100/56 - 10 ≈ 32.9.
        float desiredWidthTextSize = testTextSize * maxCharHeight * length / textWidth - 10;
        float desiredHeightTextSize = testTextSize * contentHeight / textHeight - 10;
        float newTextSize = Math.min(desiredWidthTextSize, desiredHeightTextSize);

        // The size is capped at the 24 px set in initView, so a roomy key never draws larger than
        // that; the example above ends at 24.
        if (newTextSize > 24) {
            newTextSize = 24;
        }
        paint.setTextSize(newTextSize);

        int color = getCurrentTextColor();
        paint.setColor(color);

        Rect rect = new Rect();
        paint.getTextBounds(text.toString(), 0, length, rect);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float distance = metrics.top;
        float metricsHeight = metrics.bottom - distance;
        // top is negative, so subtracting it turns the top of the font box into a baseline. The
        // result centres the font box in the content area; integer halving rounds toward the lower
        // half, so a content height of 61 puts the centre at 31.
        float offsetY = paddingTop + contentHeight - contentHeight / 2 - metricsHeight / 2 - distance;
        // The x value centres the measured glyph bounds horizontally. offset times the unscaled
        // text height moves the row up or down from the vertical centre.
        canvas.drawText(text, 0, length, (w - rect.width() + paddingLeft - paddingRight) / 2, textHeight * offset + (int) offsetY, paint);
    }

    public interface OnMoveListener {
        void onDown(int lastRawX, int lastRawY, CustomKeyView v);

        void onMove(int leftMargin, int topMargin, CustomKeyView v);

        void onUp(int lastRawX, int lastRawY, CustomKeyView v);
    }

    public OnMoveListener moveListener;

    public void setOnMoveListener(OnMoveListener onMoveListener) {
        this.moveListener = onMoveListener;
    }

    public interface OnCustomKeyViewClickListener {
    }

    public void setOnCusKeyViewClickListener(OnCustomKeyViewClickListener onMoveListener) {
        this.clickListener = onMoveListener;
    }

    public OnCustomKeyViewClickListener clickListener;

    @SuppressLint("CheckResult")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled key falls back to plain TextView handling.
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        if (clickListener != null) {
            // The listener must be a KeyboardEditor, since it is cast without a check. No panel
            // opens for scan code 330.
            KeyboardEditor editor = (KeyboardEditor) clickListener;
            if (getScanCode() != 330) {
                editor.keySize = getSize();
                editor.originalLayoutParams = new FrameLayout.LayoutParams((FrameLayout.LayoutParams) getLayoutParams());
                if (this instanceof CustomRockerView) {
                    // Rocker views get a 15% box and ordinary keys 8%, while code 57 gets a wide
                    // 20 × 5. Only non-rocker keys load their description into the editor.
                    editor.widthPercent = 15;
                    editor.heightPercent = 15;
                } else {
                    editor.widthPercent = 8;
                    editor.heightPercent = 8;
                    if (getScanCode() == 57) {
                        editor.widthPercent = 20;
                        editor.heightPercent = 5;
                    }
                    editor.descriptionText.setText(getKeyboardDescription());
                }
                // Both percentages are taken of the screen width. With width 1080 and 8%, widthPx
                // = heightPx = 86.
                double referenceSize = KeyboardEditor.screenWidth;
                int heightPx = (int) (editor.heightPercent / 100.0 * referenceSize);
                int widthPx = (int) (editor.widthPercent / 100.0 * referenceSize);
                editor.longPress = longPress;
                editor.continuous = continuous;
                // Mouse keys (-40, -41, -42) have no click mode
                if (getScanCode() != -40 && getScanCode() != -41 && getScanCode() != -42) {
                    editor.clickModeText.setVisibility(View.VISIBLE);
                } else {
                    editor.clickModeText.setVisibility(View.GONE);
                }
                float frequency = editor.scale = getContinuousFrequency();
                editor.frequencyText.setText(String.valueOf(frequency));
                editor.frequencySeekBar.setMax(29);
                // Maps the frequency onto progress 0 to 29: 0.1 gives 0 and 1.5 gives 14.
                editor.frequencySeekBar.setProgress((int) (editor.scale * 10.0F - 1.0F));
                editor.frequencySeekBar.setOnSeekBarChangeListener(new FrequencySeekBarListener(editor));
                // Continuous mode is offered to every key except mouse keys, code 0 and fling
                // keys.
                if (getScanCode() != -40 && getScanCode() != -41 && getScanCode() != -42 && getScanCode() != 0 && !fling) {
                    editor.continuousModeText.setVisibility(View.VISIBLE);
                } else {
                    editor.continuousModeText.setVisibility(View.GONE);
                }
                if (editor.continuous) {
                    editor.frequencyLayout.setVisibility(View.VISIBLE);
                } else {
                    editor.frequencyLayout.setVisibility(View.GONE);
                }
                // Exactly one mode label is highlighted: continuous before long press, and click
                // when neither flag is set.
                if (editor.continuous) {
                    editor.continuousModeText.setTextColor(ContextCompat.getColor(editor.activity, R.color.color_tab_selected));
                    editor.longPressModeText.setTextColor(ContextCompat.getColor(editor.activity, android.R.color.white));
                    editor.clickModeText.setTextColor(ContextCompat.getColor(editor.activity, android.R.color.white));
                } else if (editor.longPress) {
                    editor.longPressModeText.setTextColor(ContextCompat.getColor(editor.activity, R.color.color_tab_selected));
                    editor.clickModeText.setTextColor(ContextCompat.getColor(editor.activity, android.R.color.white));
                    editor.continuousModeText.setTextColor(ContextCompat.getColor(editor.activity, android.R.color.white));
                } else {
                    editor.clickModeText.setTextColor(ContextCompat.getColor(editor.activity, R.color.color_tab_selected));
                    editor.longPressModeText.setTextColor(ContextCompat.getColor(editor.activity, android.R.color.white));
                    editor.continuousModeText.setTextColor(ContextCompat.getColor(editor.activity, android.R.color.white));
                }
                editor.sizeText.setText(String.valueOf(editor.keySize));
                editor.sizeSeekBar.setMax(4);
                ArrayList<Integer> sizes = new ArrayList<>();
                sizes.add(2);
                sizes.add(4);
                sizes.add(6);
                sizes.add(8);
                sizes.add(10);
                // Keys whose size is not in the list keep whatever progress the seek bar already
                // had; for example, size 6 gives progress 2.
                int indexOf = sizes.indexOf(editor.keySize);
                if (indexOf != -1) {
                    editor.sizeSeekBar.setProgress(indexOf);
                }
                // New listeners are attached on each opening and capture this key and its pixel
                // box, so the panel's changes apply to the key that was tapped last.
                editor.sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekBarListener(editor, sizes, this, widthPx, heightPx));
                editor.settingsView.findViewById(R.id.iv_close).setOnClickListener(new KeyCloseListener(editor, this));
                editor.settingsView.findViewById(R.id.tv_remove).setOnClickListener(new KeyDeleteListener(editor, this));
                editor.clickModeText.setOnClickListener(new EditorClickAction(editor, 18));
                editor.longPressModeText.setOnClickListener(new ClickHighlightListener(editor));
                editor.continuousModeText.setOnClickListener(new ContinuousModeListener(editor));
                editor.settingsView.findViewById(R.id.tv_ok).setOnClickListener(new KeySaveListener(editor, this));
                editor.settingsView.setVisibility(View.VISIBLE);
            }
        }
        // The event is always consumed while enabled, so no click callbacks run.
        return true;
    }

}
