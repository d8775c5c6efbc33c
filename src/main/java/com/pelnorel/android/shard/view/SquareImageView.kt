package com.pelnorel.android.shard.view

import android.content.Context
import android.util.AttributeSet

/**
 * This ImageView adjusts to square layout regardless of its size.
 */
class SquareImageView(context: Context, attrs: AttributeSet?)
    : androidx.appcompat.widget.AppCompatImageView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height always copies the measured width, so 120×80 becomes 120×120 and the height spec
        // is ignored.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
