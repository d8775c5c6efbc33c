package com.pelnorel.android.shard.application.plan

/**
 * Gives the service line of the signed-in account's plan, which picks the hosts to use.
 */
interface AccountPlanProvider {
    enum class Plan {
        ECW,
        KCW,
    }
}
