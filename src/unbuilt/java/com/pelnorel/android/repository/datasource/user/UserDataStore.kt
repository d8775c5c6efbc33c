package com.pelnorel.android.repository.datasource.user

interface UserDataStore
