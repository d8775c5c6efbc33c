/*
 * Hosts a WebView whose page scripts call back into this fragment through the JavaScript interface
 * named App. onCreate reads the current account and the font size setting, and onCreateView builds
 * and configures the WebView. The pause, resume and destroy callbacks pause, resume and tear down
 * the WebView in step with the fragment. Page callbacks arrive off the UI thread, so work that
 * touches views is posted to the WebView or to the activity's UI thread. viewCreated limits
 * getWebView, loadUrl and loadFile to the span between onCreateView and onDestroyView.
 */
package com.pelnorel.android.shard.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pelnorel.android.shard.CWApplication;
import com.pelnorel.android.shard.activity.ContactProfileActivity;
import com.pelnorel.android.shard.event.OpenRoomEvent;
import com.pelnorel.android.shard.fragment.base.BaseFragment;
import com.pelnorel.android.shard.helper.ActionBuilder;
import com.pelnorel.android.shard.helper.AppInitializer;
import com.pelnorel.android.shard.manager.AccountStore;
import com.pelnorel.android.shard.model.RoomInfo;
import com.pelnorel.android.shard.model.Session;
import com.pelnorel.android.shard.repository.RoomRepository;
import com.pelnorel.android.shard.util.ChatNavigator;
import com.pelnorel.android.shard.util.NetworkUtil;
import com.pelnorel.android.shard.util.ToastHelper;

import de.greenrobot.event.EventBus;

import jp.ecstudio.chatworkandroid.R;

import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable;

public class CWWebViewFragment extends BaseFragment {
    private static final String TAG = CWWebViewFragment.class.getSimpleName();
    private String className;

    protected long currentUserId;
    protected AppInitializer fontSizeHelper;
    private View rootView;
    WebView webView;
    /**
     * True from the end of onCreateView until onDestroyView. While it is false, getWebView returns
     * null and loadUrl and loadFile do nothing.
     */
    private boolean viewCreated;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // register event
        EventBus.getDefault().b(this);

        // get application env
        Context appContext = CWApplication.getAppContext();
        this.currentUserId = Session.getAccountId();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);

        // font size setting
        String fontSize = sharedPreferences.getString("prefs_font_size", "1");
        this.fontSizeHelper = new AppInitializer(appContext, fontSize);

        this.className = this.getClass().getSimpleName();
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onDestroyView keeps the WebView. So when onCreateView runs again on the same instance,
        // it first destroys the old WebView before looking up the new one.
        if (this.webView != null) {
            this.webView.destroy();
        }

        this.rootView = inflater.inflate(R.layout.fragment_webview, null);

        this.webView = ButterKnife.findById(this.rootView, R.id.webview);

        WebSettings ws = this.webView.getSettings();
        // JavaScript must be enabled for the page to reach the App interface added below.
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);

        // setAllowUniversalAccessFromFileURLs exists only from API 16, and
        // setAcceptThirdPartyCookies below exists only from API 21, hence the version checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }

        this.webView.setBackgroundColor(ContextCompat.getColor(this.getActivity(), android.R.color.white));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(this.webView, true);
        }
        // On API 17 and later, page scripts can call only this fragment's methods marked
        // @JavascriptInterface. Those calls run on a WebView background thread, not the UI thread.
        this.webView.addJavascriptInterface(this, "App");

        this.viewCreated = true;

        return this.rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The init layout is shown only on a fresh start; on restore it keeps the visibility it
        // was inflated with.
        if (savedInstanceState == null) {
            this.showInitLayout();
        }

        ProgressBar bar = ButterKnife.findById(this.rootView, R.id.webview_progress_bar);
        bar.setIndeterminateDrawable(new IndeterminateProgressDrawable(this.getActivity()));
    }

    @Override
    public void onPause() {
        super.onPause();

        // pauseTimers is process-wide and pauses the timers of every WebView in the app;
        // resumeTimers in onResume undoes it.
        this.webView.onPause();
        this.webView.pauseTimers();

        // unregister event
        EventBus.getDefault().d(this);
    }

    @Override
    public void onResume() {
        this.webView.onResume();
        this.webView.resumeTimers();

        super.onResume();

        // register event
        if (!EventBus.getDefault().c(this)) {
            EventBus.getDefault().b(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so load requests made during teardown are ignored. The WebView
        // itself lives until onDestroy.
        this.viewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Loading is stopped and both clients are detached before destroy. Nulling the field lets
        // the null checks in loadUrl and loadFile skip the WebView afterwards.
        if (this.webView != null) {
            // stop loading
            this.webView.stopLoading();

            // detach the clients
            this.webView.setWebChromeClient(null);
            this.webView.setWebViewClient(null);

            this.unregisterForContextMenu(this.webView);

            // now destroy the web view
            this.webView.destroy();
            this.webView = null;
        }

        super.onDestroy();
    }

    /**
     * Both visibility helpers look up their view in rootView, so they work only after onCreateView
     * has run.
     */
    public final void showInitLayout() {
        RelativeLayout initLayout = ButterKnife.findById(this.rootView, R.id.init_layout);
        initLayout.setVisibility(View.VISIBLE);
    }

    public final void hideInitLayout() {
        RelativeLayout initLayout = ButterKnife.findById(this.rootView, R.id.init_layout);
        initLayout.setVisibility(View.GONE);
    }

    /**
     * Example: pageType 1 builds an action URL for renderTasks and loads it. A pageType other than
     * 0, 1 or 2 injects nothing, but a PageLoadedEvent with that pageType is still handed to the
     * bus.
     */
    @JavascriptInterface
    public void loaded(int pageType) {
        String jsToBeExecute = null;
        if (pageType == 0) {
            jsToBeExecute = "renderTimeline";
        } else if (pageType == 1) {
            jsToBeExecute = "renderTasks";
        } else if (pageType == 2) {
            jsToBeExecute = "renderDescription";
        }

        if (!TextUtils.isEmpty(jsToBeExecute)) {
            String url = new ActionBuilder().setFunction(jsToBeExecute).build();
            // loadUrl posts to the WebView, which is needed because this callback arrives off the
            // UI thread.
            this.loadUrl(url);
        }
        EventBus.getDefault().e(new PageLoadedEvent(pageType));
    }

    @JavascriptInterface
    public void tapPreview(String urlString, String roomId, String accountId) {
        // Only http, https and tel links are handled; other schemes are ignored. A web link with a
        // roomId opens that room, unless the download-prohibit preference is set or the device is
        // offline; each of those cases shows a toast instead. A web link without a roomId, or a
        // tel link, goes to an ACTION_VIEW activity.
        final Uri uri = Uri.parse(urlString);
        String scheme = uri.getScheme();
        boolean isLimited = CWApplication.getPrefsManager().getBoolean("IS_PROHIBIT_DOWNLOAD_FILE", false);

        if ("http".equals(scheme) || "https".equals(scheme)) {
            if (!TextUtils.isEmpty(roomId)) {
                if (isLimited) {
                    ToastHelper.INSTANCE.show(this.getActivity().getApplicationContext(), R.string.raise_error);
                } else {
                    Context appContext = this.getActivity().getApplicationContext();
                    if (!NetworkUtil.isConnected(appContext)) {
                        ToastHelper.INSTANCE.show(appContext, R.string.connection_offline);
                        return;
                    }

                    // If no fragment has this tag, the room is opened through an OpenRoomEvent.
                    // Otherwise the room is looked up by its id and opened through ChatNavigator.
                    FileListFragment fragment = (FileListFragment) this.getActivity()
                            .getSupportFragmentManager()
                            .findFragmentByTag("android:switcher:2131624116:2");
                    if (fragment == null) {
                        // roomId must be decimal text here, because Long.valueOf throws
                        // NumberFormatException otherwise.
                        EventBus.getDefault().e(new OpenRoomEvent(Long.valueOf(roomId)));
                    } else {
                        RoomInfo room = RoomRepository.getInstance().find(roomId);
                        ChatNavigator.open(room.title, String.valueOf(room.id), room.url);
                    }
                }
            } else {
                this.startActivity(new Intent("android.intent.action.VIEW", uri));
            }
        } else if ("tel".equals(scheme)) {
            this.startActivity(new Intent("android.intent.action.VIEW", uri));
        }
    }

    @JavascriptInterface
    public void tapLink(String url, String type) {
        Context appContext = getActivity().getApplicationContext();
        if (!NetworkUtil.isConnected(appContext)) {
            ToastHelper.INSTANCE.show(appContext, R.string.connection_offline);
        } else {
            // Link handling is moved onto the UI thread because this callback runs on the
            // WebView's own thread.
            this.getActivity().runOnUiThread(new TapLinkRunnable(this, url, appContext, type));
        }
    }

    @JavascriptInterface
    public void tapAvatar(String accId) {
        // accId must parse as a long. The profile opens only when the account found for it is not
        // flagged isMe.
        long userId = Long.parseLong(accId);
        if (!AccountStore.find(userId).isMe) {
            startActivity(ContactProfileActivity.createIntent(userId));
        }
    }

    public final WebView getWebView() {
        return this.viewCreated ? this.webView : null;
    }

    public final void loadFile(final String filePath) {
        if (this.viewCreated && !TextUtils.isEmpty(filePath) && this.webView != null) {
            this.webView.post(() -> this.webView.loadUrl("file://" + filePath));
        }
    }

    public final void loadUrl(final String url) {
        // A null or empty url is ignored, as is any call outside the viewCreated window or after
        // onDestroy.
        if (this.viewCreated && !TextUtils.isEmpty(url) && this.webView != null) {
            this.webView.post(() -> this.webView.loadUrl(url));
        }
    }

    public final void setProgressVisible(boolean visible) {
        ((RelativeLayout) ButterKnife.findById(this.rootView, R.id.progress_loading))
                .setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
