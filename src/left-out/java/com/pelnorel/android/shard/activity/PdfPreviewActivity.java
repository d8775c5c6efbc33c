/*
 * Shows a chat file's PDF as swipeable pages and lets the user save it. onCreate looks up the
 * file, sets up the toolbar and starts loadPdf on a worker thread. loadPdf fills pdfCache, copies
 * the cached bytes to a temp file, counts the pages with PdfRenderer and posts showPages back
 * through handler. The download menu item first passes a storage permission check. startDownload
 * then either offers a FileExistsDialogFragment or calls download, which runs a PdfDownloadTask.
 */
package com.pelnorel.android.shard.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelnorel.android.shard.CWApplication;
import com.pelnorel.android.shard.cache.DiskCache;
import com.pelnorel.android.shard.fragment.dialog.FileExistsDialogFragment;
import com.pelnorel.android.shard.model.ChatFile;
import com.pelnorel.android.shard.repository.FileRepository;
import com.pelnorel.android.shard.util.FileUtil;
import com.pelnorel.android.shard.util.toast.ToastHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import jp.ecstudio.chatworkandroid.R;

import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable;

public class PdfPreviewActivity extends AppCompatActivity {

  private final static String TAG = PdfPreviewActivity.class.getSimpleName();
  /**
   * Static, so one instance is shared by every PdfPreviewActivity; loadPdf builds its request from
   * previewUri and reads the response stream through it.
   */
  final static com.squareup.a.al httpClient = new com.squareup.a.al();
  /**
   * Bound fields must not be private, because PdfPreviewActivity$$ViewBinder assigns them
   * directly.
   */
  @Bind(R.id.preview_pdf_parent_layout)
  public RelativeLayout mParentLayout;
  @Bind(R.id.pager)
  public ViewPager mViewPager;
  @Bind(R.id.toolbar)
  public Toolbar mToolbar;
  @Bind(R.id.progress_preview)
  public RelativeLayout mProgressLayout;
  @Bind(R.id.preview_progress_bar)
  public ProgressBar mProgressBar;

  private String fileName;
  ChatFile file;
  PdfPageAdapter pagerAdapter;

  DiskCache pdfCache = null;
  String cacheKey = "";

  String previewUri;

  /**
   * Created with the activity on the main thread, so runnables posted from loadPdf's worker thread
   * run where views may be touched.
   */
  Handler handler = new Handler();

  /**
   * The extra keys must match the ones onCreate reads back; FILE_ID falls back to 0 there when the
   * extra is absent.
   */
  public static Intent createIntent(String fileName, String previewUri, long fileId) {
    Intent intent = new Intent(CWApplication.getAppContext(), PdfPreviewActivity.class);
    intent.putExtra("FILE_NAME", fileName);
    intent.putExtra("PREVIEW_URI", previewUri);
    intent.putExtra("FILE_ID", fileId);
    return intent;
  }

  /**
   * Targets Lollipop because loadPdf, started here, uses PdfRenderer, which the platform added at
   * that API level.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pdf_preview);
    ButterKnife.bind(this);

    final Intent intent = getIntent();

    // If no file matches the id, the activity shows an error and finishes before the toolbar, the
    // cache or the worker thread are set up.
    file = FileRepository.getInstance().findById(intent.getLongExtra("FILE_ID", 0));
    fileName = intent.getStringExtra("FILE_NAME");
    previewUri = intent.getStringExtra("PREVIEW_URI");

    if (file == null) {
      ToastHelper.show(getApplicationContext(), R.string.raise_error);
      finish();
    } else {
      mProgressBar.setIndeterminateDrawable(new IndeterminateProgressDrawable(this));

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

      // Set PagerTitleStrip View
      PagerTitleStrip pagerTitleStrip = (PagerTitleStrip) mViewPager.findViewById(R.id.pdf_preview_title_strip);
      // The strip is found through mViewPager, so the layout must nest it inside the pager.
      pagerTitleStrip.setTextSpacing(0);

      // Set PagerTitleStrip text color to CW.Cream
      pagerTitleStrip.setTextColor(getResources().getColor(R.color.pelnorel_cream));

      // Attempt to obtain cached pdf
      pdfCache = new DiskCache(CWApplication.getAppContext(), "PelnoRelPdfCache");
      // Ties the cache entry to the file id: id 42 gives "key_42", so reopening the same file
      // finds the entry already present in loadPdf.
      cacheKey = "key_" + file.id;

      // Network, disk and PdfRenderer work run off the main thread, and the results come back
      // through handler.
      new Thread(() -> loadPdf()).start();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    mToolbar.inflateMenu(R.menu.menu_preview);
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
        // Without the storage permission nothing downloads yet: the request uses code 100, and
        // onRequestPermissionsResult resumes with startDownload once the permission is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
          permissionIsGranted = false;
          ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
        if (permissionIsGranted) {
          startDownload();
        }
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  private void startDownload() {
    // When a same-named file exists, the dialog gets the file id and the type 2 and the activity
    // stays open. Otherwise the download starts and the activity finishes.
    if (FileUtil.fileExists(file.fileName)) {
      FileExistsDialogFragment dialogFragment = FileExistsDialogFragment.newInstance(file.id, 2);
      if (!dialogFragment.isAdded()) {
        dialogFragment.show(getSupportFragmentManager(), TAG);
      }
    } else {
      download(false);
      finish();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    switch (requestCode) {
      case 100: {
        // One permission was requested, so exactly one result is expected. An empty array from a
        // cancelled request counts as a denial and shows the Snackbar.
        if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          startDownload();
        } else {
          Snackbar.make(mParentLayout, R.string.require_storage_permission, Snackbar.LENGTH_LONG).show();
        }
        break;
      }
    }
  }

  public final void download(final boolean doSuffixRename) {
    String fileName = this.fileName;
    if (doSuffixRename) {
      fileName = uniqueFileName(fileName, 1);
    }
    new PdfDownloadTask(this).execute(fileName);
  }

  private String uniqueFileName(final String fileName, final int i) {
    // Inserts " - i" before the last dot: "report.pdf" with i 1 gives "report - 1.pdf". If that
    // name already exists in the public Downloads directory, the method recurses with i 2, so the
    // first free number wins. The name must contain a dot, otherwise lastIndexOf returns -1 and
    // substring throws.
    final String uniqueFileName = fileName.substring(0, fileName.lastIndexOf(".")) + " - " + i + fileName.substring(fileName.lastIndexOf("."), fileName.length());
    final File outFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), uniqueFileName);
    return (outFile.exists() ? uniqueFileName(fileName, i + 1) : uniqueFileName);
  }

  // Fetches the pdf into the cache, copies it to a temp file and counts its pages
  private void loadPdf() {
    // Runs on the worker thread started in onCreate, and fetches the stream on every call, even
    // when the cache already holds the entry.
    com.squareup.a.ao request = new com.squareup.a.ap().a(previewUri).a().b();
    try {
      Context context = CWApplication.getAppContext();
      InputStream stream = httpClient.a(request).a().d().d();
      // The first load stores the stream under cacheKey; later loads close the fetched stream
      // unread and keep the entry that is already cached.
      if (!pdfCache.contains(cacheKey)) {
        pdfCache.put(cacheKey, stream);
      } else {
        stream.close();
      }
      // PdfRenderer needs a file descriptor, so the cached bytes are copied to a fixed "temp" file
      // in the cache directory, which each load overwrites.
      File tempFile = new File(context.getCacheDir(), "temp");
      pdfCache.writeTo(cacheKey, tempFile);
      ParcelFileDescriptor fd = ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY);
      PdfRenderer renderer;
      try {
        // If the bytes are not a readable PDF, the constructor throws. fd is closed and the
        // exception rethrown: an IOException reaches the outer catch, while a RuntimeException
        // leaves the thread.
        renderer = new PdfRenderer(fd);
      } catch (IOException | RuntimeException e) {
        fd.close();
        throw e;
      }
      // Only the page count is kept; the renderer is closed before posting, so showPages receives
      // a plain number.
      int pageCount = renderer.getPageCount();
      renderer.close();
      handler.post(() -> showPages(pageCount));
    } catch (IOException e) {
      // Any IOException from fetching, caching, copying or opening the file ends in this toast.
      // showPages is then never posted, so the progress layout stays visible.
      Context context = CWApplication.getAppContext();
      ToastHelper.show(context, R.string.raise_error);
    }
  }

  private void showPages(int pageCount) {
    pagerAdapter = new PdfPageAdapter(getSupportFragmentManager(), pageCount);
    mViewPager = (ViewPager) findViewById(R.id.pager);
    // Keeps up to three pages on each side of the current one alive in the pager.
    mViewPager.setOffscreenPageLimit(3);
    mViewPager.setAdapter(pagerAdapter);
    mProgressLayout.setVisibility(View.GONE);
    // The download action becomes usable only here, once the pages are in place.
    mToolbar.getMenu().findItem(R.id.action_download).setEnabled(true);
  }

}
