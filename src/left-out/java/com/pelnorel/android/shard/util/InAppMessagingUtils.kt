/*
 * Sends Firebase In-App Messaging trigger events so App News reaches the signed-in account's plan
 * group. The messaging instance is made on the first subscribeAppNews call, and listeners are
 * attached then.
 */
package com.pelnorel.android.shard.util

import com.pelnorel.android.shard.model.Me
import com.pelnorel.android.shard.model.Plan
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import listener.HashCombiner

object InAppMessagingUtils {

    /**
     * The lazy block runs once, so the four HashCombiner listeners are registered a single time,
     * however often subscribeAppNews is called.
     */
    private val inAppMessaging = lazy {
        FirebaseInAppMessaging.getInstance().apply {
            addImpressionListener(HashCombiner())
            addClickListener(HashCombiner())
            addDismissListener(HashCombiner())
            addDisplayErrorListener(HashCombiner())
        }
    }

    /**
     * Firebase 'App News'の配布対象を登録
     */
    fun subscribeAppNews() {
        val me = Me.instance
        val plan = me.plan()
        // The four WORK_TRIAL, WORK_FREE, WORK_MEMBER and WORK_AUTO plans share topic "ecw", and
        // WORK_CORP gets "kcw".
        val topic = when (Plan.fromCode(plan)) {
            Plan.WORK_TRIAL,
            Plan.WORK_FREE,
            Plan.WORK_MEMBER,
            Plan.WORK_AUTO -> "ecw"
            Plan.WORK_CORP -> "kcw"
        }

        // Each call sends "app_news_" plus the raw plan code, then plus the topic.
        inAppMessaging.value.apply {
            triggerEvent("app_news_$plan")
            triggerEvent("app_news_$topic")

            // Only when rcapiModeEnabled is exactly 1 is a third event, "app_news_test", sent.
            if (me.rcapiModeEnabled == 1L) {
                triggerEvent("app_news_test")
            }
        }
    }
}
