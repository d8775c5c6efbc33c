/*
 * Empty interface; the activity's context listener casts its component to it.
 */
package com.pelnorel.android.feature.developermode;

public interface DeveloperModeActivity_GeneratedInjector {
}
