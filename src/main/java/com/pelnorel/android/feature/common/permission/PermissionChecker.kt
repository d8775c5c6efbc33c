/*
 * Declares the permission checking contract as an interface without members.
 */
package com.pelnorel.android.feature.common.permission

interface PermissionChecker {
}
