/*
 * Declares an interface with no members, so implementations gain no methods from it.
 */
package com.pelnorel.android.shard.tracker

interface MessageReadTracker {

}
