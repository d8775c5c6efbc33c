/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package com.pelnorel.android.shard.model

internal class MeImplLoginBeforeDrain : () -> Unit {
    override fun invoke() = Unit
}
