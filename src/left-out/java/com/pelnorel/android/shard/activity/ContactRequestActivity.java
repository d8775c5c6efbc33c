/*
 * Hosts ContactRequestFragment for incoming contact requests and hands its outcome back when
 * closing. finish always sets RESULT_OK with the fragment's responded flag as IS_UPDATE and its
 * success flag as IS_ACCEPT. The Up button and the Back key both go through finish, so either way
 * the caller receives these flags.
 */
package com.pelnorel.android.shard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.pelnorel.android.shard.CWApplication;
import com.pelnorel.android.shard.fragment.ContactRequestFragment;
import com.pelnorel.android.shard.util.Analytics;

import jp.ecstudio.chatworkandroid.R;

/**
 * 連絡先リクエスト
 */
public class ContactRequestActivity extends AppCompatActivity {

    /**
     * インスタンスを取得する
     *
     * @return Intent
     */
    static public Intent createIntent() {
        return new Intent(CWApplication.getAppContext(), ContactRequestActivity.class);
    }

    private ContactRequestFragment requestFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_request);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.contact_requests_incoming);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // finish reads this fragment's fields, so the layout must contain a ContactRequestFragment
        // under fragment_contact_request.
        requestFragment = (ContactRequestFragment)getSupportFragmentManager().a(R.id.fragment_contact_request);
    }

    @Override
    protected void onStart() {
        super.onStart();
        com.google.android.gms.analytics.v t = Analytics.getTracker();
        t.a("Contact Request");
        t.a(new com.google.android.gms.analytics.p().a());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through finish so the result extras get set; other keys get
        // the default handling.
        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("IS_UPDATE", requestFragment.responded);
        data.putExtra("IS_ACCEPT", requestFragment.success);
        // The result code is always RESULT_OK, so a caller learns whether anything changed only
        // from IS_UPDATE and IS_ACCEPT.
        setResult(RESULT_OK, data);
        super.finish();
    }

}
