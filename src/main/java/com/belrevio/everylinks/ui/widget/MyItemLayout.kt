/*
 * Builds a row of a start icon, a text label and an end icon, all created in code and optionally
 * restyled from XML attributes. The constructor adds the three children with margin layout params.
 * The measure override measures each child. onLayout then places them, taking each top from
 * verticalCenter. The label's x depends on startIcon.right, so the start icon must be laid out
 * before the label.
 */
package com.belrevio.everylinks.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import com.ixrara.libchecker.BaseViewGroup
import com.belrevio.everylinks.R

class MyItemLayout(context: Context, attributeSet: AttributeSet?) : BaseViewGroup(context, attributeSet) {
    val startIcon: ImageView
    val label: AppCompatTextView
    val endIcon: ImageView

    init {
        startIcon = ImageView(context).also {
            // Both icons get a fixed 29 dp square; onLayout reads this marginStart directly as the
            // start icon's x position.
            val layoutParams: ViewGroup.MarginLayoutParams = BaseViewGroup.LayoutParams(dp(29), dp(29))
            layoutParams.marginStart = dp(10)
            it.layoutParams = layoutParams
            it.setImageResource(R.drawable.ic_share)
            addView(it)
        }

        label = AppCompatTextView(context).also {
            val layoutParams: ViewGroup.MarginLayoutParams =
                BaseViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.marginStart = dp(14)
            it.layoutParams = layoutParams
            it.text = "推荐给好友"
            it.setTextColor(ContextCompat.getColor(context, R.color.material_on_surface_emphasis_medium))
            it.textSize = 14f
            addView(it)
        }

        endIcon = ImageView(context).also {
            val layoutParams: ViewGroup.MarginLayoutParams = BaseViewGroup.LayoutParams(dp(29), dp(29))
            // onLayout passes this marginEnd to layoutAt together with a true flag, unlike the
            // other two children.
            layoutParams.marginEnd = dp(10)
            it.layoutParams = layoutParams
            it.setImageResource(R.drawable.ic_arrow_right)
            addView(it)
        }

        // With no attributeSet, as in construction from code, the share icon and the default text
        // stay. A missing attribute leaves only that child unchanged.
        attributeSet?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.my_item_layout)
            // index 1: label text, index 0: start icon
            val textStr = typedArray.getText(1)?.toString()
            val icon = typedArray.getDrawable(0)
            // Recycling before applying is fine because the text and drawable were already read
            // out.
            typedArray.recycle()
            textStr?.let { label.text = it }
            icon?.let { startIcon.setImageDrawable(icon) }
        }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        startIcon.autoMeasure()
        label.autoMeasure()
        endIcon.autoMeasure()
        // Keeps the current measured size once the children have been measured.
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val startIconTop = verticalCenter(this, startIcon)
        // If the start icon lands at x = 10 dp with its 29 dp width, its right edge is 39 dp, so
        // the label starts at 39 + 14 = 53 dp.
        startIcon.layoutAt(startIcon.marginStart, startIconTop)
        // The label's x position uses the start icon's right edge plus the label's own margin.
        label.layoutAt(startIcon.right + label.marginStart, verticalCenter(this, label))
        endIcon.layoutAt(endIcon.marginEnd, verticalCenter(this, endIcon), true)
    }
}
