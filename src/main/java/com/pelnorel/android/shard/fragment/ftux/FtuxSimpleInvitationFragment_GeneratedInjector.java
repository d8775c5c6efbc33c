package com.pelnorel.android.shard.fragment.ftux;

// Entry point the Hilt component implements to inject FtuxSimpleInvitationFragment.
public interface FtuxSimpleInvitationFragment_GeneratedInjector {
}
