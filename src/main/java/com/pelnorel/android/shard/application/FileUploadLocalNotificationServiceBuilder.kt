/*
 * Marker interface with no members, implemented by FileUploadLocalNotificationServiceBuilderImpl.
 */
package com.pelnorel.android.shard.application

interface FileUploadLocalNotificationServiceBuilder
