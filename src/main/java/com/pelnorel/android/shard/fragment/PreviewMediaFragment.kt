/*
 * Plays a previewed media file in an ExoPlayer bound to the layout's player view. In the block
 * passed to launchFragmentWhenStarted, it fetches a URI from the shared view model. An empty file
 * or Uri.EMPTY shows an empty-file notice. Any other URI builds a player that reads through an
 * on-disk LRU cache, and the loading state is then set to SHOW. Errors other than cancellation are
 * logged and reported as a load failure. Pausing stops playback, and destroying the view releases
 * both cache and player, so each new view builds fresh ones.
 */
package com.pelnorel.android.shard.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import com.pelnorel.android.core.Logger
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.launchFragmentWhenStarted
import com.pelnorel.android.shard.legacy.databinding.FragmentPreviewMediaBinding
import com.pelnorel.android.shard.viewmodel.FilePreviewViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import java.io.File
import java.util.concurrent.CancellationException

@AndroidEntryPoint
internal class PreviewMediaFragment : Hilt_PreviewMediaFragment(R.layout.fragment_preview_media) {
    private val _binding by dataBinding<FragmentPreviewMediaBinding>()
    private val binding get() = checkNotNull(_binding)

    /**
     * Set only by preparePlayer; null before setup and after onDestroyView.
     */
    private var player: ExoPlayer? = null

    /**
     * SimpleCache allows only one live instance per directory, so the instance must be released
     * before another view can open media_cache again.
     */
    private var cache: SimpleCache? = null

    @Inject
    lateinit var logger: Logger

    override fun onPause() {
        // Pauses without releasing, so the loaded media and position survive the pause.
        player?.playWhenReady = false
        super.onPause()
    }

    override fun onDestroyView() {
        cache?.release()
        // Cache and player are both nulled so a later onViewCreated starts from nothing.
        cache = null
        player?.release()
        player = null
        super.onDestroyView()
    }

    @OptIn(UnstableApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        launchFragmentWhenStarted {
            try {
                val localUriForPlayer = viewModel.fetchUri()
                // Either condition shows the notice and returns without changing the loading
                // state.
                if (viewModel.isEmptyFile() || localUriForPlayer == Uri.EMPTY) {
                    if (isDetached.not()) {
                        activity?.showNotice(false, R.string.empty_file)
                    }
                    return@launchFragmentWhenStarted
                }
                // preparePlayer lives in the companion object, so the fragment is passed in to
                // reach its binding and fields.
                preparePlayer(this@PreviewMediaFragment, localUriForPlayer)
                viewModel.loadingState.value = FilePreviewViewModel.LoadingState.SHOW
            } catch (e: Throwable) {
                // Cancellation ends the block quietly: no log entry and no onLoadFailed.
                if (e is CancellationException) return@launchFragmentWhenStarted
                logger.logWithError(TAG, e, true)
                viewModel.onLoadFailed()
            }
        }
    }

    private companion object {
        @OptIn(UnstableApi::class)
        private fun preparePlayer(
            mediaFragment: PreviewMediaFragment,
            localUri: Uri,
        ) {
            // If the fragment is detached or has no activity, nothing is built and player stays
            // null.
            if (mediaFragment.isDetached || mediaFragment.activity == null) return
            val activity = mediaFragment.requireActivity()
            // The same meter is the HTTP transfer listener and the player's bandwidth meter, so
            // measured downloads feed its estimates.
            val bandwidthMeter = DefaultBandwidthMeter.Builder(activity).build()
            val appName = mediaFragment.getString(R.string.app_name)

            val userAgent = Util.getUserAgent(activity, appName)
            // DefaultDataSource opens local schemes such as file and content itself and hands http
            // and https URIs to the given HTTP factory.
            val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(
                activity,
                DefaultHttpDataSource.Factory()
                    .setTransferListener(bandwidthMeter)
                    .setUserAgent(userAgent),
            )

            // Adaptive selection picks tracks using the bandwidth meter's estimate.
            val trackSelector = DefaultTrackSelector(activity, AdaptiveTrackSelection.Factory())
            val renderersFactory = DefaultRenderersFactory(activity)
            val loadControl = DefaultLoadControl()
            // Stored under the app's files directory in media_cache, with eviction capped at
            // MAX_CACHE_BYTES.
            mediaFragment.cache = SimpleCache(
                File(activity.filesDir, "media_cache"),
                LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES),
                StandaloneDatabaseProvider(activity),
            )
            val mediaItem = MediaItem.Builder().setUri(localUri).build()
            // Reads go through the cache first, with FileDataSource for cached data. Misses fall
            // back to the upstream, which opens both local and HTTP URIs.
            val mediaSource: MediaSource =
                ProgressiveMediaSource.Factory(
                    CacheDataSource.Factory()
                        .setCacheReadDataSourceFactory(FileDataSource.Factory())
                        .setCache(checkNotNull(mediaFragment.cache))
                        .setUpstreamDataSourceFactory(dataSourceFactory),
                ).createMediaSource(mediaItem)

            mediaFragment.player = ExoPlayer.Builder(activity, renderersFactory).apply {
                setTrackSelector(trackSelector)
                setLoadControl(loadControl)
                setBandwidthMeter(bandwidthMeter)
            }.build()
            // Binding the view before prepare lets it show the player's state from the start.
            mediaFragment.binding.playerView.player = mediaFragment.player
            val exoPlayer = mediaFragment.player ?: return
            // Playback starts by itself as soon as preparation finishes.
            exoPlayer.playWhenReady = true
            exoPlayer.setMediaSource(mediaSource)
            exoPlayer.prepare()
        }

        private const val TAG = "PreviewMediaFragment"

        /** The media cache keeps up to 100 MB, dropping the least recently used first. */
        private const val MAX_CACHE_BYTES = 100L * 1024 * 1024
    }
}
