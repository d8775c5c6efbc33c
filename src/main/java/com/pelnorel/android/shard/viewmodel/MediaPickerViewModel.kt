/*
 * Queries the device media store on the injected dispatcher for either images or videos and turns
 * each usable row into a parcelable SelectedMedia holding id, display name and a location string.
 * On Android Q and later that location is a content URI built from the row id; on older versions
 * it is the file path from the DATA column. Set showImages before calling load, since it picks the
 * collection only at query time. Results come back newest first.
 */
package com.pelnorel.android.shard.viewmodel

import android.app.Application
import android.content.ContentUris
import android.content.Context
import android.os.Build
import android.os.CancellationSignal
import android.os.OperationCanceledException
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import com.pelnorel.android.core.ext.isAndroidQOrLater
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MediaPickerViewModel(
  application: Application,
  private val dispatcher: CoroutineDispatcher
) : AndroidViewModel(application) {

  private val appContext: Context by lazy { getApplication<Application>().applicationContext }

  var limit: Int = DefaultMediaPickerLimit
  var showImages: Boolean = true
  val selectedItems = ArrayList<SelectedMedia>()

  suspend fun load(): List<SelectedMedia> {
    return withContext(dispatcher) {
      // From Q on, the DATA column is not requested because the location is built from the id;
      // before Q, index 2 below depends on it being present.
      val projections = if (isAndroidQOrLater()) {
        arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME)
      } else {
        arrayOf(
          MediaStore.MediaColumns._ID,
          MediaStore.MediaColumns.DISPLAY_NAME,
          MediaStore.MediaColumns.DATA
        )
      }
      val selectUri = if (showImages) {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
      } else {
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
      }
      val cursor = try {
        appContext.contentResolver.query(
          selectUri,
          projections,
          null,
          null,
          MediaStore.Images.Media.DATE_ADDED,
          CancellationSignal()
        )
      } catch (cause: Exception) {
        // A platform cancellation is rethrown as the androidx OperationCanceledException, and any
        // other error propagates unchanged.
        throw if (cause is OperationCanceledException) {
          @Suppress("DEPRECATION")
          androidx.core.os.OperationCanceledException()
        } else {
          cause
        }
      }

      cursor?.use {
        val results = mutableListOf<SelectedMedia>()

        // Rows are sorted by date added, so walk backwards to list the newest first
        if (it.moveToLast()) {
          do {
            // Indices 0 and 1 are _ID and DISPLAY_NAME in both projections, so these lookups hold
            // on every API level.
            val idIndex = it.getColumnIndexOrThrow(projections[0])
            val id = if (it.isNull(idIndex)) null else it.getLong(idIndex)

            val nameIndex = it.getColumnIndexOrThrow(projections[1])
            val name = (if (it.isNull(nameIndex)) null else it.getString(nameIndex)).orEmpty()

            // True only when the id is non-null and the name is non-blank, so id 42 with an empty
            // name is skipped.
            if (id?.let { name.isNotBlank() } == true) {
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Scoped storage: use the content URI instead of a file path
                val contentUri = ContentUris.withAppendedId(selectUri, id)

                // For example, id 42 gives the collection URI with "/42" appended.
                results.add(SelectedMedia(id, name, contentUri.toString()))
              } else {
                val dataIndex = it.getColumnIndexOrThrow(projections[2])
                val path = it.getString(dataIndex).orEmpty()

                // Rows whose path is blank or whose file no longer exists on disk are dropped.
                if (path.isNotBlank() && File(path).exists()) {
                  results.add(SelectedMedia(id, name, path))
                }
              }
            }
          } while (it.moveToPrevious())
        }

        return@withContext results
      }

      // Reached only when the query returned a null cursor.
      emptyList()
    }
  }

  class SelectedMedia(
    val id: Long,
    val name: String,
    val path: String
  ) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeLong(id)
      out.writeString(name)
      out.writeString(path)
    }

    override fun equals(other: Any?): Boolean {
      // Equality uses the id and the exact runtime class and ignores name and path. Two entries
      // with id 7 but different paths are therefore equal, and hashCode agrees with this.
      return other != null && other::class.java == this::class.java && id == (other as SelectedMedia).id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "SelectedMedia(id=$id, name='$name', path='$path')"

    companion object {

      @JvmField
      val CREATOR = object : Parcelable.Creator<SelectedMedia> {

        override fun createFromParcel(parcel: Parcel): SelectedMedia {
          // Reads back in the order writeToParcel writes: a long, then name, then path.
          return SelectedMedia(parcel.readLong(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SelectedMedia?> = arrayOfNulls(size)
      }
    }
  }

  companion object {
    private const val DefaultMediaPickerLimit = 5
  }
}
