/*
 * Lists one-off effects for the usage survey; only Offline exists so far.
 */
package com.pelnorel.android.feature.ftux.usagesurvey

sealed class MessageEffect {

    data object Offline : MessageEffect()
}
