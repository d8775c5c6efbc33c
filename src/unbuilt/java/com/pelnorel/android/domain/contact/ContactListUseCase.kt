package com.pelnorel.android.domain.contact

interface ContactListUseCase
