/*
 * Marker interface with no members, implemented by FileUploadLocalNotificationServiceImpl.
 */
package com.pelnorel.android.shard.application

interface FileUploadLocalNotificationService
