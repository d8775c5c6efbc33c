/*
 * Declares an empty public class with no members, bindings or state.
 */
package com.pelnorel.android.shard.di

class UserActionTrackingServiceModule
