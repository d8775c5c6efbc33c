/*
 * Declares an empty FileProviderModule class with no members.
 */
package com.pelnorel.android.feature.common.file

class FileProviderModule
