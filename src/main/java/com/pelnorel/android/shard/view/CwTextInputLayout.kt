/*
 * Material text input layout that swallows a NullPointerException from the inherited autofill
 * structure step, so autofill gets whatever structure was filled before the throw.
 */
package com.pelnorel.android.shard.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewStructure
import com.google.android.material.textfield.TextInputLayout

class CwTextInputLayout(context: Context, attr: AttributeSet?) :
  TextInputLayout(context, attr) {

  override fun dispatchProvideAutofillStructure(structure: ViewStructure, flags: Int) {
    try {
      super.dispatchProvideAutofillStructure(structure, flags)
    } catch (ignored: NullPointerException) {
    }
  }
}
