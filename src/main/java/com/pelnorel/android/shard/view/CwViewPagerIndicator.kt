/*
 * Horizontal, centred row of indicator views where only the child at the current page index is
 * selected. The children are supplied from outside, and listener must be added to a ViewPager
 * before the row follows page changes.
 */
package com.pelnorel.android.shard.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

class CwViewPagerIndicator(
    context: Context,
    attr: AttributeSet?
) : LinearLayout(context, attr, 0) {

    companion object {
        internal val wrapContentParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        private val matchParentParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    init {
        // 構造の初期化
        orientation = HORIZONTAL
        layoutParams = matchParentParams
        gravity = Gravity.CENTER
    }


    /**
     * Clears the selection on every child first; an index out of range selects nothing, since
     * getChildAt returns null, e.g. position 5 with 3 children leaves all of them unselected.
     */
    fun setPagePosition(position: Int) {
        (0 until childCount).forEach {
            when (val view = getChildAt(it)) {
                null -> return@forEach
                else -> view.isSelected = false
            }
        }
        getChildAt(position)?.isSelected = true
    }

    val listener: ViewPager.OnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            setPagePosition(position)
        }
    }

}
