/*
 * A profile-edit avatar that fades with a collapsing app bar. It inflates its layout and supplies
 * AvatarBehavior, which tracks an AppBarLayout sibling. The behavior maps how far the bar's bottom
 * sits above the collapse threshold into alpha and visibility.
 */
package com.pelnorel.android.shard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import com.pelnorel.android.shard.legacy.databinding.ViewProfileEditAvatarBinding
import com.google.android.material.appbar.AppBarLayout
import jp.ecstudio.chatworkandroid.R

class ProfileEditAvatarView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0), CoordinatorLayout.AttachedBehavior {

    val binding: ViewProfileEditAvatarBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.view_profile_edit_avatar, this, true)
    }

    override fun getBehavior(): CoordinatorLayout.Behavior<ProfileEditAvatarView> {
        // A fresh behavior with no XML attributes.
        return AvatarBehavior(context, null)
    }

    class AvatarBehavior(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<ProfileEditAvatarView>() {
        private var appBarHeight = 0
        private var scrollRange = 0

        private val actionBarSize: Int

        init {
            val styledAttributes = context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
            // The collapse threshold is 1.5 times the theme's action bar height, e.g. 168px
            // becomes 252px; it is 0 when the attribute is missing.
            actionBarSize = (styledAttributes.getDimension(0, 0.0f) * 1.5).toInt()
            styledAttributes.recycle()
        }

        override fun layoutDependsOn(parent: CoordinatorLayout, child: ProfileEditAvatarView, dependency: View): Boolean {
            val isAppBar = dependency is AppBarLayout
            if (isAppBar) {
                // Captured the first time a non-zero app bar height is seen; e.g. 600px gives a
                // scrollRange of 348px with that threshold.
                if (appBarHeight == 0) {
                    appBarHeight = dependency.getHeight()
                    scrollRange = appBarHeight - actionBarSize
                }
            }
            return isAppBar
        }

        override fun onDependentViewChanged(parent: CoordinatorLayout, child: ProfileEditAvatarView, dependency: View): Boolean {
            // dependencyとしてのviewがlayoutやvisibilityに変化があると呼ばれる
            val percentage = (dependency.bottom - actionBarSize).toFloat() / scrollRange
            if (percentage <= 0) {
                // 範囲外では非表示にする
                child.visibility = View.GONE
            } else {
                // 範囲内に戻った時に表示する
                child.visibility = View.VISIBLE
            }

            child.alpha = percentage
            // False because the child's position and size are not changed.
            return false
        }
    }
}
