/*
 * Renders chat markup held in a shared SpannableStringBuilder as a TextView, with animated GIF
 * emoticons, image spans and avatar chips that load in the background. Callers fill `builder`
 * through getEmoticonDrawable, addImageSpan and addLoadingSpan, and queue avatar requests in
 * avatarSources. They then call applyText, which shows the text at once. If avatars are queued,
 * applyText downloads each one with Glide and draws it into a chip bitmap cached per account id.
 * It then swaps every LoadingSpan for a CenteredImageSpan and shows the text again. The view is
 * the Drawable.Callback for its emoticons, so GIF frames redraw and schedule through this view.
 */
package com.pelnorel.android.shard.syntax.widget

import app.dispatch.CommonUtils
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pelnorel.android.core.Logger
import com.pelnorel.android.datasource.local.cache.bitmap.SyntaxIconBitmapCacheDataSourceImpl
import com.pelnorel.android.datasource.local.cache.bitmap.SyntaxMentionBitmapCacheDataSourceImpl
import com.pelnorel.android.datasource.local.cache.bitmap.SyntaxReplyBitmapCacheDataSourceImpl
import com.pelnorel.android.repository.datasource.cache.bitmap.SyntaxIconBitmapCacheRepositoryImpl
import com.pelnorel.android.repository.datasource.cache.bitmap.SyntaxMentionBitmapCacheRepositoryImpl
import com.pelnorel.android.repository.datasource.cache.bitmap.SyntaxReplyBitmapCacheRepositoryImpl
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxIconBitmapCacheService
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxIconBitmapCacheServiceImpl
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxMentionBitmapCacheService
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxMentionBitmapCacheServiceImpl
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxReplyBitmapCacheService
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxReplyBitmapCacheServiceImpl
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.syntax.span.CenteredImageSpan
import com.pelnorel.android.shard.syntax.span.DownloadSpan
import com.pelnorel.android.shard.syntax.span.LoadingSpan

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import jp.ecstudio.chatworkandroid.R

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import pl.droidsonroids.gif.GifDrawable

/**
 * Hilt supplies the generated base class that injects the fields below, and the constructor passes
 * textViewStyle as the default style attribute.
 */
@AndroidEntryPoint(TextView::class)
class PelnorelTextView(
  context: Context,
  attrs: AttributeSet?
) : com.pelnorel.android.shard.syntax.widget.Hilt_PelnorelTextView(context, attrs, android.R.attr.textViewStyle), Drawable.Callback, CoroutineScope {
  /**
   * applyText casts these services down to their Impl classes to reach the underlying cache maps,
   * so a different injected implementation fails there with a ClassCastException, which is logged.
   */
  @Inject
  lateinit var syntaxMentionBitmapCacheService: SyntaxMentionBitmapCacheService

  @Inject
  lateinit var syntaxReplyBitmapCacheService: SyntaxReplyBitmapCacheService

  @Inject
  lateinit var syntaxIconBitmapCacheService: SyntaxIconBitmapCacheService

  @Inject
  lateinit var logger: Logger

  /**
   * Glide is given the application context, so avatar requests are tied to the application's
   * lifecycle rather than the screen holding this view.
   */
  private val applicationContext = context.applicationContext

  private val resources = context.resources

  /**
   * Spans are positions inside this builder, and the avatar coroutine edits it off the main thread
   * after applyText has returned.
   */
  val builder = SpannableStringBuilder()

  /**
   * Lazy, so it is computed after init has fixed the line height; with a 48px line height the
   * square side is 1.5 * 48 / 2 = 36px.
   */
  private val emoticonBounds by lazy { (1.5f * lineHeight / 2).toInt() }
  /**
   * Holds one drawable per resource name, so repeated emoticons in this view share a single
   * animating GifDrawable.
   */
  private val drawableCache = HashMap<String, Drawable>()

  /**
   * Only a dispatcher is set here, so a launch or async with no explicit dispatcher runs on the
   * default thread pool.
   */
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Default

  /**
   * A drawable inside a span is not one the view recognises as its own, so the whole view is
   * invalidated to show each new GIF frame.
   */
  override fun invalidateDrawable(drawable: Drawable) {
    super.invalidateDrawable(drawable)
    invalidate()
  }

  /**
   * `when` is an absolute uptimeMillis time, while postDelayed expects a delay; for example, when
   * = 1000500 and now = 1000400 posts the frame after 100 ms.
   */
  override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
    super.scheduleDrawable(who, what, `when`)
    postDelayed(what, `when` - SystemClock.uptimeMillis())
  }

  /**
   * Cancels the pending frame posted by scheduleDrawable.
   */
  override fun unscheduleDrawable(who: Drawable, what: Runnable) {
    super.unscheduleDrawable(who, what)
    removeCallbacks(what)
  }

  /**
   * 絵文字のDrawableを取得する 絵文字のリソースIDがキャッシュされてるなら、キャッシュからDrawableを取得し、
   * キャッシュされていないなら、リソースIDからDrawableを生成して返す
   *
   */

  fun getEmoticonDrawable(resName: String): Drawable =
    drawableCache.getOrPut(resName) {
      // A name with no matching drawable yields identifier 0, the GifDrawable constructor then
      // throws, and nothing is cached.
      val identifier = context.resources.getIdentifier(resName, "drawable", context.packageName)
      val gifDrawable = GifDrawable(context.resources, identifier)
      // Gives a 4px left inset; with emoticonBounds = 36 the bounds are (4, 0, 40, 36), so the
      // glyph keeps a square size.
      gifDrawable.setBounds(4, 0, emoticonBounds + 4, emoticonBounds)
      // Sends the animation's invalidate and schedule requests to the overrides above.
      gifDrawable.callback = this
      gifDrawable
    }

  /**
   * BitmapからImageSpanを生成して、builderに適用する
   *
   * @param bitmapDrawable Bitmap
   * @param start イメージが適用される開始位置
   * @param end イメージが適用される終了位置
   */
  fun addImageSpan(bitmapDrawable: BitmapDrawable, start: Int, end: Int) {
    // Clamps any negative intrinsic size to 0 so the bounds are never negative.
    val width = if (bitmapDrawable.intrinsicWidth > 0) bitmapDrawable.intrinsicWidth else 0
    val height = if (bitmapDrawable.intrinsicHeight > 0) bitmapDrawable.intrinsicHeight else 0
    bitmapDrawable.setBounds(0, 0, width, height)
    val cis = CenteredImageSpan(bitmapDrawable)
    // getSpanStart and getSpanEnd return -1 for a span that is no longer in builder, and this
    // guard then skips placing the image.
    if (start >= 0 && end >= 0) {
      builder.setSpan(
        cis, start, end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
  }

  /**
   * Loading処理をSpannableに適用する
   *
   * @param type Loading処理のタイプ
   * @param start 引数typeを適用する開始位置
   * @param end 引数typeを適用する終了位置
  */
  fun addLoadingSpan(type: Int, start: Int, end: Int): LoadingSpan {
    // Returned so the caller can keep it in an AvatarSource; applyText later reads its range to
    // know where the avatar image goes.
    val loadingSpan = LoadingSpan(context, type)
    builder.setSpan(loadingSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return loadingSpan
  }

  /**
   * Links a placeholder span to the account whose avatar replaces it; loadingSpan.type picks the
   * chip layout and cache.
   */
  class AvatarSource(val loadingSpan: LoadingSpan, val accountId: Long, val avatarUrl: String)

  /**
   * applyText reads this list on a background thread, and its order sets the order of downloads
   * and replacements.
   */
  val avatarSources = arrayListOf<AvatarSource>()

  init {
    /**
     * With multiplier 0, line height equals the added spacing, which is 1.5 times the text size:
     * 16sp at density 2 gives 32px text and 48px lines.
     */
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    isClickable = false
    isLongClickable = false
    isFocusable = false
    includeFontPadding = false
    setLineSpacing(textSize * 1.5f, 0f)
  }

  companion object {
    /**
     * A placeholder decoded on first avatar failure and then reused by every instance.
     */
    internal var fallbackAvatarBitmap: Bitmap? = null
  }

  /**
   * Generates overloads so Java callers can leave out either argument.
   */
  @JvmOverloads
  fun applyText(clickableSpan: Any? = null, isQuote: Boolean = false) {
      val view = this
      (clickableSpan as? DownloadSpan)?.let {
        view.builder.setSpan(it, 0, view.builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      // setText stores a copy of builder in either mode, so later edits to builder appear only
      // after the second setText below.
      val bufferType = if (isQuote) TextView.BufferType.NORMAL else TextView.BufferType.SPANNABLE
      view.setText(view.builder, bufferType)
      if (!isQuote) {
        // Only non-quote text gets PelnorelTouchListener; quoted text is left without touch
        // handling.
        view.setOnTouchListener(app.dialog.PelnorelTouchListener(view, 1))
      }

      if (view.avatarSources.isNotEmpty()) {
        // Launched on Main so the final setText runs on the UI thread, while view.async inherits
        // Dispatchers.Default for the blocking downloads.
        view.launch(Dispatchers.Main) {
          try {
            view.async {
              // Sources are handled one after another, each blocking until its download ends.
              val bitmaps = view.avatarSources.map { source ->
                val future = (Glide.with(view.applicationContext) as GlideRequests).asBitmap().load(source.avatarUrl).circleCrop()
                  .diskCacheStrategy(DiskCacheStrategy.ALL).submit()
                // Any failure, including a null result caught by !!, falls back to the shared
                // placeholder instead of aborting the batch.
                val bitmap = try {
                  future.get()!!
                } catch (e: Exception) {
                  // Shared placeholder used when the avatar cannot be loaded
                  fallbackAvatarBitmap ?: BitmapFactory.decodeResource(view.context.resources, R.drawable.ico_avatar_not_found).also {
                    fallbackAvatarBitmap = it
                  }
                }

                // Type 0 draws R.layout.cw_view_mention, 1 draws R.layout.cw_view_reply, and 2
                // draws R.layout.cw_view_icon, each with its own cache keyed by accountId; on a
                // cache hit, the bitmap just downloaded is not used.
                val bitmapDrawable = when (source.loadingSpan.type) {
                  0 -> {
                    val service = view.syntaxMentionBitmapCacheService as SyntaxMentionBitmapCacheServiceImpl
                    val dataSource = (service.repository as SyntaxMentionBitmapCacheRepositoryImpl).dataSource as SyntaxMentionBitmapCacheDataSourceImpl
                    if (dataSource.cache.containsKey(source.accountId)) {
                      checkNotNull(dataSource.cache[source.accountId])
                    } else {
                      val mentionLayout = ConstraintLayout.inflate(view.context, R.layout.cw_view_mention, null) as ConstraintLayout
                      mentionLayout.layoutParams = ConstraintLayout.LayoutParams(0, 0)
                      val imageView = mentionLayout.findViewById<ImageView>(R.id.mention_avatar)
                      imageView.setImageBitmap(bitmap)
                      // FIT_XY stretches the avatar to the ImageView bounds; the icon branch
                      // leaves the layout's own scale type.
                      imageView.scaleType = ImageView.ScaleType.FIT_XY

                      // UNSPECIFIED on both axes lets the layout take its natural wrap size; if
                      // that size is zero, createBitmap throws and the batch ends in the catch
                      // below.
                      val specSize = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                      mentionLayout.measure(specSize, specSize)
                      val width = mentionLayout.measuredWidth
                      val height = mentionLayout.measuredHeight
                      val mentionBitmap =
                        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                      val canvas = Canvas(mentionBitmap)
                      // These params are set after measuring, so they do not change the size of
                      // the bitmap drawn here.
                      val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        CommonUtils.dimensionToPixels(22f, 1))
                      layoutParams.setMargins(0, 0,
                        CommonUtils.dimensionToPixels(2f, 1),
                        CommonUtils.dimensionToPixels(4f, 1))
                      mentionLayout.layoutParams = layoutParams
                      // Lays the detached layout out at its measured size so draw paints a
                      // snapshot of it onto the bitmap.
                      mentionLayout.layout(0, 0, width, height)
                      mentionLayout.draw(canvas)
                      dataSource.cache.put(source.accountId, mentionBitmap)
                      mentionBitmap
                    }
                  }
                  1 -> {
                    val service = view.syntaxReplyBitmapCacheService as SyntaxReplyBitmapCacheServiceImpl
                    val dataSource = (service.repository as SyntaxReplyBitmapCacheRepositoryImpl).dataSource as SyntaxReplyBitmapCacheDataSourceImpl
                    if (dataSource.cache.containsKey(source.accountId)) {
                      checkNotNull(dataSource.cache[source.accountId])
                    } else {
                      val replyLayout = ConstraintLayout.inflate(view.context, R.layout.cw_view_reply, null) as ConstraintLayout
                      replyLayout.layoutParams = ConstraintLayout.LayoutParams(0, 0)
                      val imageView = replyLayout.findViewById<ImageView>(R.id.reply_avatar)
                      imageView.setImageBitmap(bitmap)
                      imageView.scaleType = ImageView.ScaleType.FIT_XY

                      val specSize = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                      replyLayout.measure(specSize, specSize)
                      val replyWidth = replyLayout.measuredWidth
                      val replyHeight = replyLayout.measuredHeight
                      val replyBitmap =
                        Bitmap.createBitmap(replyWidth, replyHeight, Bitmap.Config.ARGB_8888)
                      val canvas = Canvas(replyBitmap)
                      val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        CommonUtils.dimensionToPixels(22f, 1))
                      layoutParams.setMargins(0, 0,
                        CommonUtils.dimensionToPixels(2f, 1),
                        CommonUtils.dimensionToPixels(4f, 1))
                      replyLayout.layoutParams = layoutParams
                      replyLayout.layout(0, 0, replyWidth, replyHeight)
                      replyLayout.draw(canvas)
                      dataSource.cache.put(source.accountId, replyBitmap)
                      replyBitmap
                    }
                  }
                  2 -> {
                    val service = view.syntaxIconBitmapCacheService as SyntaxIconBitmapCacheServiceImpl
                    val dataSource = (service.repository as SyntaxIconBitmapCacheRepositoryImpl).dataSource as SyntaxIconBitmapCacheDataSourceImpl
                    if (dataSource.cache.containsKey(source.accountId)) {
                      checkNotNull(dataSource.cache[source.accountId])
                    } else {
                      val iconLayout = ConstraintLayout.inflate(view.context, R.layout.cw_view_icon, null) as ConstraintLayout
                      iconLayout.layoutParams = ConstraintLayout.LayoutParams(0, 0)
                      val imageView = iconLayout.findViewById<ImageView>(R.id.icon_avatar)
                      imageView.setImageBitmap(bitmap)

                      val specSize = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                      iconLayout.measure(specSize, specSize)
                      val replyWidth = iconLayout.measuredWidth
                      val replyHeight = iconLayout.measuredHeight
                      val replyBitmap =
                        Bitmap.createBitmap(replyWidth, replyHeight, Bitmap.Config.ARGB_8888)
                      val canvas = Canvas(replyBitmap)
                      val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        CommonUtils.dimensionToPixels(22f, 1))
                      layoutParams.setMargins(0, 0,
                        CommonUtils.dimensionToPixels(2f, 1),
                        CommonUtils.dimensionToPixels(4f, 1))
                      iconLayout.layoutParams = layoutParams
                      iconLayout.layout(0, 0, replyWidth, replyHeight)
                      iconLayout.draw(canvas)
                      dataSource.cache.put(source.accountId, replyBitmap)
                      replyBitmap
                    }
                  }
                  else -> {
                    // An unknown type aborts the whole map, so no LoadingSpan is replaced and the
                    // error is logged.
                    throw IllegalStateException("Invalid type = ${source.loadingSpan.type}")
                  }
                }
                // The avatar is already painted into the chip, or was not needed, so the request
                // is released to Glide.
                Glide.with(view.applicationContext).clear(future)
                return@map Pair(source.loadingSpan, BitmapDrawable(view.resources, bitmapDrawable))
              }

              // All downloads finish before any replacement; each LoadingSpan's range is read at
              // this point, so edits made to builder in the meantime are respected.
              bitmaps.forEach { bitmap ->
                bitmap.second.let { drawable ->
                  view.addImageSpan(
                    drawable,
                    view.builder.getSpanStart(bitmap.first),
                    view.builder.getSpanEnd(bitmap.first)
                  )
                  // Removing the placeholder stops its loading indicator from drawing over the new
                  // image.
                  view.builder.removeSpan(bitmap.first)
                }
              }
            }.await()
            // Copies the edited builder into the view again, since the first setText kept its own
            // copy.
            view.setText(view.builder, bufferType)
          } catch (e: Exception) {
            // Any failure in the batch is logged with shouldRecord set, and the view keeps the
            // text from the first setText, loading spans included.
            view.logger.logWithError(
              "PelnorelTextView",
              e,
              shouldRecord = true
            )
          }
        }
      }
    }
}
