package com.pelnorel.android.domain.usecase

internal class RefreshAccessTokenUseCaseImpl
