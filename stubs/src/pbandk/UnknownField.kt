// Stand-in for pbandk's UnknownField (pbandk runtime, not served here): a field that a message
// read but does not know, kept as its encoded values so that its size can be counted.
package pbandk

class UnknownField(val fieldNum: Int, val values: List<Value>) {
    /** One occurrence of the field: its value as encoded on the wire, without the key. */
    class Value(val wireType: Int, val rawBytes: ByteArray)

    /** Encoded size of every occurrence, each with its own key. */
    fun size(): Int = values.sumOf { Sizer.tagSize(fieldNum) + it.rawBytes.size }
}
