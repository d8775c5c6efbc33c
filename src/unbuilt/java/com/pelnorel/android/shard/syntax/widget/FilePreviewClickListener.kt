package com.pelnorel.android.shard.syntax.widget

import android.view.View
import android.view.ViewGroup
import com.pelnorel.android.shard.ext.viewScope
import com.pelnorel.syntax.domain.model.token.Token
import kotlinx.coroutines.launch

class FilePreviewClickListener(
    private val parent: ViewGroup,
    private val previewToken: Token.Value.Preview,
    private val infCtx: InflationContext,
    private val filePreviewEventNotifier: Lazy<FilePreviewEventNotifier>,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Bound to the parent's view scope, so the handler runs on the scope's dispatcher. The
        // notifier is passed on as an unresolved Lazy.
        parent.viewScope().launch {
            handleFilePreviewClick(
                previewToken,
                infCtx,
                filePreviewEventNotifier
            )
        }
    }
}
