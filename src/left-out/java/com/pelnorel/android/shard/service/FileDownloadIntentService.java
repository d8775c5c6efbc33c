/*
 * Copies the content behind a Uri into the app's external cache, named after the provider's
 * display name, then starts S3UploadIntentService to upload the copy to a room. The fields hold
 * the state of the intent being handled and are overwritten on each call; IntentService handles
 * one intent at a time on its worker thread. A missing Uri or room id, or a failed copy, ends in
 * cleanup. cleanup deletes the cache copy only when deletion was requested.
 */
package com.pelnorel.android.shard.service;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.pelnorel.android.shard.CWApplication;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * {@link IntentService} subclass for handling get get(download file) requests in a service on a
 * separate handler thread.
 */
public class FileDownloadIntentService extends IntentService {
  private static final String TAG = FileDownloadIntentService.class.getSimpleName();

  private Uri uri = null;
  private long roomId = -1;
  private File tempFile = null;
  private boolean deleteSource = false;

  /**
   * Create new intent.
   *
   * @param uri Uri
   * @param roomId Target Room of Upload
   * @return Intent
   */
  public static Intent newIntent(Uri uri, long roomId) {

    Intent intent = new Intent(CWApplication.getAppContext(), FileDownloadIntentService.class);
    intent.putExtra("EXTRA_URI", uri);
    intent.putExtra("EXTRA_ROOM_ID", roomId);
    // Always requests deletion, so the upload service is told to remove the cache copy when it
    // finishes.
    intent.putExtra("EXTRA_DELETE", true);
    return intent;
  }

  public FileDownloadIntentService(String name) {
    super(name);
  }

  public FileDownloadIntentService() {
    this(TAG);
  }

  @Override
  protected void onHandleIntent(Intent intent) {

    // Assumes getExtras() is non-null; an intent without extras throws here. A roomId of -1 is the
    // "not given" default and stops the work.
    this.uri = (Uri) intent.getExtras().get("EXTRA_URI");
    this.roomId = intent.getLongExtra("EXTRA_ROOM_ID", -1);
    this.deleteSource = intent.getBooleanExtra("EXTRA_DELETE", false);

    if (uri == null || roomId == -1) {
      cleanup();
      return;
    }

    if (!copyToCache()) {
      cleanup();
    }
  }

  private boolean copyToCache() {

    boolean ret = false;

    Context ctx = CWApplication.getAppContext();
    ContentResolver contentResolver = ctx.getContentResolver();
    Cursor returnCursor = contentResolver.query(uri, null, null, null, null);
    int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
    if (returnCursor.moveToFirst()) {
      // getName drops any path part, so a display name like "dir/photo.jpg" yields "photo.jpg".
      String displayName = new File(returnCursor.getString(nameIndex)).getName();
      tempFile = new File(ctx.getExternalCacheDir(), displayName);

      InputStream inputStream = null;
      OutputStream outputStream = null;

      try {
        inputStream = ctx.getContentResolver().openInputStream(uri);
        outputStream = new FileOutputStream(tempFile);

        int c;
        // Copies one byte per read call. The streams are closed here on success and again by
        // closeQuietly in finally, which covers the exception path.
        while ((c = inputStream.read()) != -1) {
          outputStream.write(c);
        }
        inputStream.close();
        outputStream.close();
        String mime = contentResolver.getType(uri);
        // A name with no extension gets ".pdf" appended when the provider reports application/pdf,
        // so "report" is uploaded as "report.pdf". Other files without an extension are uploaded
        // under their own name.
        if (displayName.lastIndexOf(".") == -1) {
          if ("application/pdf".equals(mime)) {
            File tmpFile = new File(ctx.getExternalCacheDir(), displayName + ".pdf");
            tempFile.renameTo(tmpFile);
            enqueueUpload(tmpFile);
          } else {
            enqueueUpload(tempFile);
          }
          ret = true;
        } else {
          if (tempFile != null) {
            enqueueUpload(tempFile);
            ret = true;
          }
        }

      } catch (IOException e) {
        e.printStackTrace();
      } finally {
        closeQuietly(inputStream);
        closeQuietly(outputStream);
      }
    }
    returnCursor.close();
    return ret;
  }

  private static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  private void enqueueUpload(File file) {
    if (file != null) {
      // deleteSource is passed on, so the upload service decides whether the file is removed once
      // the upload ends.
      Intent uploadIntent = S3UploadIntentService.newUploadIntent(roomId, file, deleteSource);
      CWApplication.getAppContext().startService(uploadIntent);
    }
  }

  private void cleanup() {
    if (tempFile != null) {
      if (deleteSource) {
        tempFile.delete();
      }
    }
    tempFile = null;
  }

}
