/*
 * GIF-capable image view that hands zoom, pan, scale type and click handling to a
 * PhotoViewAttacher and keeps the base view's own scale type at MATRIX. Each image or frame change
 * asks the attacher to update. Before the attacher exists, getters return null and setters are
 * dropped, except setScaleType, which stores its value for init to replay.
 */
package com.pelnorel.android.shard.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.github.chrisbanes.photoview.PhotoViewAttacher
import pl.droidsonroids.gif.GifImageView

class GifPhotoView(context: Context, attrs: AttributeSet?) :
  GifImageView(context, attrs, 0) {

  // Null while the super constructor runs, so every access is null-checked
  internal val photoViewAttacher: PhotoViewAttacher? = PhotoViewAttacher(this)
  /**
   * Holds a scale type requested while the base constructor runs; it stays uninitialized if none
   * is requested.
   */
  private lateinit var pendingScaleType: ImageView.ScaleType

  init {
    // Calls super to force MATRIX on the view itself, bypassing the override that forwards to the
    // attacher.
    super.setScaleType(ImageView.ScaleType.MATRIX)
    if (this::pendingScaleType.isInitialized) {
      setScaleType(pendingScaleType)
    }
  }

  fun getAttacher(): PhotoViewAttacher? {
    return photoViewAttacher
  }

  fun getDisplayRect(): RectF? {
    return photoViewAttacher?.getDisplayRect()
  }

  override fun getImageMatrix(): Matrix? {
    return photoViewAttacher?.getImageMatrix()
  }

  fun getMaximumScale(): Float? {
    return photoViewAttacher?.maximumScale
  }

  fun getMediumScale(): Float? {
    return photoViewAttacher?.mediumScale
  }

  fun getMinimumScale(): Float? {
    return photoViewAttacher?.minimumScale
  }

  fun getScale(): Float? {
    return photoViewAttacher?.scale
  }

  override fun getScaleType(): ImageView.ScaleType? {
    return photoViewAttacher?.getScaleType()
  }

  /**
   * A null listener is ignored, so passing null cannot clear one that was set before.
   */
  override fun setOnClickListener(l: View.OnClickListener?) {
    if (l != null) {
      photoViewAttacher?.setOnClickListener(l)
    }
  }

  override fun setOnLongClickListener(l: View.OnLongClickListener?) {
    if (l != null) {
      photoViewAttacher?.setOnLongClickListener(l)
    }
  }

  override fun setScaleType(scaleType: ImageView.ScaleType?) {
    if (scaleType != null) {
      // Null only during base construction; afterwards the attacher owns the scale type.
      if (photoViewAttacher == null) {
        pendingScaleType = scaleType
      } else {
        photoViewAttacher.scaleType = scaleType
      }
    }
  }


  fun setZoomable(zoomable: Boolean) {
    if (photoViewAttacher != null) {
      photoViewAttacher.setZoomable(zoomable)
    }
  }

  //
  // Properties
  //
  fun setMaximumScale(maximumScale: Float) {
    photoViewAttacher?.setMaximumScale(maximumScale)
  }

  fun setMediumScale(mediumScale: Float) {
    photoViewAttacher?.setMediumScale(mediumScale)
  }

  fun setMinimumScale(minimumScale: Float) {
    photoViewAttacher?.setMinimumScale(minimumScale)
  }

  fun setScale(scale: Float) {
    photoViewAttacher?.apply {
      // Zooms without animation around half of the view's right and bottom coordinates, e.g. right
      // 800 and bottom 600 give the focus point (400, 300).
      setScale(scale, (right / 2).toFloat(), (bottom / 2).toFloat(), false)
    }
  }

  override fun setFrame(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ): Boolean {
    val changed = super.setFrame(left, top, right, bottom)
    // The attacher is updated only when the frame actually changed.
    if (changed) {
      photoViewAttacher?.update()
    }

    return changed
  }

  override fun setImageDrawable(drawable: Drawable?) {
    super.setImageDrawable(drawable)
    photoViewAttacher?.update()
  }

  override fun setImageResource(resId: Int) {
    super.setImageResource(resId)
    photoViewAttacher?.update()
  }

  override fun setImageURI(uri: Uri?) {
    super.setImageURI(uri)
    photoViewAttacher?.update()
  }
}
