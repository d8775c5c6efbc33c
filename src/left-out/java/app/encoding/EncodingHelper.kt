/*
 * Holds small helpers that share no state. One sets a protobuf annotation built by AtProtobuf on a
 * field descriptor builder and builds the descriptor. The others join strings, make a one-entry
 * map and get mutable property references through a ReflectionFactory.
 */
package app.encoding

import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1

object EncodingHelper {
  fun buildFieldDescriptor(protobuf: AtProtobuf, builder: FieldDescriptor.Builder): FieldDescriptor {
    builder.withProperty(protobuf.build())
    return builder.build()
  }

  fun concatString(string: String, builder: java.lang.StringBuilder): String {
    // The string comes first, then the builder's text: "ab" with a builder holding "cd" gives
    // "abcd", and the passed builder is not changed.
    return StringBuilder(string).append(builder).toString()
  }

  fun appendClassName(reflectionFactory: ReflectionFactory, clz: Class<*>, builder: StringBuilder): String {
    // Appends into the caller's own builder and returns all of its contents, so the caller's
    // builder is changed.
    return builder.append(reflectionFactory.b(clz)).toString()
  }

  fun singleEntryMap(key: String, value: String): LinkedHashMap<String, String> {
    return LinkedHashMap<String, String>().apply { put(key, value) }
  }

  fun mutableProperty(className: String, propName: String, reflectionFactory: ReflectionFactory): KMutableProperty1<*, *> {
    return reflectionFactory.mutableProperty1(MutablePropertyReference1Impl(className, propName))
  }
}
