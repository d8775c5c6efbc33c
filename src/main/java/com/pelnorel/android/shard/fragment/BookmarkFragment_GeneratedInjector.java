/*
 * Called from Hilt_BookmarkFragment.onAttach to inject the given BookmarkFragment.
 */
package com.pelnorel.android.shard.fragment;

public interface BookmarkFragment_GeneratedInjector {
  void injectBookmarkFragment(BookmarkFragment bookmarkFragment);
}
