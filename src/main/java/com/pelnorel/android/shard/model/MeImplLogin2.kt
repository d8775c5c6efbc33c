package com.pelnorel.android.shard.model

/**
 * A function object whose call has no effect.
 */
internal class MeImplLogin2 : () -> Unit {
    override fun invoke() = Unit
}
