/*
 * Uploads one file per intent to S3 in two asynchronous steps. First, get_s3_post_object returns
 * upload_info for the file. Then a multipart form POST built from it is sent to
 * Constants.S3_UPLOAD_URL. Each intent's file and delete flag travel as locals into the callbacks,
 * while roomId is a field read only before the first request is made. Every failure before the
 * POST ends in finishUpload with success false; the POST's own outcome goes to S3UploadCallback.
 */
package com.pelnorel.android.shard.service;

import android.app.IntentService;
import android.content.Intent;

import com.pelnorel.android.shard.CWApplication;
import com.pelnorel.android.shard.Constants;
import com.pelnorel.android.shard.api.ApiClient;
import com.pelnorel.android.shard.event.UploadFinishedEvent;
import com.pelnorel.android.shard.util.FileUtils;
import com.google.gson.JsonObject;
import com.squareup.a.ac;
import com.squareup.a.ai;
import com.squareup.a.aj;
import com.squareup.a.al;
import com.squareup.a.ao;
import com.squareup.a.ap;
import com.squareup.a.aq;

import d.f_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class S3UploadIntentService extends IntentService {
  static final String TAG = S3UploadIntentService.class.getSimpleName();

  /**
   * A single static client is shared by every upload this class starts.
   */
  private static final al client = new al();

  private long roomId;

  public S3UploadIntentService(String name) { super(name); }
  public S3UploadIntentService() { this(TAG); }

  public static Intent newUploadIntent(long roomId, File file, boolean delete) {
    Intent intent = new Intent(CWApplication.getAppContext(), S3UploadIntentService.class);
    intent.putExtra("ROOM_ID", roomId);
    intent.putExtra("FILE", file);
    intent.putExtra("DELETE", delete);
    return intent;
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    // 0 is both the default and the rejection value, so an intent without ROOM_ID is finished as a
    // failure.
    this.roomId = intent.getLongExtra("ROOM_ID", 0);
    // Locals, not fields: the next queued intent runs before this upload's replies arrive.
    final File file = (File) intent.getSerializableExtra("FILE");
    final boolean deleteAfterUpload = intent.getBooleanExtra("DELETE", false);

    if (this.roomId == 0 || file == null) {
      finishUpload(file, deleteAfterUpload, false);
      return;
    }

    String filename = file.getName();
    // Describes the single file to the API, using the file name as both name and key.
    android.support.v4.g.a_2<String, Object> millible = new android.support.v4.g.a_2<>(3);
    millible.put("size", FileUtils.getSize(file));
    millible.put("name", filename);
    millible.put("key", filename);
    ArrayList<android.support.v4.g.a_2<String, Object>> list = new ArrayList<>(1);
    list.add(millible);

    final android.support.v4.g.a_2<String, Object> params = new android.support.v4.g.a_2<>(2);
    params.put("room_id", roomId);
    params.put("list", list);

    ApiClient.request("get_s3_post_object", params, (success, response) -> {
      if (success) {

        // Only one file was listed in the request, so only the first upload_info entry is read.
        JsonObject s3UploadInfo = response.get("upload_info").getAsJsonArray().get(0).getAsJsonObject();

        // upload info
        final String boundary = String.valueOf(System.currentTimeMillis());
        // The boundary made from the current time must match the one in the Content-Type header
        // set below. The file field comes last, following the S3 POST form rule that fields after
        // the file are ignored.
        final aq body = new aj(boundary)
            .a(aj.e)
            .a(ac.a("Content-Disposition", "form-data; name=\"key\""), aq.a(s3UploadInfo.get("uri").getAsString()))
            .a(ac.a("Content-Disposition", "form-data; name=\"AWSAccessKeyId\""), aq.a(s3UploadInfo.get("accesskey").getAsString()))
            .a(ac.a("Content-Disposition", "form-data; name=\"acl\""), aq.a(s3UploadInfo.get("acl").getAsString()))
            .a(ac.a("Content-Disposition", "form-data; name=\"Content-Disposition\""), aq.a(s3UploadInfo.get("disposition").getAsString()))
            .a(ac.a("Content-Disposition", "form-data; name=\"Content-Type\""), aq.a("application/octet-stream"))
            .a(ac.a("Content-Disposition", "form-data; name=\"success_action_redirect\""), aq.a(s3UploadInfo.get("redirect").getAsString()))
            .a(ac.a("Content-Disposition", "form-data; name=\"x-amz-server-side-encryption\""), aq.a("AES256"))
            .a(ac.a("Content-Disposition", "form-data; name=\"x-amz-security-token\""), aq.a(s3UploadInfo.get("auth_token").getAsString()))
            .a(ac.a("Content-Disposition", "form-data; name=\"policy\""), aq.a(s3UploadInfo.get("policy").getAsString()))
            .a(ac.a("Content-Disposition", "form-data; name=\"signature\""), aq.a(s3UploadInfo.get("signature").getAsString()))
            .a(ac.a("Content-Disposition", "form-data; name=\"file\"; filename=\"" + s3UploadInfo.get("key").getAsString() + "\""),
                aq.a(ai.a("binary/octet-stream"), file))
            .a();

        // get byte size
        f_2 buffer = new f_2();
        // The whole body, file included, is serialized once to learn its length for the
        // Content-Length header, and the file is read again when the request is sent. An
        // IOException here fails the upload.
        long byteSize = 0;
        try {
          body.a(buffer);
          byteSize = buffer.b();
        } catch (IOException e) {
          e.printStackTrace();
          finishUpload(file, deleteAfterUpload, false);
          return;
        } finally {
          buffer.r();
          buffer.close();
        }

        // build requset
        ao request = new ap()
            .a(Constants.S3_UPLOAD_URL)
            .a(body)
            .a("Content-Length", String.valueOf(byteSize))
            .b("Content-Type", "multipart/form-data; boundary=" + boundary)
            .b();

        // Runs asynchronously. The outcome is handled by S3UploadCallback for this service and
        // this upload's file.
        client.a(request).a(new S3UploadCallback(S3UploadIntentService.this, file, deleteAfterUpload));

      } else {
        finishUpload(file, deleteAfterUpload, false);
      }
    });

  }

  /**
   * Deletes the upload's own file only when requested, so one upload cannot delete another's. An
   * UploadFinishedEvent carries the outcome.
   */
  final void finishUpload(File file, boolean deleteAfterUpload, boolean success) {
    if (file != null && deleteAfterUpload) {
      file.delete();
    }
    a.a.a.c_2.a().e(new UploadFinishedEvent(success));
  }

}
