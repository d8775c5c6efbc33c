/*
 * Empty interface that the activity's context listener casts its component to.
 */
package com.pelnorel.android.feature.internaltest;

public interface InternalTestMenuActivity_GeneratedInjector {
}
