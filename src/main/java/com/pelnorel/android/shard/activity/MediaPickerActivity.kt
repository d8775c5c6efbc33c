/*
 * Shows a grid of images or videos for the user to pick from, and returns the picked ones to the
 * caller. A caller starts it with the intent from createIntent. On a fresh start, onCreate copies
 * the limit and the media kind into MediaPickerViewModel. Once the activity is resumed, it loads
 * the items through the view model and fills the adapter's selection and item lists. The done
 * action returns the view model's selected items as an OK result, and updateTitle shows either a
 * prompt or a "count / limit" string.
 */
package com.pelnorel.android.shard.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import com.pelnorel.android.core.LocaleProvider
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.adapter.MediaPickerAdapter
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.launchActivityWhenResumed
import com.pelnorel.android.shard.legacy.databinding.ActivityMediaPickerBinding
import com.pelnorel.android.shard.viewmodel.MediaPickerViewModel
import com.pelnorel.android.tracker.generated.MediaPickerTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import app.dialog.ItemClickListener

@AndroidEntryPoint
class MediaPickerActivity : Hilt_MediaPickerActivity() {

    companion object {
        const val TAG = "MediaPickerActivity"
        private const val EXTRA_LIMIT = "LIMIT"
        private const val EXTRA_IS_IMAGE = "IS_IMAGE"
        private const val EXTRA_SELECTED_MEDIA = "SELECTED_MEDIA"

        /**
         * The limit is always 5 here, so the 5 in onCreate only matters when the intent lacks the
         * extra.
         */
        fun createIntent(context: Context, isImage: Boolean): Intent {
            return Intent(context, MediaPickerActivity::class.java)
                .putExtra(EXTRA_LIMIT, 5)
                .putExtra(EXTRA_IS_IMAGE, isImage)
        }
    }

    internal val viewModel: MediaPickerViewModel by viewModels()

    private val binding: ActivityMediaPickerBinding by dataBinding()

    internal val adapter by lazy {
        MediaPickerAdapter(this)
    }

    internal var doneMenuItem: MenuItem? = null

    internal val tracker by lazy { MediaPickerTracker(trackingService) }

    @Inject
    lateinit var localeProvider: LocaleProvider

    @Inject
    lateinit var trackingService: TrackingService

    private var gridColumns = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_picker)

        // This is skipped when there is saved state, so a recreated activity does not overwrite
        // the view model's values with the intent's.
        if (savedInstanceState == null) {
            viewModel.limit = intent.getIntExtra(EXTRA_LIMIT, 5)
            viewModel.showImages = intent.getBooleanExtra(EXTRA_IS_IMAGE, true)
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        updateTitle()

        // Portrait gives 3 columns and any other orientation gives 5. onConfigurationChanged
        // repeats this, so the grid is still resized when a rotation is handled without recreating
        // the activity.
        gridColumns = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            3
        } else {
            5
        }

        with(binding) {
            pickerGridView.onItemClickListener = ItemClickListener(this@MediaPickerActivity, 0)
            pickerGridView.numColumns = gridColumns
            pickerGridView.adapter = adapter
        }

        // Any failure in loading or in filling the adapter is logged instead of crashing, and the
        // grid is left as it was.
        launchActivityWhenResumed {
            try {
                val items = viewModel.load()
                with(adapter) {
                    // The selection is copied first, so items drawn after the list is filled show
                    // their checked state. With change notification off, clear and addAll do not
                    // redraw on their own, and only the final notifyDataSetChanged refreshes the
                    // grid.
                    setNotifyOnChange(false)
                    selectedItems.clear()
                    selectedItems.addAll(viewModel.selectedItems)
                    notifyDataSetChanged()
                }
                with(adapter) {
                    // Both the adapter's items list and its adapter contents are replaced with the
                    // same loaded list.
                    this.items.clear()
                    this.items.addAll(items)
                    setNotifyOnChange(false)
                    clear()
                    addAll(items)
                    notifyDataSetChanged()
                }
                // An empty result swaps the grid for the empty layout. Nothing in this class
                // switches it back.
                if (items.isEmpty()) {
                    binding.pickerEmptyLayout.visibility = View.VISIBLE
                    binding.pickerGridView.visibility = View.GONE
                }
            } catch (e: Throwable) {
                logger.logWithError(TAG, e, true)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_picker, menu)
        // The done item is kept in doneMenuItem so its visibility can change later. It starts
        // hidden while nothing is selected.
        doneMenuItem = menu.findItem(R.id.action_picker_done)
        doneMenuItem?.isVisible = viewModel.selectedItems.isNotEmpty()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Finishing without setResult leaves the caller with the default cancelled result.
            android.R.id.home -> {
                finish()
                true
            }
            R.id.action_picker_done -> {
                // The caller must read the list under the SELECTED_MEDIA key.
                val data = Intent().putParcelableArrayListExtra(EXTRA_SELECTED_MEDIA, viewModel.selectedItems)
                setResult(Activity.RESULT_OK, data)
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The open event is tracked on every resume, including a return from the background.
        tracker.trackingService.track("media_picker_open", 0L, LinkedHashMap<String, Any>())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        gridColumns = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            3
        } else {
            5
        }
        binding.pickerGridView.numColumns = gridColumns
    }

    fun updateTitle() {
        supportActionBar?.apply {
            if (viewModel.selectedItems.isEmpty()) {
                setTitle(if (viewModel.showImages) R.string.select_photos else R.string.select_videos)
            } else {
                // For example, 2 selected with a limit of 5 gives "2 / 5", formatted with
                // localeProvider's locale.
                val title = String.format(
                    localeProvider.locale,
                    "%d / %d",
                    viewModel.selectedItems.size,
                    viewModel.limit
                )
                this.title = title
            }
        }
    }
}
