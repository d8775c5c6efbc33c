package com.pelnorel.android.shard.syntax.widget

import android.view.View
import android.view.ViewGroup
import com.pelnorel.android.shard.event.CwFilePreviewEvent
import com.pelnorel.android.shard.ext.viewScope
import com.pelnorel.android.shard.updater.FilePreviewEventNotifier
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
        // notifier is resolved on the first click.
        parent.viewScope.launch {
            filePreviewEventNotifier.value.updateSafe(
                CwFilePreviewEvent(
                    fileId = previewToken.value.id.toString(),
                    messageId = infCtx.messageId,
                    roomId = infCtx.roomId,
                )
            )
        }
    }
}
