/*
 * An empty tracker class with a bare companion object and no logging methods.
 */
package com.pelnorel.android.shard.tracker.contact.add

class InviteTracker {
  companion object
}
