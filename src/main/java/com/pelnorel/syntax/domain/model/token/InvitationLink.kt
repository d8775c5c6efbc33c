/*
 * Protobuf message with string fields linkCode (1) and fqdn (2), plus retained unknown fields.
 */
package com.pelnorel.syntax.domain.model.token

import com.google.protobuf.CodedOutputStream
import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField

data class InvitationLink(
        val linkCode: String = "",
        val fqdn: String = "",
        val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message<InvitationLink> {
    override val protoSize: Int by lazy {
        var protoSize = 0
        // Empty strings are the proto3 default and are not written; a non-empty one costs its tag
        // plus its length-prefixed UTF-8 byte count.
        if (this.linkCode.isNotEmpty()) protoSize += Sizer.tagSize(1) + Sizer.stringSize(linkCode)
        if (this.fqdn.isNotEmpty()) protoSize += Sizer.tagSize(2) + CodedOutputStream.computeStringSizeNoTag(fqdn)

        unknownFields.forEach { protoSize += it.value.size() }
        protoSize
    }

    companion object {
        val defaultInstance by lazy { InvitationLink() }
    }
}
