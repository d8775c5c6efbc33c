/*
 * Declares an empty class with no members, state or behavior.
 */
package com.pelnorel.android.shard.application.buildconfig

class DataSourceBuildConfigProvider
