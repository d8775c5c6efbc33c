/*
 * A swipe-to-refresh layout that can judge whether a pull starts a refresh from a chosen
 * descendant's scroll state instead of its direct child.
 */
package com.pelnorel.android.shard.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnorel.android.shard.legacy.R

class RoomListSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    private val scrollTargetId: Int

    private var scrollTarget: View? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.attrIds)
        // The target id comes from the first styleable attribute, or 0 when none is set.
        scrollTargetId = typedArray.getResourceId(0, 0)
        typedArray.recycle()
    }

    // 指定されたviewがあれば、そのviewで上方向へのスクロール可否を判定する
    override fun canChildScrollUp(): Boolean {
        return scrollTarget?.canScrollVertically(-1) ?: super.canChildScrollUp()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Looked up after every layout, so a target added later is found; null falls back to the
        // default check.
        scrollTarget = findViewById(scrollTargetId)
    }
}
