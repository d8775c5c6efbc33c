/*
 * Maps the plan name and isKcw flag stored in the data source's preferences to a Plan value, and
 * treats a missing plan as Free.
 */
package com.pelnorel.android.repository.datasource.plan

import com.pelnorel.android.datasource.local.plan.PlanDataSourceImpl
import com.pelnorel.android.domain.plan.Plan
import com.pelnorel.android.domain.plan.PlanRepository

class PlanRepositoryImpl(
    internal val planDataSource: PlanDataSource
) : PlanRepository {

    override fun getPlan(): Plan {
        // Requires a PlanDataSourceImpl, because the preferences can only be reached through that
        // type.
        val dataSource = planDataSource as PlanDataSourceImpl
        // Defaults to false when absent and is passed to every Plan variant, including Free.
        val isKcw = dataSource.preferences.getBoolean("isKcw", false)
        // 未保存の場合はFreeプランとして扱う
        val plan = dataSource.preferences.getString("plan", null) ?: return Plan.Free(isKcw)
        // For example, a stored "kcw_business" yields Plan.Kcw(isKcw), while any string not listed
        // here, such as "Business", throws IllegalStateException.
        return when (plan) {
            "business" -> Plan.Business(isKcw)
            "enterprise" -> Plan.Enterprise(isKcw)
            "free" -> Plan.Free(isKcw)
            "personal" -> Plan.Personal(isKcw)
            "kcw_business" -> Plan.Kcw(isKcw)
            else -> throw IllegalStateException("unexpected value: $plan")
        }
    }
}
