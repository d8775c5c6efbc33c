package com.pelnorel.android.shard.model

enum class MyChatOnboardingState {
    HIDE, SHOW
}
