package com.ixrara.libchecker

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

/**
 * A small base for custom layouts that place their children by hand: subclasses measure in
 * [onMeasureChildren] and place children with [layoutAt].
 */
abstract class BaseViewGroup(context: Context, attributeSet: AttributeSet? = null) :
    ViewGroup(context, attributeSet) {

    class LayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height)

    fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    /**
     * Measures the children. Before it runs the measured size is the spec's size: the full offered
     * width, and for wrap_content the tallest child with its vertical margins.
     */
    abstract fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )
        var childrenHeight = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            child.autoMeasure()
            val params = child.layoutParams as? MarginLayoutParams
            childrenHeight = max(childrenHeight, child.measuredHeight + (params?.topMargin ?: 0) + (params?.bottomMargin ?: 0))
        }
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(childrenHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
        onMeasureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Measures the view at the size its layout params ask for; wrap_content measures unbounded.
     */
    fun View.autoMeasure() {
        val params = layoutParams
        measure(
            specFor(params?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT, this@BaseViewGroup.measuredWidth),
            specFor(params?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT, this@BaseViewGroup.measuredHeight)
        )
    }

    private fun specFor(size: Int, parentSize: Int): Int = when {
        size >= 0 -> MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        size == ViewGroup.LayoutParams.MATCH_PARENT -> MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.EXACTLY)
        else -> MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
    }

    /**
     * Lays the view out at its measured size with its top-left corner at (x, y); with fromRight, x is
     * the distance of its right edge from this layout's right edge.
     */
    fun View.layoutAt(x: Int, y: Int, fromRight: Boolean = false) {
        val left = if (fromRight) this@BaseViewGroup.measuredWidth - x - measuredWidth else x
        layout(left, y, left + measuredWidth, y + measuredHeight)
    }

    /**
     * The top that centres child vertically in parent.
     */
    fun verticalCenter(parent: View, child: View): Int = (parent.measuredHeight - child.measuredHeight) / 2

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams =
        MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.LayoutParams =
        MarginLayoutParams(p)

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is MarginLayoutParams
}
