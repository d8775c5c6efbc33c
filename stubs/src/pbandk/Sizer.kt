// Stand-in for pbandk's Sizer (pbandk runtime, not served here): encoded sizes of protobuf fields,
// computed by protobuf-javalite's CodedOutputStream.
package pbandk

import com.google.protobuf.CodedOutputStream

object Sizer {
    /** Size of a field key (field number and wire type). */
    fun tagSize(fieldNum: Int): Int = CodedOutputStream.computeTagSize(fieldNum)

    /** Length prefix plus UTF-8 bytes. */
    fun stringSize(value: String): Int = CodedOutputStream.computeStringSizeNoTag(value)

    /** Length prefix plus the message's own size. */
    fun messageSize(message: Message<*>): Int =
        CodedOutputStream.computeUInt32SizeNoTag(message.protoSize) + message.protoSize

    fun int64Size(value: Long): Int = CodedOutputStream.computeInt64SizeNoTag(value)

    fun int32Size(value: Int): Int = CodedOutputStream.computeInt32SizeNoTag(value)

    fun uInt32Size(value: Int): Int = CodedOutputStream.computeUInt32SizeNoTag(value)

    fun enumSize(value: Message.Enum): Int = CodedOutputStream.computeEnumSizeNoTag(value.value)

    /** A packed repeated field: length prefix plus every element's size. */
    fun <T> packedRepeatedSize(list: List<T>, sizeFn: (T) -> Int): Int {
        val size = list.sumOf(sizeFn)
        return CodedOutputStream.computeUInt32SizeNoTag(size) + size
    }
}
