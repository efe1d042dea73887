/*
 * Draws a radar-style scanning animation: concentric filled and stroked circles, a translucent
 * sweep that turns over the inner disc, and a white pointer line. onMeasure squares the drawing
 * area to the smaller side and builds the sweep gradient around its centre. onDraw paints each
 * frame from width, height, rotationAngle and rotationMatrix. rotateTask is posted on attach and
 * removed on detach; while attached it advances the angle and the matrix by rotationStep every 10
 * ms and invalidates, so the sweep and the pointer turn together.
 */
package com.belrevio.everylinks.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belrevio.everylinks.R;

public class DeviceListSearchView extends View {
    public Paint strokePaint;
    public Paint fillPaint;
    public Paint shaderPaint;
    public Paint accentPaint;
    public Paint indicatorPaint;
    public int width;
    public int height;
    public int rotationAngle;
    public Shader sweepShader;
    public final Matrix rotationMatrix = new Matrix();
    public int rotationStep = 4;
    public int maxScanItemCount;
    /**
     * Circle radii as fractions of the square's width. For a width of 780 px, indices 2 to 5 give
     * radii of 150, 240, 300 and 360 px. The largest ratio stays below half the width, so the
     * outer ring fits inside the view.
     */
    public static float[] ringRatios = {6.0f / 78, 12.0f / 78, 15.0f / 78.0f, 24.0f / 78, 30.0f / 78, 36.0f / 78};
    public ScanningListener scanningListener;
    public DeviceListSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 描边
        strokePaint = new Paint();
        strokePaint.setColor(getResources().getColor(R.color.colorPrimary));
        strokePaint.setAntiAlias(true);
        // Converts 1 dp to whole pixels by rounding; at density 3 this is 1 * 3 + 0.5 = 3.5, which
        // truncates to 3 px.
        strokePaint.setStrokeWidth((int) (1 * getContext().getResources().getDisplayMetrics().density + 0.5F));
        strokePaint.setStyle(Paint.Style.STROKE);

        // 填充
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        // 旋转叠加
        shaderPaint = new Paint();
        shaderPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        accentPaint = new Paint();
        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setColor(Color.parseColor("#FDB900"));
        accentPaint.setAntiAlias(true);

        indicatorPaint = new Paint();
        indicatorPaint.setColor(Color.WHITE);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeWidth((int) (2 * getContext().getResources().getDisplayMetrics().density + 0.5F));
        indicatorPaint.setAntiAlias(true);
    }

    public final int measureSize(int measureSpec) {
        // Default size of 300 px. UNSPECIFIED keeps it, AT_MOST caps it, and EXACTLY replaces it;
        // for example, AT_MOST 200 gives 200 and AT_MOST 500 gives 300.
        int result = 300;
        int size = MeasureSpec.getSize(measureSpec);
        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(result, size);
                break;
            case MeasureSpec.EXACTLY:
                result = size;
                break;
        }
        return result;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the self-reposting animation loop once the view can post to the UI thread.
        post(rotateTask);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Breaks the loop; otherwise rotateTask would keep re-posting itself every 10 ms after the
        // view is gone.
        removeCallbacks(rotateTask);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int centerX = this.width / 2;
        int centerY = this.height / 2;

        // 画填充圆
        fillPaint.setColor(Color.parseColor("#FDB900"));
        // Discs are drawn innermost first, so the two translucent discs tint over the yellow disc
        // instead of being covered by it.
        canvas.drawCircle(centerX, centerY, this.width * ringRatios[3], fillPaint);
        fillPaint.setColor(Color.parseColor("#1A949BB6"));
        canvas.drawCircle(centerX, centerY, this.width * ringRatios[4], fillPaint);
        fillPaint.setColor(Color.parseColor("#1A949BB6"));
        canvas.drawCircle(centerX, centerY, this.width * ringRatios[5], fillPaint);

        // 画圆点
        fillPaint.setColor(ContextCompat.getColor(getContext(), R.color.theme_yellow_color));
        canvas.drawCircle(centerX, centerY, (int) (5 * getContext().getResources().getDisplayMetrics().density + 0.5F), fillPaint);

        // 画圆环
        strokePaint.setStrokeWidth((int) (1 * getContext().getResources().getDisplayMetrics().density + 0.5F));
        strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        canvas.drawCircle(centerX, centerY, this.width * ringRatios[2], strokePaint);

        strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.theme_yellow_color));
        strokePaint.setStrokeWidth((int) (2 * getContext().getResources().getDisplayMetrics().density + 0.5F));
        canvas.drawCircle(centerX, centerY, this.width * ringRatios[3], strokePaint);

        strokePaint.setStrokeWidth((int) (1 * getContext().getResources().getDisplayMetrics().density + 0.5F));
        strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        canvas.drawCircle(centerX, centerY, this.width * ringRatios[4], strokePaint);
        canvas.drawCircle(centerX, centerY, this.width * ringRatios[5], strokePaint);

        // 画圆扇
        int cx = width / 2;
        int cy = height / 2;
        float radiusInpixel = width * ringRatios[3];
        // The canvas state is saved and restored so the accumulated rotationMatrix turns only the
        // sweep disc and not the pointer drawn next.
        canvas.save();
        shaderPaint.setShader(sweepShader);
        canvas.concat(rotationMatrix);
        canvas.drawCircle(cx, cy, radiusInpixel, shaderPaint);
        canvas.restore();

        // 画指针
        canvas.save();
        // The pointer starts along the positive x axis and turns by rotationAngle, which grows by
        // the same step as the matrix, so it keeps a fixed position relative to the sweep.
        canvas.rotate(rotationAngle,cx,cy);
        canvas.drawLine(cx,cy,cx + radiusInpixel,cy,indicatorPaint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                measureSize(widthMeasureSpec),
                measureSize(heightMeasureSpec));
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // Both sizes collapse to the smaller side; a 400 by 300 measurement gives width = height =
        // 300, centred at (150, 150).
        width = height = Math.min(width, height);
        // The gradient is rebuilt on every measure so it stays centred on the current square; null
        // positions spread the two colours evenly around the full circle.
        sweepShader = new SweepGradient(width / 2, height / 2, new int[]{Color.TRANSPARENT, Color.parseColor("#87FFFFFF")}, null);
    }

    public void setMaxScanItemCount(int maxScanItemCount) {
        this.maxScanItemCount = maxScanItemCount;
    }

    public void setScanningListener(ScanningListener scanningListener) {
        this.scanningListener = scanningListener;
    }

    public interface ScanningListener {
    }

    public Runnable rotateTask = new Runnable() {

        @Override
        public void run() {
            // The angle wraps at 360, but the matrix keeps composing rotations. With a step of 4
            // degrees every 10 ms, one turn takes 90 ticks, about 0.9 s.
            rotationAngle = (rotationAngle + rotationStep) % 360;
            rotationMatrix.postRotate(rotationStep, width / 2, height / 2);
            invalidate();
            postDelayed(rotateTask, 10);
        }
    };
}
