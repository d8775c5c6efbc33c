package com.pelnorel.android.datasource.remote.admin

//region Interface
interface AdminApiUrlProvider
//endregion
