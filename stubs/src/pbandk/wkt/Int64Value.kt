// Stand-in for pbandk's well-known type google.protobuf.Int64Value (pbandk runtime, not served
// here): an int64 wrapped in a message, so that 0 can be told from absent.
package pbandk.wkt

import pbandk.Message
import pbandk.Sizer

data class Int64Value(val value: Long = 0L) : Message<Int64Value> {
    override val protoSize: Int
        get() = if (value != 0L) Sizer.tagSize(1) + Sizer.int64Size(value) else 0
}
