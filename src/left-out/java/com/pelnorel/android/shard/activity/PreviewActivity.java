/*
 * Hosts an image or media preview fragment for a chat file and lets the user download that file.
 * onCreate rejects a missing file, a missing room or an unknown type, and otherwise adds the
 * matching fragment. The toolbar's download action checks the storage permission and then calls
 * download. download either shows FileExistsDialogFragment or hands the work to the image fragment
 * or to the ChatFile, then finishes the activity.
 */
package com.pelnorel.android.shard.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelnorel.android.shard.CWApplication;
import com.pelnorel.android.shard.data.RoomRepository;
import com.pelnorel.android.shard.fragment.ImagePreviewFragment;
import com.pelnorel.android.shard.fragment.MediaPreviewFragment;
import com.pelnorel.android.shard.fragment.dialog.FileExistsDialogFragment;
import com.pelnorel.android.shard.model.ChatFile;
import com.pelnorel.android.domain.model.Room;
import com.pelnorel.android.shard.repository.FileRepository;
import com.pelnorel.android.shard.util.FileUtil;
import com.pelnorel.android.shard.util.toast.ToastHelper;

import jp.ecstudio.chatworkandroid.R;

public class PreviewActivity extends AppCompatActivity {

  private static final String TAG = PreviewActivity.class.getSimpleName();

  // 0 = image, 1 = media
  private int previewType = -1;

  /**
   * Set in onCreate and relied on by download; onCreate finishes the activity when no file
   * matches.
   */
  private ChatFile file;

  @Bind(R.id.preview_parent_layout)
  public RelativeLayout mParentLayout;
  @Bind(R.id.toolbar)
  public Toolbar mToolbar;

  /**
   * Any type other than 0 or 1 makes onCreate show an error and finish.
   */
  public static Intent createIntent(final int type, final long fileId, final String url) {
    final Intent intent = new Intent(CWApplication.getAppContext(), PreviewActivity.class);
    intent.putExtra("PREVIEW_TYPE", type);
    intent.putExtra("FILE_ID", fileId);
    intent.putExtra("PREVIEW_URI", url);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_preview);
    ButterKnife.bind(this);

    final Context context = getApplicationContext();
    final Intent intent = getIntent();

    long fileId = intent.getLongExtra("FILE_ID", 0);
    file = FileRepository.getInstance().findById(fileId);
    // 0 is what getLongExtra returns when the extra is absent, so that id counts as missing
    // whatever findById returned.
    if (fileId == 0 || file == null) {
      ToastHelper.show(context, R.string.raise_error);
      finish();
      return;
    }

    final String fileName = file.fileName;
    final String previewUri = intent.getStringExtra("PREVIEW_URI");
    // This is -1 when the extra is absent, and the fragment selection below rejects that value.
    previewType = intent.getIntExtra("PREVIEW_TYPE", -1);

    // Get room info
    final Room room = RoomRepository.getRoom(file.roomId);

    // If the room info doesn't exist, close the preview
    if (room == null) {
      ToastHelper.show(context, R.string.chat_information_failed_obtain);
      finish();
      return;
    }

    setSupportActionBar(mToolbar);

    // Set Back Button
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setDisplayShowTitleEnabled(true);
      actionBar.setHomeButtonEnabled(true);
    }

    setTitle(fileName);

    // After recreation the fragment manager restores the earlier fragment, so a new one is added
    // only on first creation, and the type is validated only in that case.
    if (savedInstanceState == null) {
      Fragment previewFragment;
      String fragmentTag;
      if (previewType == 0) {
        // The room name from the lookup above is passed only to the image fragment.
        previewFragment = ImagePreviewFragment.newInstance(fileName, fileId, previewUri, room.name);
        fragmentTag = "ImagePreview";

      } else if (previewType == 1) {
        previewFragment = MediaPreviewFragment.newInstance(fileName, previewUri);
        fragmentTag = "MediaPreview";

      } else {
        ToastHelper.show(context, R.string.raise_error);
        finish();
        return;
      }

      // The tag is how onCreateOptionsMenu and download find the image fragment later.
      getSupportFragmentManager()
          .beginTransaction()
          .replace(R.id.fragment_container, previewFragment, fragmentTag)
          .commit();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    mToolbar.inflateMenu(R.menu.menu_preview);
    MenuItem downloadBtn = mToolbar.getMenu().findItem(R.id.action_download);

    // Media downloads are enabled at once. For images, the action is enabled only when the
    // fragment's cache already contains its cacheKey, which needs the fragment to be findable
    // under "ImagePreview" by the time the menu is created.
    if (previewType == 1) {
      downloadBtn.setEnabled(true);
    } else if (previewType == 0) {
      ImagePreviewFragment fragment = (ImagePreviewFragment) getSupportFragmentManager().findFragmentByTag("ImagePreview");
      if (fragment.cache.contains(fragment.cacheKey)) {
        downloadBtn.setEnabled(true);
      }
    }
    return true;
  }

  @Override
  public boolean onPrepareOptionsMenu(final Menu menu) {
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        result = true;
        break;
      case R.id.action_download:
        boolean permissionIsGranted = true;
        // A missing permission triggers a request with code 100 and no download for now;
        // onRequestPermissionsResult takes it from there.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
          permissionIsGranted = false;
          ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
        if (permissionIsGranted) {
          download();
        }
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  private void download() {
    // When a same-named file is present, the dialog gets the file id and previewType and the
    // activity stays open. Otherwise the download starts and the activity closes.
    if (FileUtil.fileExists(file.fileName)) {
      FileExistsDialogFragment.newInstance(file.id, previewType).show(getSupportFragmentManager(), TAG);
    } else {
      // Images go through the ImagePreviewFragment with false passed in; any other type calls
      // ChatFile.download.
      if (previewType == 0) {
        final ImagePreviewFragment fragment = (ImagePreviewFragment) getSupportFragmentManager().findFragmentByTag("ImagePreview");
        fragment.download(false);
      } else {
        file.download();
      }
      finish();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    switch (requestCode) {
      // After a grant, the download follows the same path as in onOptionsItemSelected.
      case 100:
        // Exactly one result is expected for the single permission. An empty array from a
        // cancelled request is treated as a denial and shows the Snackbar on mParentLayout.
        if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          download();
        } else {
          Snackbar.make(mParentLayout, R.string.require_storage_permission, Snackbar.LENGTH_LONG).show();
        }
        break;
    }
  }

}
