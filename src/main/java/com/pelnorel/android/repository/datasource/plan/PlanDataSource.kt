/*
 * Declares an empty interface; PlanRepositoryImpl casts instances to PlanDataSourceImpl before
 * use.
 */
package com.pelnorel.android.repository.datasource.plan

interface PlanDataSource
