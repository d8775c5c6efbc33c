/*
 * Declares an internal class with no members or constructor.
 */
package com.pelnorel.android.feature.inappupdate.di

internal class InAppUpdateModule
