/*
 * Draws a joystick-style control: a circular base that fits the view's shorter side, with a
 * smaller knob circle on top. Each layer is painted from a bitmap, from a solid color, or in a
 * fallback color. The constructor reads two drawables from the RockerView styleable and records in
 * backgroundMode and innerMode which kind each one was. It rasterizes gradients up front, so
 * onDraw only has to choose between drawing a bitmap and drawing a circle. The bitmap setters
 * switch a layer to bitmap mode and invalidate, and onMeasure falls back to 400x400 pixels unless
 * the size is exact.
 */
package com.belrevio.everylinks.ui.widget.jview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.ixrara.libchecker.CustomKeyView;
import com.belrevio.everylinks.R;

public class CustomRockerView extends CustomKeyView {
    //Backgroud
    public Bitmap backgroundBitmap;

    /**
     * Read only when backgroundMode is 1.
     */
    public int backgroundColor;
    /**
     * 0 Bitmap;1 Color;2 Gradient;3 default
     */
    public int backgroundMode = 3;
    public Paint backgroundPaint;
    //Inner
    public Bitmap innerBitmap;

    /**
     * Read only when innerMode is 5.
     */
    public int innerColor;
    /**
     * 4 Bitmap;5 Color;6 Gradient;7 default
     */
    public int innerMode = 7;
    public Paint innerPaint;
    //Center
    public Point centerPoint;

    /**
     * Recomputed on every draw as half the shorter side.
     */
    public int radius;
    //Rocker
    public Point rockerPoint;

    public int rockerType = 0;
    /**
     * Knob radius in pixels, independent of the base radius.
     */
    public int rockerRadius;
    public CustomRockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RockerView);
        Drawable backgroundD = attributes.getDrawable(0);


        // Bitmap drawables are kept as-is (mode 0), gradients are rasterized once here (mode 2),
        // and solid colors keep just their color (mode 1). Any other drawable type, or none,
        // leaves the gray fallback (mode 3).
        if (backgroundD != null) {
            if (backgroundD instanceof BitmapDrawable) {
                this.backgroundBitmap = ((BitmapDrawable) backgroundD).getBitmap();
                this.backgroundMode = 0;
            } else if (backgroundD instanceof GradientDrawable) {
                this.backgroundBitmap = drawableToBitmap(backgroundD);
                this.backgroundMode = 2;
            } else if (backgroundD instanceof ColorDrawable) {
                this.backgroundColor = ((ColorDrawable) backgroundD).getColor();
                this.backgroundMode = 1;
            } else {
                this.backgroundMode = 3;
            }
        } else {
            this.backgroundMode = 3;
        }

        // The knob drawable goes through the same classification but uses modes 4 to 7, so the two
        // mode fields never share values.
        Drawable rockerBackground = attributes.getDrawable(1);
        if (rockerBackground != null) {
            if (rockerBackground instanceof BitmapDrawable) {
                this.innerBitmap = ((BitmapDrawable) rockerBackground).getBitmap();
                this.innerMode = 4;
            } else if (rockerBackground instanceof GradientDrawable) {
                this.innerBitmap = drawableToBitmap(rockerBackground);
                this.innerMode = 6;
            } else if (rockerBackground instanceof ColorDrawable) {
                this.innerColor = ((ColorDrawable) rockerBackground).getColor();
                this.innerMode = 5;
            } else {
                this.innerMode = 7;
            }
        } else {
            this.innerMode = 7;
        }

        this.rockerType = attributes.getInteger(4, 0);
        // Falls back to 50 pixels when the attribute is absent.
        this.rockerRadius = attributes.getDimensionPixelOffset(3, 50);

        // Must come after every attribute read, since the array is returned to the pool.
        attributes.recycle();

        isInEditMode();

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);

        centerPoint = new Point();
        rockerPoint = new Point();
    }

    /**
     * Renders the drawable at its intrinsic size into a new bitmap. It uses RGB_565 only when the
     * drawable reports itself fully opaque and ARGB_8888 otherwise, so transparency survives.
     * Bitmap.createBitmap rejects zero or negative sizes, so the drawable needs a positive
     * intrinsic width and height.
     */
    public final Bitmap drawableToBitmap(Drawable backgroundD) {
        int w = backgroundD.getIntrinsicWidth();
        int h = backgroundD.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, backgroundD.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        backgroundD.setBounds(0, 0, w, h);
        backgroundD.draw(canvas);
        return bitmap;
    }

    public int getRockerType() {
        return this.rockerType;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        int cX = measuredWidth / 2;
        int cY = measuredHeight / 2;

        centerPoint.set(cX, cY);

        // The base radius is half the shorter side so the circle fits: a 400x300 view gives cX
        // 200, cY 150, radius 150.
        this.radius = measuredWidth > measuredHeight ? cY : cX;
        // The knob position is reset to the center on every draw, so the knob is always drawn
        // centered.
        rockerPoint.set(centerPoint.x, centerPoint.y);

        // Bitmap and gradient modes scale the whole source bitmap into the square that bounds the
        // base circle, so a non-square image is stretched.
        if (0 == backgroundMode || 2 == backgroundMode) {
            Rect srcRect = new Rect(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
            Rect dstRect = new Rect(centerPoint.x - radius, centerPoint.y - radius, centerPoint.x + radius, centerPoint.y + radius);
            canvas.drawBitmap(backgroundBitmap, srcRect, dstRect, backgroundPaint);
        } else if (1 == backgroundMode) {
            backgroundPaint.setColor(backgroundColor);
            canvas.drawCircle(centerPoint.x, centerPoint.y, radius, backgroundPaint);
        } else {
            backgroundPaint.setColor(Color.GRAY);
            canvas.drawCircle(centerPoint.x, centerPoint.y, radius, backgroundPaint);
        }

        // The knob follows the same rule, using a square of rockerRadius around rockerPoint and
        // red as the fallback color.
        if (4 == innerMode || 6 == innerMode) {
            Rect srcRect = new Rect(0, 0, innerBitmap.getWidth(), innerBitmap.getHeight());
            Rect dstRect = new Rect(rockerPoint.x - rockerRadius, rockerPoint.y - rockerRadius, rockerPoint.x + rockerRadius, rockerPoint.y + rockerRadius);
            canvas.drawBitmap(innerBitmap, srcRect, dstRect, innerPaint);
        } else if (5 == innerMode) {
            innerPaint.setColor(innerColor);
            canvas.drawCircle(rockerPoint.x, rockerPoint.y, rockerRadius, innerPaint);
        } else {
            innerPaint.setColor(Color.RED);
            canvas.drawCircle(rockerPoint.x, rockerPoint.y, rockerRadius, innerPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 1. 设置默认大小
        int mWidth = 400, mHeight = 400;
        // 2. 测量
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // 3, 根据模式选择最终大小
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        }
        // Only EXACTLY takes the parent's size; AT_MOST and UNSPECIFIED both keep 400, even when
        // the parent allows less.
        setMeasuredDimension(mWidth, mHeight);

    }


    /**
     * 设置摇杆内部的图
     *
     * @param rockBackIn : BitMap of RockBackIn.
     */
    public void setRockBackIn(Bitmap rockBackIn) {
        // The bitmap must be non-null, because the next onDraw in this mode reads its width and
        // height.
        this.innerMode = 4;
        this.innerBitmap = rockBackIn;
        invalidate();
    }

    /**
     * 设置摇杆背景的图
     *
     * @param rockBackOut : Bitmap of RockBackOut.
     */
    public void setRockBackOut(Bitmap rockBackOut) {
        this.backgroundMode = 0;
        this.backgroundBitmap = rockBackOut;
        invalidate();
    }

    /**
     * 根据按钮的大小，设置控制杆的大小
     *
     * @param buttonSize 按钮大小
     */
    public void setRockerRadiusBySize(int buttonSize) {
        // Maps buttonSize linearly at 5 pixels per step around a base of 5: size 5 gives 50, size
        // 7 gives 60, size 3 gives 40. requestLayout runs before invalidate so the redraw uses the
        // new radius.
        this.rockerRadius = (int) ((buttonSize - 5) * 0.1 * 50 + 50);
        requestLayout();
        invalidate();
    }
}
