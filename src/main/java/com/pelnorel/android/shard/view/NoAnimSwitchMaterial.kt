/*
 * A material switch whose checked-state changes snap into place instead of animating.
 */
package com.pelnorel.android.shard.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * toggle時にアニメーションしないスイッチ
 */
class NoAnimSwitchMaterial(context: Context, attrs: AttributeSet?) : SwitchMaterial(context, attrs) {
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // Jumps the thumb and track drawables straight to their final state.
        jumpDrawablesToCurrentState()
    }
}
