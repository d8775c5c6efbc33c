/*
 * Builds a CwAPIClientImpl for Robolectric tests on the caller's preferences. The collaborators a
 * plain gateway post uses are real, and the rest throw when reached. CwAPIClientImplTest and
 * GetUpdaterImplTest share gatewayClient, quietLogger and freePlan. Each throwing Lazy fails only
 * when its get() runs, so building the client always succeeds, and a test breaks only if a command
 * actually reaches that collaborator.
 */
package com.pelnorel.android.shard.network

import android.content.Context
import android.content.SharedPreferences
import com.pelnorel.android.core.LocaleProvider
import com.pelnorel.android.core.Logger
import com.pelnorel.android.datasource.remote.AuthorizeErrorHandler
import com.pelnorel.android.domain.plan.Plan
import com.pelnorel.android.domain.plan.PlanRepository
import com.pelnorel.android.domain.usecase.GetCurrentPlanUseCase
import com.pelnorel.android.domain.usecase.GetCurrentPlanUseCaseImpl
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.shard.BuildConfigProviderImpl
import com.pelnorel.android.shard.application.login.LoginProcessStateHolderImpl
import com.pelnorel.android.shard.model.Me
import com.pelnorel.android.shard.service.maintenance.MaintenanceEventService
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.util.TDUtils
import dagger.Lazy
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** A logger that keeps nothing. */
val quietLogger = object : Logger {
    // Both methods return Unit and keep nothing.
    override fun log(throwable: Throwable?, tag: String, shouldRecord: Boolean, message: String?) = Unit
    override fun recordLog(message: String?, throwable: Throwable?) = Unit
}

/** The account's plan: free. */
val freePlan = object : PlanRepository {
    // Returns Plan.Free with isKcw false on every call.
    override fun getPlan(): Plan = Plan.Free(isKcw = false)
}

/**
 * The gateway client under test, on the account in [securePrefs] and [sharedPrefs] with a free plan
 * ([planRepository]); what the tests' commands never reach fails when called.
 */
fun gatewayClient(
    securePrefs: SharedPreferences,
    sharedPrefs: SharedPreferences,
    planRepository: PlanRepository = freePlan
): CwAPIClientImpl {
    val context: Context = RuntimeEnvironment.getApplication()
    // One exception is made here and thrown by each collaborator the tests' commands should not
    // reach.
    val notUsed = IllegalStateException("not used by these commands")
    return CwAPIClientImpl(
        meProvider = Lazy<Me> { throw notUsed },
        context = context,
        maintenanceEventNotifier = MaintenanceEventService(),
        securePrefs = securePrefs,
        sharedPrefs = sharedPrefs,
        apiConfig = ApiConfigImpl("test"),
        multiAccountUseCaseProvider = Lazy<MultiAccountUseCase> { throw notUsed },
        getCurrentPlanUseCaseProvider = Lazy<GetCurrentPlanUseCase> { GetCurrentPlanUseCaseImpl(planRepository) },
        defaultClient = OkHttpClient(),
        imageUploadClient = OkHttpClient(),
        authClient = OkHttpClient(),
        authorizeLock = AuthorizeLock(),
        pendingRequestProcessor = PendingRequestProcessor(),
        loginProcessStateHolder = LoginProcessStateHolderImpl(),
        tracker = object : Tracker {
            // tdUtils throws when read, while sendLog quietly does nothing.
            override val tdUtils: TDUtils get() = throw notUsed
            override fun sendLog(roomId: Long, message: String) = Unit
        },
        logger = quietLogger,
        localeProvider = object : LocaleProvider {
            // Fixed English locale values, with isJapanese false.
            override val languageCode: String = "en"
            override val isJapanese: Boolean = false
            override val locale: Locale = Locale.ENGLISH
        },
        buildConfigProvider = BuildConfigProviderImpl(),
        authorizeErrorHandler = object : AuthorizeErrorHandler {
            // Each authorization error handler throws, so a response that triggers one fails the
            // test.
            override fun handleBadPayStatus(errorMessage: String?) = throw notUsed
            override fun handleIpError(ip: String?, email: String?, password: String?, token: String?) = throw notUsed
            override fun handleNoAccountInfoUser(message: String?) = throw notUsed
            override fun handleSsoError(userId: Long, errorMessage: String?, samlRedirectUrl: String?) = throw notUsed
            override fun handleUuidError(userId: Long, jsonString: String?, errorMessage: String?) = throw notUsed
        }
    )
}
