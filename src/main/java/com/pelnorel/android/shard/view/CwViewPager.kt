/*
 * ViewPager that never passes a null event to the base intercept logic and treats an
 * IllegalArgumentException from it as not intercepting, so the touch goes on to the children.
 */
package com.pelnorel.android.shard.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CwViewPager(context: Context, attr: AttributeSet?) :
    ViewPager(context, attr) {

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return try {
            if (event != null) super.onInterceptTouchEvent(event) else false
        } catch (ex: IllegalArgumentException) {
            // ViewPager's touch handling may throw here; treat it as not intercepted
            false
        }
    }
}
