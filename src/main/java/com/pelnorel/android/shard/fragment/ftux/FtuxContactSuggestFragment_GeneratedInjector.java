package com.pelnorel.android.shard.fragment.ftux;

// Entry point the Hilt component implements to inject FtuxContactSuggestFragment.
public interface FtuxContactSuggestFragment_GeneratedInjector {
}
