package com.pelnorel.android.shard.fragment.ftux;

// Entry point the Hilt component implements to inject FtuxUsageSurveyFragment.
public interface FtuxUsageSurveyFragment_GeneratedInjector {
}
