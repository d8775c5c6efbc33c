/*
 * Empty marker type; FtuxRepositoryImpl casts it to FtuxMockDataSourceImpl to read status.
 */
package com.pelnorel.android.repository.datasource.ftux

interface FtuxMockDataSource {
}
