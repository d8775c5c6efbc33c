/*
 * Declares the inject method that the reaction menu dialog's base class calls when the dialog is
 * attached.
 */
package com.pelnorel.android.feature.timeline.reaction.menu;

public interface ReactionMenuDialog_GeneratedInjector {
  void inject(ReactionMenuDialog reactionMenuDialog);
}
