/*
 * Base for preview fragments. It gives them one FilePreviewViewModel shared across the host
 * activity, and in onAttach it requires that host to implement PreviewAction.
 */
package com.pelnorel.android.shard.fragment

import android.content.Context
import androidx.fragment.app.activityViewModels
import com.pelnorel.android.shard.fragment.internal.PreviewAction
import com.pelnorel.android.shard.viewmodel.FilePreviewViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal abstract class PreviewFragment(layoutResId: Int) : Hilt_PreviewFragment(layoutResId) {
    /**
     * Scoped to the activity, so every preview fragment in the same activity gets the same
     * instance.
     */
    internal val viewModel by activityViewModels<FilePreviewViewModel>()
    /**
     * Assigned in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    protected lateinit var previewAction: PreviewAction

    override fun onAttach(context: Context) {
        super.onAttach(context)
        previewAction =
            if (context is PreviewAction) {
                context
            } else {
                // Fails at attach time rather than at the first use of previewAction.
                throw IllegalArgumentException("Context is must be implements PreviewAction interface")
            }
    }
}
