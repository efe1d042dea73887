package com.belrevio.everylinks.ui.widget.jview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.belrevio.everylinks.R;
import com.ixrara.libchecker.CallBackMode;

/**
 * The rocker of a key layout in play. JKeyboardLayout feeds it the fingers: onTouchDown, then
 * limitRockerPosition on each move and reset on release. The knob stays inside the area and the
 * direction (1 left, 2 right, 3 up, 4 down, 5 up-left, 6 up-right, 7 down-left, 8 down-right, 0 back
 * in the middle) goes to onRockerDirectionListener, on every move or only on a change
 * (callBackMode).
 */
public class RockerView extends View {

    public interface OnRockerDirectionListener {
        void onDirectionChanged(int direction);
    }

    /**
     * Angle of the knob in degrees, 0 to the right, growing clockwise.
     */
    public interface OnAngleChangeListener {
        default void onAngleChanged(double angle) {
        }
    }

    public Bitmap areaBitmap;
    public Bitmap rockerBitmap;
    public Paint areaPaint = new Paint();
    public Paint rockerPaint = new Paint();
    public Point center = new Point();
    public Point rockerPosition = new Point();
    public int areaRadius;
    public int rockerRadius;
    public int rockerType;
    /**
     * How many directions are told apart; 5 and above mean all eight, below that only four.
     */
    public int directionMode = 5;
    public CallBackMode callBackMode = CallBackMode.CALL_BACK_MODE_MOVE;
    public OnRockerDirectionListener onRockerDirectionListener;
    public OnAngleChangeListener onAngleChangeListener;
    public int lastDirection = 0;

    public RockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RockerView);
        Drawable area = attributes.getDrawable(R.styleable.RockerView_areaBackground);
        if (area instanceof BitmapDrawable) {
            areaBitmap = ((BitmapDrawable) area).getBitmap();
        }
        Drawable rocker = attributes.getDrawable(R.styleable.RockerView_rockerBackground);
        if (rocker instanceof BitmapDrawable) {
            rockerBitmap = ((BitmapDrawable) rocker).getBitmap();
        }
        rockerType = attributes.getInteger(R.styleable.RockerView_rockerType, 0);
        rockerRadius = attributes.getDimensionPixelOffset(R.styleable.RockerView_rockerRadius, 50);
        attributes.recycle();
        areaPaint.setAntiAlias(true);
        rockerPaint.setAntiAlias(true);
    }

    public int getRockerType() {
        return rockerType;
    }

    public void setRockerType(int rockerType) {
        this.rockerType = rockerType;
    }

    public void setCallBackMode(CallBackMode callBackMode) {
        this.callBackMode = callBackMode;
    }

    public void setOnAngleChangeListener(OnAngleChangeListener listener) {
        this.onAngleChangeListener = listener;
    }

    public void setRockBackOut(Bitmap rockBackOut) {
        this.areaBitmap = rockBackOut;
        invalidate();
    }

    public void setRockBackIn(Bitmap rockBackIn) {
        this.rockerBitmap = rockBackIn;
        invalidate();
    }

    /**
     * Same scale as CustomRockerView: size 5 gives a 50 px knob, each step 5 px more or less.
     */
    public void setRockerRadiusBySize(int buttonSize) {
        this.rockerRadius = (int) ((buttonSize - 5) * 0.1 * 50 + 50);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : 400;
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : 400;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        center.set(w / 2, h / 2);
        areaRadius = Math.min(w, h) / 2;
        rockerPosition.set(center.x, center.y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (areaBitmap != null) {
            canvas.drawBitmap(areaBitmap, new Rect(0, 0, areaBitmap.getWidth(), areaBitmap.getHeight()),
                    new Rect(center.x - areaRadius, center.y - areaRadius, center.x + areaRadius, center.y + areaRadius), areaPaint);
        } else {
            areaPaint.setColor(Color.GRAY);
            canvas.drawCircle(center.x, center.y, areaRadius, areaPaint);
        }
        if (rockerBitmap != null) {
            canvas.drawBitmap(rockerBitmap, new Rect(0, 0, rockerBitmap.getWidth(), rockerBitmap.getHeight()),
                    new Rect(rockerPosition.x - rockerRadius, rockerPosition.y - rockerRadius,
                            rockerPosition.x + rockerRadius, rockerPosition.y + rockerRadius), rockerPaint);
        } else {
            rockerPaint.setColor(Color.WHITE);
            canvas.drawCircle(rockerPosition.x, rockerPosition.y, rockerRadius, rockerPaint);
        }
    }

    /**
     * A finger went down at (x, y) inside this view.
     */
    public void onTouchDown(float x, float y) {
        rockerPosition = limitRockerPosition(center, new Point((int) x, (int) y), areaRadius, rockerRadius);
        invalidate();
    }

    /**
     * The knob position for a finger at touch: the touch itself while the knob stays inside the
     * area, else the point on the area's edge in the same direction. Reports the direction.
     */
    public Point limitRockerPosition(Point center, Point touch, int areaRadius, int rockerRadius) {
        float dx = touch.x - center.x;
        float dy = touch.y - center.y;
        double distance = Math.sqrt(dx * dx + dy * dy);
        double radian = Math.atan2(dy, dx);
        double angle = (Math.toDegrees(radian) + 360) % 360;
        reportDirection(angle, distance);
        int limit = areaRadius - rockerRadius;
        if (distance + rockerRadius <= areaRadius || limit <= 0) {
            return touch;
        }
        return new Point((int) (center.x + limit * Math.cos(radian)), (int) (center.y + limit * Math.sin(radian)));
    }

    /**
     * Back to the middle: the knob is centred and direction 0 is reported.
     */
    public void reset() {
        rockerPosition.set(center.x, center.y);
        invalidate();
        lastDirection = 0;
        if (onRockerDirectionListener != null) {
            onRockerDirectionListener.onDirectionChanged(0);
        }
    }

    private void reportDirection(double angle, double distance) {
        if (onAngleChangeListener != null) {
            onAngleChangeListener.onAngleChanged(angle);
        }
        // a finger near the middle keeps the last direction
        if (distance < rockerRadius / 2.0) {
            return;
        }
        int direction;
        if (directionMode >= 5) {
            if (angle < 22.5 || angle >= 337.5) {
                direction = 2;
            } else if (angle < 67.5) {
                direction = 8;
            } else if (angle < 112.5) {
                direction = 4;
            } else if (angle < 157.5) {
                direction = 7;
            } else if (angle < 202.5) {
                direction = 1;
            } else if (angle < 247.5) {
                direction = 5;
            } else if (angle < 292.5) {
                direction = 3;
            } else {
                direction = 6;
            }
        } else {
            if (angle < 45 || angle >= 315) {
                direction = 2;
            } else if (angle < 135) {
                direction = 4;
            } else if (angle < 225) {
                direction = 1;
            } else {
                direction = 3;
            }
        }
        if (callBackMode == CallBackMode.CALL_BACK_MODE_STATE_CHANGE && direction == lastDirection) {
            return;
        }
        lastDirection = direction;
        if (onRockerDirectionListener != null) {
            onRockerDirectionListener.onDirectionChanged(direction);
        }
    }
}
