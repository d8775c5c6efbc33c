/*
 * Abstract HighlightClickableSpan with no added members, left for subclasses to implement.
 */
package com.pelnorel.android.shard.syntax.span

abstract class DownloadSpan : HighlightClickableSpan()
