/*
 * Declares the hook that fills an AllReactionMenuDialog's injected members.
 */
package com.pelnorel.android.feature.timeline.reaction.menu.all;

public interface AllReactionMenuDialog_GeneratedInjector {
  void injectMembers(AllReactionMenuDialog allReactionMenuDialog);
}
