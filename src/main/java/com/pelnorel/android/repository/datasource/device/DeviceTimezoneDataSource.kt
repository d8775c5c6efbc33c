/*
 * Declares no members, so it offers no operations for device timezones.
 */
package com.pelnorel.android.repository.datasource.device

interface DeviceTimezoneDataSource
