/*
 * Declares the contract for placing the current user into one of two A/B groups, Test or Control.
 */
package com.pelnorel.android.shard.infrastructure.abtest

interface ABTesting {
    /**
     *   ユーザをTestとControlのどちらかに振り分ける
     */
    fun getTestType(): TestType

    enum class TestType(val value: String) {
        Test("test"),
        Control("control");

        /**
         * String templates and logs get the lowercase value, such as "test", not the entry name.
         */
        override fun toString(): String = value
    }
}
