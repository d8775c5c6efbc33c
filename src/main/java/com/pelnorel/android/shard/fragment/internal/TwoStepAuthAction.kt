/*
 * Two-step auth actions: submit a code with its MfaType, cancel, toggle loading, show an error.
 */
package com.pelnorel.android.shard.fragment.internal

import com.pelnorel.android.shard.viewmodel.MfaType

interface TwoStepAuthAction {
    fun submitCode(code: String, mfaType: MfaType)
    fun onCancel()
    fun setLoading(loading: Boolean)
    fun showError(message: String?)
}
