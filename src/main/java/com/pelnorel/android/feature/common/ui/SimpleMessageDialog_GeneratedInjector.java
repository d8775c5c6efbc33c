/*
 * Empty interface; Hilt_SimpleMessageDialog casts its component to it on first attach.
 */
package com.pelnorel.android.feature.common.ui;

public interface SimpleMessageDialog_GeneratedInjector {
}
