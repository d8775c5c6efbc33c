/*
 * Declares the single call a component uses to inject a FeedbackSendDialog instance.
 */
package com.pelnorel.android.shard.fragment.dialog;

public interface FeedbackSendDialog_GeneratedInjector {
  void injectFeedbackSendDialog(FeedbackSendDialog feedbackSendDialog);
}
