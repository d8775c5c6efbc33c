/*
 * Protobuf message for a file download token. protoSize adds a tag and a body for each field that
 * differs from its default, plus any kept unknown fields. It is computed lazily once, which suits
 * the immutable fields.
 */
package com.pelnorel.syntax.domain.model.token

import com.google.protobuf.CodedOutputStream
import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField

/**
 * Download is a token that represents a file download.
 */
data class Download(
  val fileId: Long = 0L,
  val description: String = "",
  val filenameExtension: String = "",
  val hiddenLineBreaks: HiddenLineBreaks? = null,
  val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message<Download> {
    override val protoSize: Int by lazy { Sizer.run {
        var protoSize = 0
        // A fileId of 0L is the default and is omitted.
        if (fileId != 0L) protoSize += tagSize(1) + Sizer.int64Size(fileId)
        // A string costs its UTF-8 length plus a varint length prefix. For example, "pdf" in field
        // 3 gives 1 tag byte, 1 length byte and 3 data bytes.
        if (description.isNotEmpty()) protoSize += tagSize(2) + CodedOutputStream.computeStringSizeNoTag(description)
        if (filenameExtension.isNotEmpty()) protoSize += tagSize(3) + CodedOutputStream.computeStringSizeNoTag(filenameExtension)
        // The nested message is sized only when present.
        if(hiddenLineBreaks != null) protoSize += tagSize(4) + Sizer.messageSize(hiddenLineBreaks)
        protoSize += unknownFields.entries.sumBy { it.value.size() }
        protoSize
    } }
    companion object { val defaultInstance: Download by lazy { Download() } }
}
