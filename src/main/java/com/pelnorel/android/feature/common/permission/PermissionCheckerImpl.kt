/*
 * Implements PermissionChecker, holding a Context and declaring no methods.
 */
package com.pelnorel.android.feature.common.permission

import android.content.Context

internal class PermissionCheckerImpl(internal val context: Context) : PermissionChecker {
}
