/*
 * On-screen joystick view: a base bitmap is drawn in a square inside the circle inscribed in the
 * view, and a handle bitmap is drawn around the handle point. Touches move the handle toward the
 * finger, clamped to the base circle. They swap in the pressed bitmaps and report press, move and
 * release to an OnShakeListener, tagged with the direction mode. While the superclass reports
 * move-edit mode, touches open the key edit dialog instead. Bitmaps and handle radius come from
 * styled attributes once, while center and radius are recomputed on every draw.
 */
package com.ixrara.libchecker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.belrevio.everylinks.R;

public class RockerView2 extends DraggableKeyView {
    public enum DirectionMode {
        LEFT(),
        RIGHT()
    }
    /**
     * Coordinates passed here are the handle center in view pixels; move bounds are those of the
     * base square.
     */
    public interface OnShakeListener {
        void onRockerMoved(int x, int y, int maxX, int maxY, int minX, int minY, DirectionMode direction);

        void onRockerPressed(int x, int y, DirectionMode direction);

        void onRockerReleased(DirectionMode direction);
    }

    public Bitmap bigNormalBitmap;
    public Bitmap bigPressedBitmap;
    public Bitmap smallNormalBitmap;
    public Bitmap smallPressedBitmap;

    public Bitmap bigBitmap;
    public Bitmap smallBitmap;

    public int handleRadius;
    public int rockerRadius;

    public Point handlePoint;

    public Paint bigPaint;
    public Paint smallPaint;

    public Point centerPoint;

    public DirectionMode directionMode = DirectionMode.LEFT;
    /**
     * One-shot flag that the next onDraw consumes to recenter the handle.
     */
    public boolean resetPending = false;

    public RockerView2(Context context) {
        super(context, null);

        // With a null attribute set, values can only come from the context's theme.
        TypedArray attrArray = context.obtainStyledAttributes(null, R.styleable.VirtualHandleRockerView);

        Drawable bigNormalDrawable = attrArray.getDrawable(1);
        Drawable bigPressedDrawable = attrArray.getDrawable(2);
        // Each drawable must be a BitmapDrawable, or the cast throws ClassCastException.
        if (bigNormalDrawable != null) {
            bigNormalBitmap = ((BitmapDrawable) bigNormalDrawable).getBitmap();
            bigPressedBitmap = ((BitmapDrawable) bigPressedDrawable).getBitmap();
        }

        Drawable smallNormalDrawable = attrArray.getDrawable(3);
        Drawable smallPressedDrawable = attrArray.getDrawable(4);
        if (smallNormalDrawable != null) {
            smallNormalBitmap = ((BitmapDrawable) smallNormalDrawable).getBitmap();
            smallPressedBitmap = ((BitmapDrawable) smallPressedDrawable).getBitmap();
        }

        // Handle radius in pixels, 50 when the attribute is absent.
        handleRadius = attrArray.getDimensionPixelOffset(0, 50);

        attrArray.recycle();

        // The view starts in the unpressed look.
        bigBitmap = bigNormalBitmap;
        smallBitmap = smallNormalBitmap;

        bigPaint = new Paint();
        bigPaint.setAntiAlias(true);

        smallPaint = new Paint();
        smallPaint.setAntiAlias(true);

        centerPoint = new Point();
        handlePoint = new Point();
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only EXACTLY specs are honored; AT_MOST and UNSPECIFIED fall back to 400 pixels each.
        int mWidth = widthMode == MeasureSpec.EXACTLY ? widthSize : 400;
        int mHeight = heightMode == MeasureSpec.EXACTLY ? heightSize : 400;
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        int centerX = measuredWidth / 2;
        int centerY = measuredHeight / 2;
        centerPoint.set(centerX, centerY);
        // Radius is half the shorter side: a 400x300 view gives center (200,150) and radius 150.
        rockerRadius = measuredWidth > measuredHeight ? centerY : centerX;

        // A zero in either coordinate is treated as unset, so the first draw puts the handle at
        // the center.
        if (handlePoint.x == 0 || handlePoint.y == 0) {
            handlePoint.set(centerPoint.x, centerPoint.y);
        }

        // Set by setRockerRadius; running it here means the recenter uses the center just
        // recomputed.
        if (resetPending) {
            resetPending = false;
            handlePoint.set(centerPoint.x, centerPoint.y);
        }

        if (bigBitmap != null) {
            Rect from = new Rect(0, 0, bigBitmap.getWidth(), bigBitmap.getHeight());
            // Square of side 2*(rockerRadius - handleRadius): with center (200,150), radius 150
            // and handle 50 it spans (100,50) to (300,250).
            Rect to = new Rect(centerPoint.x - rockerRadius + handleRadius,
                    centerPoint.y - rockerRadius + handleRadius,
                    centerPoint.x + rockerRadius - handleRadius,
                    centerPoint.y + rockerRadius - handleRadius);
            canvas.drawBitmap(bigBitmap, from, to, bigPaint);
        }
        if (smallBitmap != null) {
            Rect from = new Rect(0, 0, smallBitmap.getWidth(), smallBitmap.getHeight());
            // Square of side 2*handleRadius centered on the handle point.
            Rect to = new Rect(handlePoint.x - handleRadius,
                    handlePoint.y - handleRadius,
                    handlePoint.x + handleRadius,
                    handlePoint.y + handleRadius);
            canvas.drawBitmap(smallBitmap, from, to, smallPaint);
        }
    }

    /**
     * These bounds read values set by the last onDraw; before any draw they give -handleRadius for
     * max and +handleRadius for min.
     */
    public int getMaxY() {
        return centerPoint.y + rockerRadius - handleRadius;
    }

    public int getMinY() {
        return centerPoint.y - rockerRadius + handleRadius;
    }

    public int getMinX() {
        return centerPoint.x - rockerRadius + handleRadius;
    }

    public int getMaxX() {
        return centerPoint.x + rockerRadius - handleRadius;
    }

    /**
     * When null, touches still move the handle but nothing is notified.
     */
    public OnShakeListener shakeListener;

    public void setOnShakeListener(OnShakeListener shakeListener) {
        this.shakeListener = shakeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In edit mode every touch is consumed to open the dialog; the handle does not move and no
        // listener is called.
        if (getMCanTouchMove()){
            if (getMLister() != null){
                getMLister().showKeyEditDialog(this);
            }
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The press is reported at the handle's previous position, before the fall-through
                // moves it.
                bigBitmap = bigPressedBitmap;
                smallBitmap = smallPressedBitmap;
                if (shakeListener != null) {
                    shakeListener.onRockerPressed(handlePoint.x, handlePoint.y, directionMode);
                }
                // fall through: a press also moves the handle to the touch point
            case MotionEvent.ACTION_MOVE:
                float touchX = event.getX();
                float touchY = event.getY();
                Point point = new Point((int) touchX, (int) touchY);
                //获取摇杆实际距离（注意：这里不是指UI上的摇杆，是指虚拟摇杆，后同）
                float dx = point.x - centerPoint.x;
                float dy = point.y - centerPoint.y;
                // At the exact center s is 0 and the angle becomes NaN, but no clamp happens then,
                // so the angle goes unused.
                float s = (float) Math.sqrt(dy * dy + dx * dx);
                //获取摇杆摇动的角度
                final double radian = Math.acos(dx / s) * (point.y < centerPoint.y ? -1 : 1);
                Math.round(radian / Math.PI * 180);
                // acos yields 0 to pi, and the sign flip above center (screen y grows downward)
                // makes cos and sin point back at the touch; past the rim the handle center is
                // placed at distance rockerRadius - handleRadius.
                if (s + handleRadius > rockerRadius) {
                    //控制小球在转动范围内
                    int x = (int) (centerPoint.x + (rockerRadius - handleRadius) * Math.cos(radian));
                    // E.g. center (200,200), rockerRadius 200, handle 50, touch (400,200): s is
                    // 200, 250 exceeds 200, so the handle lands at (350,200).
                    int y = (int) (centerPoint.y + (rockerRadius - handleRadius) * Math.sin(radian));
                    point = new Point(x, y);
                }
                handlePoint = point;
                handlePoint.set((int) handlePoint.x, (int) handlePoint.y);
                invalidate();

                // Reached on both DOWN and MOVE, since DOWN falls through.
                if (shakeListener != null) {
                    shakeListener.onRockerMoved(handlePoint.x, handlePoint.y, getMaxX(), getMaxY(), getMinX(),getMinY(), directionMode);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release restores normal bitmaps and snaps the handle to the center before
                // notifying.
                bigBitmap = bigNormalBitmap;
                smallBitmap = smallNormalBitmap;
                handlePoint.set((int) centerPoint.x, (int) centerPoint.y);
                invalidate();

                if (shakeListener != null) {
                    shakeListener.onRockerReleased(directionMode);
                }
                break;
        }
        // Consuming every event, DOWN included, keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Sets handleRadius, not rockerRadius, which onDraw derives from the view size, and asks the
     * next draw to recenter.
     */
    public void setRockerRadius(int radius) {
        resetPending = true;
        handleRadius = radius;
        invalidate();
    }

    /**
     * Only passed through to listener callbacks; drawing and clamping ignore it.
     */
    public void setDirectionMode(DirectionMode directionMode) {
        this.directionMode = directionMode;
    }
}
