package com.pelnorel.android.shard.ui.navigation.login

/**
 * Marker type with no members; implementers gain no behaviour from it.
 */
interface PushNotificationNextScreenHandler
