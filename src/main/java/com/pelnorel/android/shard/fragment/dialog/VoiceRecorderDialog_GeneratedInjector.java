/*
 * Target of the cast in Hilt_VoiceRecorderDialog; its method injects the VoiceRecorderDialog.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface VoiceRecorderDialog_GeneratedInjector {
  void inject(VoiceRecorderDialog voiceRecorderDialog);
}
