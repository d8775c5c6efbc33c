/*
 * Declares ProfileLinkShareSheetMessageBuilderModule as an empty class with nothing inside it.
 */
package com.pelnorel.android.shard.di

class ProfileLinkShareSheetMessageBuilderModule
