/*
 * Wraps a Context and declares no members or behavior of its own.
 */
package com.pelnorel.android.shard.viewmodel

import android.content.Context

class FileUploadErrorNotifier(val context: Context)
