/*
 * Looks up the LiveStartEventNotifier through the application's Hilt entry point on every invoke;
 * as a Function0 it can be handed to lazy so the lookup waits until first use.
 */
package com.pelnorel.android.shard.syntax.widget

import android.content.Context
import com.pelnorel.android.shard.di.LiveStartEventNotifierEntryPoint
import com.pelnorel.android.shard.ui.notifier.LiveStartEventNotifier
import dagger.hilt.android.EntryPointAccessors

class LiveStartEventNotifierProvider(private val context: Context) :
    Function0<LiveStartEventNotifier> {

    override fun invoke(): LiveStartEventNotifier {
        return EntryPointAccessors
            .fromApplication(context, LiveStartEventNotifierEntryPoint::class.java)
            .getLiveStartEventNotifier()
    }
}
