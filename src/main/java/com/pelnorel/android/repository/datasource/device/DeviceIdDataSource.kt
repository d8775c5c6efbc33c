/*
 * Declares no members, so it offers no operations for device ids.
 */
package com.pelnorel.android.repository.datasource.device

interface DeviceIdDataSource
