package com.pelnorel.android.feature.timeline.emoji;

/**
 * Declares no methods. Only the cast of generatedComponent()'s result in onAttach relies on it.
 */
public interface EmojiSelectFragment_GeneratedInjector {
}
