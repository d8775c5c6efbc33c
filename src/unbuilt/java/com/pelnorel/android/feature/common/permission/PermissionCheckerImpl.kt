package com.pelnorel.android.feature.common.permission

import android.content.Context

internal class PermissionCheckerImpl(private val context: Context) : PermissionChecker {
}
