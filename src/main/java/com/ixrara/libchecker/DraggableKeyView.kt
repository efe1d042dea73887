/*
 * A text key that draws its label scaled to fit its padded box and can be dragged around a
 * FrameLayout parent while mCanTouchMove is true. Construction runs initView through the init
 * block, which registers the view as its own touch listener, reads the screen size and creates the
 * paint that onDraw uses. During ACTION_MOVE the view is moved directly with layout() and clamped
 * to the screen. On ACTION_UP it snaps to any SupportLineView guide lines among its siblings, and
 * the final position is stored as layout margins.
 */
package com.ixrara.libchecker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetrics
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.abs

@SuppressLint("AppCompatCustomView")
open class DraggableKeyView : AppCompatTextView,
    View.OnTouchListener {
    internal constructor(context: Context?) : super(context!!)
    internal constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    //绘制图形配置
    private lateinit var paint: Paint

    //系统宽高
    private var screenHeight = 0
    private var screenWidth = 0
    /**
     * These hold the sizes from the last measure specs, not the measured size. The drag clamping
     * and snapping use them as the view's width and height.
     */
    var mViewHeight = 0
    var mViewWidth = 0
    var mLister: KeyEditListener? = null
    var mCanTouchMove = false
    var size = 6
    private var lastRawX = 0
    private var lastRawY = 0
    /**
     * These hold the raw pointer position of the previous event, so each ACTION_MOVE applies only
     * the movement since that event.
     */
    private var touchOffsetX = 0
    private var touchOffsetY = 0
    private var dragging = false
    var leftMargin = 0
    var topMargin = 0
    var viewWidth = 0f
    var viewheight = 0f
    /**
     * These keep the ACTION_DOWN position so that ACTION_UP can tell a tap from a drag.
     */
    private var downRawX = 0
    private var downRawY = 0
    open var keyCode = 0
    var scanCode = 0
    var rockType = 0
    private var dragLayoutParams: FrameLayout.LayoutParams? = null
    /**
     * This is in pixels. It is the starting text size and the upper limit for the size onDraw
     * computes.
     */
    private val defaultTextSize = 24f
    var keyType = 0
    /**
     * The screen size is read only once, here, and is used as the bounds for dragging.
     */
    private fun getWH() {
        screenHeight = ScreenUtils.getScreenHeight(context)
        screenWidth = ScreenUtils.getScreenWidth(context)
        gravity = Gravity.CENTER
    }
    fun initView() {
        setOnTouchListener(this)
        getWH()
        paint = Paint()
        paint.isAntiAlias = true
        // This 24px size is the reference textSize that onDraw scales from.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
    }

    fun setPressDown(pressDown: Boolean) {

    }
    fun setLongPress(longPress: Boolean) {

    }
    fun setContinuous(continuous: Boolean) {

    }
    fun setFling(fling: Boolean) {

    }
    var continuousFrequency = 100F / 1000
    var editIndex: Long = 0
    var keyboardDescription : String? = null
        set(value) {
            field = value
            text = value
        }
    /**
     * super.onDraw is not called, so the label is drawn only by the code below, using its own
     * paint.
     */
    override fun onDraw(canvas: Canvas) {
        var width = width
        val height = height
        val text: CharSequence? = text
        if (!TextUtils.isEmpty(text)) {
            val length = text!!.length
            // 获取控件本身的padding值
            val paddingLeft = this.paddingLeft
            val paddingRight = this.paddingRight
            val paddingTop = this.paddingTop
            val paddingBottom = this.paddingBottom
            // 扣除padding后，文字实际占用的高宽
            val realWidth = width - paddingLeft - paddingRight
            val realHeight = height - paddingTop - paddingBottom
            // realWidth / length is integer division. For example, a 200x100 box with no padding
            // and one character gives min(200, 100) = 100.
            val avgWidth = (realWidth / length).coerceAtMost(realHeight)
            val textSize = this.textSize
            val measureText: Float =
                getPaint().measureText(text, 0, length)
            val fontMetrics: FontMetrics =
                getPaint().fontMetrics
            // Each limit scales the current textSize by the ratio of available space to the space
            // the text uses now. For example, with textSize 24, a measured width of 14 and a font
            // height of 28, the limits are 100*24/14≈171 and 100*24/28≈85.7, so the smaller one,
            // 85.7, is taken.
            var newTextSize = (avgWidth * textSize * length / measureText).coerceAtMost(
                realHeight * textSize / (fontMetrics.bottom - fontMetrics.top)
            )
            // Continuing the example, 85.7 minus 10 is 75.7, and the cap below brings it down to
            // 24. The drawn text is therefore never larger than defaultTextSize.
            newTextSize -= 10
            if (newTextSize > defaultTextSize) {
                newTextSize = defaultTextSize
            }
            paint.textSize = newTextSize

            // 绘制文字颜色
            paint.color = currentTextColor
            // 水平居中
            val bounds = Rect()
            paint.getTextBounds(text.toString(), 0, length, bounds)
            // top is negative, so the baseline computed below subtracts it to move down. For
            // example, with realHeight 100, paddingTop 0, top -22 and bottom 6, the baseline is
            // 100-50-14+22 = 58, which centers the glyph box.
            val drawFm: FontMetrics = paint.fontMetrics
            val top = drawFm.top
            val bottom = drawFm.bottom
            // This centers the measured bounds horizontally, shifted by the difference between
            // left and right padding.
            val x: Int = (width - bounds.width() + paddingLeft - paddingRight) / 2
            // 垂直居中
            val baseLineY = (paddingTop + realHeight - realHeight / 2 - (bottom - top) / 2 - top).toInt()

            // Keys of type 5 or 6 are drawn 25px to the right of center. Every other type is drawn
            // centered.
            when(keyType){
                5,6->{
                    // 类型5、6的按键文字向右偏移25px
                    canvas.drawText(
                        text, 0, length,
                        x+25F, baseLineY.toFloat(), paint
                    )
                }
                else->{
                    canvas.drawText(
                        text, 0, length,
                        x.toFloat(), baseLineY.toFloat(), paint
                    )
                }
            }

        }
    }
    /**
     * The spec sizes are stored as they are. In AT_MOST or UNSPECIFIED mode they can differ from
     * the measured width and height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)

        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        mViewWidth = sizeWidth
        mViewHeight = sizeHeight
    }
    /**
     * When dragging is disabled, every event returns false unhandled. Otherwise every action
     * consumes the event except a tap, which is checked on ACTION_UP.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (!mCanTouchMove) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The press point starts both the movement reference and the tap check.
                touchOffsetX = event.rawX.toInt()
                touchOffsetY = event.rawY.toInt()
                downRawX = touchOffsetX
                downRawY = touchOffsetY
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!mCanTouchMove) return true
                dragging = true
                var l: Int
                var t: Int
                var r: Int
                var b: Int
                // l and t are the pointer movement since the previous event, and they are added to
                // the view's current edges.
                l = event.rawX.toInt() - touchOffsetX
                t = event.rawY.toInt() - touchOffsetY
                // The edges are then clamped to the screen. For example, with left 10, a width of
                // 100 and a move of -30, leftMargin becomes -20, which is clamped to 0, and the
                // right edge becomes 100.
                leftMargin = view.left + l
                topMargin = view.top + t
                r = view.right + l
                b = view.bottom + t

                //左上角顶点的 x 坐标小于零, 移动到屏幕左上角
                if (leftMargin < 0) {
                    leftMargin = 0
                    r = leftMargin + mViewWidth
                }

                //左上角顶点的 y 坐标小于零, 移动到屏幕顶部
                if (topMargin < 0) {
                    topMargin = 0
                    b = topMargin + mViewHeight
                }

                //右下角顶点的 x 坐标大于屏幕宽度, 移动到屏幕右边
                if (r > screenWidth) {
                    r = screenWidth
                    leftMargin = r - mViewWidth
                }

                //右下角顶点的 y 坐标大于屏幕高度, 移动到屏幕底部
                if (b > screenHeight) {
                    b = screenHeight
                    topMargin = b - mViewHeight
                }

                //不停设置这个 VIew 的边距（边距的变大变小带动 VIew 大小变幻和移动）
                view.layout(leftMargin, topMargin, r, b)

                //每次移动要把坐标改为这次移动结束的坐标
                touchOffsetX = event.rawX.toInt()
                touchOffsetY = event.rawY.toInt()
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    // This requires the parent to be a FrameLayout with FrameLayout.LayoutParams.
                    // Any other parent throws a ClassCastException.
                    dragLayoutParams = getLayoutParams() as FrameLayout.LayoutParams
                    //父容器
                    val view1: FrameLayout = getParent() as FrameLayout //父控件
                    var backgroundX = -1
                    var backgroundY = -1
                    var backgroundW = 0
                    var backgroundH = 0
                    // The loop takes a vertical guide line from orientation 1 and a horizontal one
                    // from orientation 2. If there are several of one kind, the last child wins.
                    // The value -1 means no line was found.
                    for (i in 0 until view1.childCount) {
                        val childAt: View = view1.getChildAt(i)
                        if (childAt is SupportLineView) {
                            if ((childAt as SupportLineView).orientation == 1) {
                                backgroundX = (childAt as SupportLineView).leftMargin
                                backgroundW = childAt.getWidth()
                            }
                        }
                        if (childAt is SupportLineView) {
                            if ((childAt as SupportLineView).orientation == 2) {
                                backgroundY = (childAt as SupportLineView).topMargin
                                backgroundH = childAt.getHeight()
                            }
                        }
                    }

                    //束缚左borderView的线
                    if (backgroundX != -1) {
                        // The snap target is the line's center. If the view's center is on the
                        // left and the view overlaps the line or its right edge is within 50px,
                        // the right edge is put on the line. Otherwise the left edge goes there.
                        // For example, with the line at 300, a width of 100 and leftMargin 230,
                        // the center is 280, so leftMargin becomes 200.
                        val linMaxLeft = backgroundX + backgroundW / 2
                        val myViewLeft = leftMargin
                        val myViewCenter = (leftMargin + mViewWidth / 2)
                        if (myViewCenter <= linMaxLeft) {
                            if (linMaxLeft - myViewCenter <= mViewWidth / 2 || linMaxLeft - myViewLeft - mViewWidth <= 50) {
                                leftMargin = linMaxLeft - mViewWidth
                            }
                        } else {
                            if (myViewCenter - linMaxLeft < mViewWidth / 2 || myViewLeft - linMaxLeft <= 50) {
                                leftMargin = linMaxLeft
                            }
                        }
                    }
                    //束缚上borderView的线
                    if (backgroundY != -1) {
                        // The vertical snap puts the bottom edge on the line's center when the
                        // view's center is above it and the first test passes. When the view's
                        // center is below, the top edge is put on the line if the top is within
                        // -(height/2) to 50px of it.
                        val linMaxTop = backgroundY + backgroundH / 2
                        val myViewTop = topMargin
                        val myViewCenter = (topMargin + mViewHeight / 2)
                        if (myViewCenter <= linMaxTop) {
                            if (backgroundY - myViewCenter <= mViewHeight / 2 || backgroundY - myViewTop - mViewHeight <= 50) {
                                topMargin = linMaxTop - mViewHeight
                            }
                        } else {
                            if (myViewTop - linMaxTop >= -(mViewHeight / 2) && myViewTop - linMaxTop < 50) {
                                topMargin = linMaxTop
                            }
                        }
                    }
                    // dragLayoutParams was assigned at the start of this branch, so it is non-null
                    // here.
                    dragLayoutParams!!.leftMargin = leftMargin
                    dragLayoutParams!!.topMargin = topMargin
                    // Storing the result as margins keeps the position through the next layout
                    // pass. The position set by view.layout() during the move would not last
                    // through it.
                    setLayoutParams(dragLayoutParams)
                }
                // 以下是点击效果
                lastRawX = event.rawX.toInt()
                // Raw positions are truncated to int, so the test below holds only when release
                // and press fall on the same whole pixel. In that case false is returned and the
                // event is not consumed.
                lastRawY = event.rawY.toInt()
                // 抬起位置与按下位置相同时视为点击，不消费事件
                if (abs(downRawX - lastRawX) < 1 && abs(downRawY - lastRawY) < 1) {
                    return false
                }
            }
        }
        // Drags, moves that are not taps, and any other action such as ACTION_CANCEL are consumed
        // here.
        return true
    }

    fun setOnCusKeyViewClickListener(listener: KeyEditListener?) {
        mLister = listener
    }

    /**
     * This block sits after every property initializer, so defaultTextSize is already 24f when
     * initView runs.
     */
    init {
        initView()
    }
}
