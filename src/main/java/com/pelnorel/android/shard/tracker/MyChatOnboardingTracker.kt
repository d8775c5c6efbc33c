/*
 * An empty tracker class with a bare companion object and no logging methods.
 */
package com.pelnorel.android.shard.tracker

class MyChatOnboardingTracker {
  companion object
}
