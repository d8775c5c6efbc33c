/*
 * Splits users into A/B groups by the parity of the current user's id.
 */
package com.pelnorel.android.shard.infrastructure.abtest

import com.pelnorel.android.shard.model.Me

class ABTestingImpl : ABTesting {
    override fun getTestType(): ABTesting.TestType {
        // For example, id 42 gives Test and id 7 gives Control; a negative odd id leaves a
        // remainder of -1 and also gives Control.
        return if ((Me.myId() % 2) == 0L) {
            // 偶数の場合Testを設定
            ABTesting.TestType.Test
        } else {
            // 奇数の場合Controlを設定
            ABTesting.TestType.Control
        }
    }
}
