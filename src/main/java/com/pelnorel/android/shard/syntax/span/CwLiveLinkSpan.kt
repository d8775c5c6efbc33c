/*
 * A clickable text span for a live link: tapping it posts a CwLiveStartEvent with the span's
 * liveId and type on FlowEventBus.
 */
package com.pelnorel.android.shard.syntax.span

import android.net.Uri
import android.view.View
import com.pelnorel.android.shard.event.CwLiveStartEvent
import com.pelnorel.android.shard.misc.FlowEventBus

/**
 * CwLiveを示すリンク付きテキストのスパン
 */
class CwLiveLinkSpan(uri: Uri, val liveId: String, val type: String) : LinkSpan(uri) {
  /**
   * Does not call super.onClick, so the base span's handling of the uri is skipped on tap.
   */
  override fun onClick(widget: View) {
    FlowEventBus.post(CwLiveStartEvent(liveId, type, 0L))
  }
}
