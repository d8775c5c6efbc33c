/*
 * Declares DataSourceLogger in the logging package; it has no members.
 */
package com.pelnorel.android.shard.log

class DataSourceLogger {
}
