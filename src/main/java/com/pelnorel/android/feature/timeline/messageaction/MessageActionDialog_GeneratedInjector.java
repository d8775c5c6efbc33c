package com.pelnorel.android.feature.timeline.messageaction;

/**
 * Has no methods. Its only use is the cast of the component from generatedComponent().
 */
public interface MessageActionDialog_GeneratedInjector {
}
