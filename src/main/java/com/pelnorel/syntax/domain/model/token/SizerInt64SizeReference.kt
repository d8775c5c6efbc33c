/*
 * Adapts the bound Sizer's int64Size into a one-argument Kotlin function reference that carries
 * reflective owner, name and signature data.
 */
package com.pelnorel.syntax.domain.model.token

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

import pbandk.Sizer

internal class SizerInt64SizeReference(arity: Int, receiver: Any?) : FunctionReference(arity, receiver), (Any?) -> Any? {
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(Sizer::class.java)

    /**
     * JVM descriptor for int64Size: it takes a long (J) and returns an int (I).
     */
    override fun getSignature(): String = "int64Size(J)I"

    override val name: String get() = "int64Size"
    /**
     * Widens any Number argument to Long; a non-Number argument or a non-Sizer receiver throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = (boundReceiver as Sizer).int64Size((p1 as Number).toLong())
}
