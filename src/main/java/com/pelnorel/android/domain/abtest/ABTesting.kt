package com.pelnorel.android.domain.abtest

interface ABTesting {
    suspend fun classifyPushNotificationAppeal(): TestType

    /**
     * The group a user is put in; Excluded users take no part in the test.
     */
    enum class TestType {
        Test,
        Control,
        Excluded,
    }
}
