/*
 * Shows one banner ad inside an inflated frame and keeps a spare ad in the injected cache service.
 * loadAd sets the label, drops any cached ad older than one hour, moves a cached ad into the
 * frame, and then asks UMP for consent information. handleConsentInformation either stops with the
 * no_ad label, shows a consent form and checks the status again, or builds a new AdManagerAdView.
 * A loaded ad is stored in the cache with its timestamp. If the frame is still empty, the ad is
 * moved into it and another consent-and-load round starts to fill the cache again.
 */
package com.pelnorel.android.shard.view

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.core.Logger
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.domainservice.AdsCacheService
import com.pelnorel.android.shard.domainservice.AdsCacheServiceImpl
import com.pelnorel.android.shard.legacy.databinding.CwViewAdFrameBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive

@AndroidEntryPoint
class CwAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) :
    Hilt_CwAdView(context, attrs, 0) {
    @Inject
    lateinit var adsCacheService: AdsCacheService

    @Inject
    lateinit var networkAvailabilityChecker: NetworkAvailabilityChecker

    @Inject
    lateinit var buildConfigProvider: BuildConfigProvider

    @Inject
    lateinit var logger: Logger

    /**
     * Set only when a consent form is dismissed while the status is still REQUIRED. After that,
     * every call to handleConsentInformation ends with the no_ad label.
     */
    internal var consentRequested = false
    /**
     * onAdLoaded returns early once this scope's job is no longer active, so a late callback does
     * not touch the cache or the frame.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val binding =
        CwViewAdFrameBinding.inflate(LayoutInflater.from(context), this, true)

    fun loadAd() {
        // The consent request below runs whether or not the network is available; only the label
        // text depends on it.
        binding.adLoading.text = if (networkAvailabilityChecker.isAvailable) {
            context?.getString(R.string.loading)
        } else {
            context?.getString(R.string.no_ad)
        }

        binding.adLoading.visibility = View.VISIBLE
        binding.adArea.removeAllViews()
        // The cast means the injected AdsCacheService must be an AdsCacheServiceImpl, or a
        // ClassCastException is thrown here.
        val cache = adsCacheService as AdsCacheServiceImpl
        // キャッシュした広告は 1 時間で破棄する
        if (SystemClock.elapsedRealtime() - cache.cachedAt > 3600000L) {
            // The test is strictly greater than the limit: an ad cached 3,600,000 ms ago is kept,
            // and one cached 3,600,001 ms ago is destroyed and cleared.
            cache.adView?.destroy()
            cache.adView = null
        }
        // Showing the cached ad removes it from the cache, so the consent request that follows
        // loads a replacement to wait there.
        if (cache.adView != null) {
            showCachedAd()
        }
        // API 呼び出しはここで行う
        requestConsentInfo()
    }

    /**
     * On success, the same ConsentInformation goes to handleConsentInformation; on failure, only
     * the label changes. The view's context must be a FragmentActivity.
     */
    private fun requestConsentInfo() {
        val params = ConsentRequestParameters.Builder()
            .build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(context)
        consentInformation.requestConsentInfoUpdate(
            context as FragmentActivity,
            params,
            { handleConsentInformation(consentInformation) },
            { binding.adLoading.text = context?.getString(R.string.no_ad) }
        )
    }

    private fun showCachedAd() {
        val cache = adsCacheService as AdsCacheServiceImpl
        // The expiry check is repeated because this method is also called from the ad callbacks,
        // not only from loadAd.
        if (SystemClock.elapsedRealtime() - cache.cachedAt > 3600000L) {
            cache.adView?.destroy()
            cache.adView = null
        }
        // キャッシュから取り出す（破棄はしない）
        val adView = cache.adView?.also { cache.adView = null } ?: return

        // The frame matches its parent's width and wraps the ad's height before the ad is added.
        binding.adArea.updateLayoutParams<ViewGroup.LayoutParams> {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        try {
            binding.adArea.removeAllViews()
            (adView.parent as? FrameLayout)?.removeView(adView)
            binding.adArea.addView(adView)

            binding.adLoading.visibility = View.GONE
        } catch (e: Throwable) {
            binding.adLoading.text = context?.getString(R.string.no_ad)
        }
    }

    // UMP の情報を受け取る
    internal fun handleConsentInformation(consentInformation: ConsentInformation) {
        // １回の呼び出しのみとする
        if (consentRequested) {
            // A second pass after a refused form ends here without loading an ad.
            binding.adLoading.text = context?.getString(R.string.no_ad)
            return
        }

        when (consentInformation.consentStatus) {
            // These two statuses leave the when block and fall through to the ad load below.
            ConsentInformation.ConsentStatus.OBTAINED, ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
            }

            // 同意状態が不明な場合は広告を表示しない
            ConsentInformation.ConsentStatus.UNKNOWN -> {
                binding.adLoading.text = context?.getString(R.string.no_ad)
                return
            }

            // ConsentInformation.ConsentStatus.REQUIRED　は同意フォームの処理をさせるために else句へ合流させる
            else -> {
                // If the form loads, it is shown, and on dismissal this method runs again with the
                // updated status.
                if (consentInformation.isConsentFormAvailable) {
                    // UMP で同意を得る
                    UserMessagingPlatform.loadConsentForm(
                        context,
                        { consentForm ->
                            consentForm.show(context as FragmentActivity) {
                                // After the form is dismissed, the same ConsentInformation is
                                // checked again, and its status then decides whether an ad loads.
                                // Still required means it was dismissed without consent: this view
                                // does not show the form again.
                                if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                                    consentRequested = true
                                }
                                // If the status is now OBTAINED, this second pass loads an ad. If
                                // it is still REQUIRED, the flag set above makes it stop at the
                                // no_ad label.
                                handleConsentInformation(consentInformation)
                            }
                        },
                        { binding.adLoading.text = context?.getString(R.string.no_ad) }
                    )
                } else {
                    // 同意フォームを作成できない場合は AdMob の広告を表示しない
                    binding.adLoading.text = context?.getString(R.string.no_ad)
                }
                // Returning here means the ad load below runs only for OBTAINED or NOT_REQUIRED.
                return
            }
        }

        // ---- 広告表示処理
        // 同意フォームに同意した場合、もしくは同意の必要がない場合は AdMob の広告を表示を試みる
        val adView = AdManagerAdView(context.applicationContext)
        // The request allows either BANNER or LARGE_BANNER.
        adView.setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER)
        adView.setAdUnitId(buildConfigProvider.admobBannerId)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                if (!scope.isActive) return
                val cache = adsCacheService as AdsCacheServiceImpl
                // The ad is always cached first. If the frame already has a child, the ad waits in
                // the cache for the next loadAd.
                cache.adView = adView
                cache.cachedAt = SystemClock.elapsedRealtime()
                if (binding.adArea.childCount <= 0) {
                    showCachedAd()
                    requestConsentInfo()
                }
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                // A failed load falls back to an unexpired cached ad only while the frame is
                // empty.
                if (binding.adArea.childCount <= 0) {
                    val cache = adsCacheService as AdsCacheServiceImpl
                    if (SystemClock.elapsedRealtime() - cache.cachedAt > 3600000L) {
                        cache.adView?.destroy()
                        cache.adView = null
                    }
                    if (cache.adView != null) {
                        showCachedAd()
                        requestConsentInfo()
                        return
                    }
                }

                // This is reached when the frame already shows an ad or no usable cached ad is
                // left.
                binding.adLoading.text = context.getString(R.string.no_ad)
            }
        }
        val adRequest = AdManagerAdRequest.Builder()

            .build()
        adView.loadAd(adRequest)
    }

    companion object
}
