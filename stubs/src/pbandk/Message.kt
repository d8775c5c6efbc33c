// Stand-in for pbandk's runtime (pro.streem.pbandk:pbandk-runtime, not served here): the message
// contract that the generated token messages in com.pelnorel.syntax implement.
package pbandk

/** A protobuf message; protoSize is its encoded size in bytes, without tag or length prefix. */
interface Message<T : Message<T>> {
    val protoSize: Int

    /** One alternative of a one-of field, holding that alternative's payload. */
    abstract class OneOf<V>(val value: V) {
        override fun equals(other: Any?): Boolean =
            other != null && other::class == this::class && (other as OneOf<*>).value == value

        override fun hashCode(): Int = value.hashCode()

        override fun toString(): String = "${this::class.simpleName}(value=$value)"
    }

    /** A protobuf enum entry: its wire number. */
    interface Enum {
        val value: Int
    }
}
