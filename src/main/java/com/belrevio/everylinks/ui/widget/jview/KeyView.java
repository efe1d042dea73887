/*
 * Text key that draws its own label in place of TextView's text rendering. onDraw splits the text
 * at the first line break and draws each part through drawTextLines, which sizes the text to fit
 * the padded area, capped at 24 pixels. The key behaviour flags and the scan code come from the
 * KeyView styleable or from the setters. setKeyboardDescription falls back to a label derived from
 * the scan code.
 */
package com.belrevio.everylinks.ui.widget.jview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixrara.libchecker.KeyboardEditor;
import com.belrevio.everylinks.R;

public class KeyView extends AppCompatTextView {

    public boolean longPress;
    public boolean fling;
    public boolean continuous;
    public boolean pressDown;

    public float continuousFrequency;

    public int scanCode = 0;
    public String keyboardDescription;

    public Paint textPaint;
    public Context context;


    /**
     * This constructor skips initAttributes, so every flag stays false and continuousFrequency
     * stays 0 rather than the 0.1 attribute default.
     */
    public KeyView(Context context) {
        super(context);
        this.context = context;
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
    }


    public KeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    public KeyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
    }

    /**
     * The text must be non-empty, since its length divides the content width. num shifts the
     * baseline by that fraction of the line height measured with the view's own paint.
     */
    public final void drawTextLines(Canvas canvas, int viewWidth, int viewHeight, CharSequence text, float num) {
        final int len = text.length();
        int pl = getPaddingLeft();
        int pr = getPaddingRight();
        int pt = getPaddingTop();
        int pb = getPaddingBottom();

        int contentHeight = viewHeight - pt - pb;
        int contentWidth = viewWidth - pl - pr;
        // 每个字符可用的最大边长
        int charSize = Math.min(contentWidth / len, contentHeight);

        float textSize = getTextSize();
        float width = getPaint().measureText(text, 0, len);
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        float height = fontMetrics.bottom - fontMetrics.top;
        // Scales the current size by the available room. Example: content 100x60 with two
        // characters gives charSize 50. A measured width of 30 and a line height of 28 at size 24
        // then give 50*24*2/30-10 = 70 by width and 24*60/28-10 ≈ 41.4 by height. The smaller
        // value wins and is then capped at 24.
        float textSizeWidth = charSize * textSize * len / width - 10;
        float textSizeHeight = textSize * contentHeight / height - 10;

        textSize = textSizeWidth > textSizeHeight ? textSizeHeight : textSizeWidth;
        if (textSize > 24) {
            textSize = 24;
        }
        textPaint.setTextSize(textSize);
        textPaint.setColor(getCurrentTextColor());
        Rect rect = new Rect();
        textPaint.getTextBounds(text.toString(), 0, len, rect);
        Paint.FontMetrics fontMetrics1 = textPaint.getFontMetrics();
        float top = fontMetrics1.top;
        float bottom = fontMetrics1.bottom;
        // x centers the measured glyph bounds between the paddings. y puts the middle of the
        // textPaint line box at the content center, then adds num line heights.
        canvas.drawText(text, 0, len, (viewWidth - rect.width() + pl - pr) / 2, (int) (pt + contentHeight - contentHeight / 2 - (bottom - top) / 2 - top) + height * num, textPaint);
    }

    public final void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyView);

        // Unless set, the scan code is 0, the flags are false and the frequency is 0.1.
        this.scanCode = typedArray.getInt(4, 0);
        this.longPress = typedArray.getBoolean(3, false);
        this.fling = typedArray.getBoolean(2, false);
        this.continuous = typedArray.getBoolean(1, false);
        this.continuousFrequency = typedArray.getFloat(0, 0.1f);

        typedArray.recycle();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);

        // Sets the base size that drawTextLines scales from and then caps at.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24);
    }


    public float getContinuousFrequency() {
        return continuousFrequency;
    }

    public String getKeyboardDescription() {
        return keyboardDescription;
    }

    public int getScanCode() {
        return scanCode;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only the labels drawn here appear over the background.
        int viewWidth = this.getWidth();
        int viewHeight = this.getHeight();
        CharSequence text = getText();
        if (!TextUtils.isEmpty(text)) {
            boolean contains = text.toString().contains("\n");
            if (contains) {
                // Only the first line break splits the text. "A\nB\nC" draws "A" above and "B\nC"
                // below, each a third of a line height off center, and an empty part is skipped.
                String upperSrt = text.toString().substring(0, text.toString().indexOf("\n"));
                String lowerStr = text.toString().substring(upperSrt.length() + 1, text.toString().length());
                if (!TextUtils.isEmpty(upperSrt)) {
                    drawTextLines(canvas, viewWidth, viewHeight, upperSrt, -0.333333333f);
                }
                if (!TextUtils.isEmpty(lowerStr)) {
                    drawTextLines(canvas, viewWidth, viewHeight, lowerStr, 0.333333333f);
                }
            } else {
                if (!TextUtils.isEmpty(text)) {
                    drawTextLines(canvas, viewWidth, viewHeight, text, 0);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setContinuous(boolean continuous) {
        this.continuous = continuous;
    }

    public void setContinuousFrequency(float continuousFrequency) {
        this.continuousFrequency = continuousFrequency;
    }

    public void setFling(boolean fling) {
        this.fling = fling;
    }

    public void setKeyboardDescription(String keyboardDescription) {
        this.keyboardDescription = keyboardDescription;
        // An empty or null description shows the scan code's label instead, so setScanCode should
        // be called first.
        if (!TextUtils.isEmpty(keyboardDescription)) {
            setText(keyboardDescription);
        } else {
            setText(KeyboardEditor.scanCodeLabel(getScanCode()));
        }
    }

    public void setLongPress(boolean longPress) {
        this.longPress = longPress;
    }

    public void setPressDown(boolean pressDown) {
        this.pressDown = pressDown;
    }

    public void setScanCode(int scanCode) {
        this.scanCode = scanCode;
    }
}
