/*
 * Lets the user search contacts by a typed term, shows the results in a list fragment, and sends
 * or cancels a contact request for a chosen result. A search disables the search button and the
 * pending-requests menu item until the SearchResultEvent handler re-enables them. Choosing a
 * contact opens ContactRequestDialog tagged with request code 0 (send) or 1 (cancel), and
 * onActivityResult turns a confirmed choice into an ApiClient call whose outcome the
 * ContactRequestEvent and ContactCancelEvent handlers show. A menu item switches the list between
 * search results and locally stored pending requests.
 */
package com.pelnorel.android.shard.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnorel.android.shard.CWApplication;
import com.pelnorel.android.shard.api.ApiClient;
import com.pelnorel.android.shard.event.ContactCancelEvent;
import com.pelnorel.android.shard.event.ContactRequestEvent;
import com.pelnorel.android.shard.event.SearchResultEvent;
import com.pelnorel.android.shard.fragment.ContactSearchListFragment;
import com.pelnorel.android.shard.fragment.ContactSelectionListener;
import com.pelnorel.android.shard.fragment.dialog.ProgressDialogFragment2;
import com.pelnorel.android.shard.model.ContactCancelCallback;
import com.pelnorel.android.shard.model.ContactRequestArgs;
import com.pelnorel.android.shard.model.ContactSearch;
import com.pelnorel.android.shard.util.Analytics;
import com.pelnorel.android.shard.util.toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import jp.ecstudio.chatworkandroid.R;

/**
 * 連絡先追加
 */
public class ContactAddActivity extends AppCompatActivity implements ContactSelectionListener {

    private static final String TAG = ContactAddActivity.class.getSimpleName();

    static public Intent createIntent() {
        return new Intent(CWApplication.getAppContext(), ContactAddActivity.class);
    }

    /**
     * ローディングダイアログ
     */
    private ProgressDialogFragment2 progressDialog;

    /**
     * Last successful search results. It starts empty, so leaving pending mode before any search
     * shows an empty list, and a successful request removes the contact from it.
     */
    private List<ContactSearch> searchResults;

    private ContactSearchListFragment searchListFragment;

    /**
     * Set in onContactSelected and read in onActivityResult, so the API call always targets the
     * most recently chosen contact.
     */
    private ContactSearch selectedContact;

    @Bind(R.id.contact_add_search)
    EditText mSearchTerm;

    @Bind(R.id.contact_add_button)
    Button mSearchButton;

    /**
     * True while the list shows ContactSearch.findAll() instead of searchResults, and the menu
     * item's title then names the other view.
     */
    private boolean pendingRequestMode;

    /**
     * Assigned only in onCreateOptionsMenu; searchContact and the SearchResultEvent handler call
     * it directly, so they require the options menu to exist.
     */
    private MenuItem pendingRequestItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_add);
        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.contact_add);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Created once and reused; the isAdded checks keep it from being shown twice or dismissed
        // when not showing.
        progressDialog = ProgressDialogFragment2.newInstance(getString(R.string.searching), true);
        searchResults = new ArrayList<>(0);
        // The cast requires the fragment under contact_add_search_list to be a
        // ContactSearchListFragment.
        searchListFragment = (ContactSearchListFragment)getSupportFragmentManager().a(R.id.contact_add_search_list);

        mSearchTerm.setOnKeyListener(searchKeyListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        com.google.android.gms.analytics.v t = Analytics.getTracker();
        t.a("Contact Add");
        t.a(new com.google.android.gms.analytics.p().a());
    }

    @Override
    protected void onResume() {
        super.onResume();
        a.a.a.c_2.a().a(this);
    }

    @Override
    protected void onPause() {
        a.a.a.c_2.a().d(this);
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The contact is copied to a local so the callback keeps the contact selected now. Code 0
        // sends ContactRequestArgs under key "a", code 1 cancels by account id under "aid", and
        // any other code or a non-OK result does nothing.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            ContactSearch contact = selectedContact;
            android.support.v4.g.a_2<String, Object> params = new android.support.v4.g.a_2<>(1);
            params.put("a", new ContactRequestArgs(contact));
            ApiClient.request("request_contact", params,
                    (response, error) -> ContactSearch.onRequestContactResponse(contact, response, error));
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            ContactSearch contact = selectedContact;
            android.support.v4.g.a_2<String, Object> params = new android.support.v4.g.a_2<>(1);
            params.put("aid", String.valueOf(contact._id));
            ApiClient.request("cancel_contact_request", params, new ContactCancelCallback(contact));
        }
    }

    /**
     * The dialog is dismissed and both controls are re-enabled whether or not the search
     * succeeded. The failure toast formats search_not_found with the field's current untrimmed
     * text, not the value that was searched.
     */
    public void onEventMainThread(SearchResultEvent event) {
        if (progressDialog.isAdded()) {
            progressDialog.dismiss();
        }
        pendingRequestItem.setEnabled(true);
        mSearchButton.setEnabled(true);
        if (event.isSuccess()) {
            searchResults = event.contacts;
            searchListFragment.showContacts(searchResults);
        } else {
            String message = String.format(getResources().getString(R.string.search_not_found), mSearchTerm.getText().toString());
            ToastHelper.show(getApplicationContext(), message);
        }
    }

    public void onEventMainThread(ContactRequestEvent event) {
        Context context = getApplicationContext();
        if (event.isSuccess()) {
            // The account id string is parsed with Long.valueOf, and removal from searchResults
            // and from the adapter matches by equals against the object findById returns.
            ContactSearch search = ContactSearch.findById(Long.valueOf(event.accountId));
            searchResults.remove(search);
            searchListFragment.adapter.remove(search);
            searchListFragment.adapter.notifyDataSetChanged();
            ToastHelper.show(context, R.string.send_contact_request);
        } else {
            String message = event.message;
            // A null or empty server message falls back to the generic raise_error text.
            if (TextUtils.isEmpty(message)) {
                message = context.getString(R.string.raise_error);
            }
            ToastHelper.show(context, message);
        }
    }

    public void onEventMainThread(ContactCancelEvent event) {
        // Only a success while pending requests are shown refreshes the list from findAll;
        // otherwise the event is ignored.
        if (event.isSuccess()) {
            if (pendingRequestMode) {
                List<ContactSearch> pendingRequests = ContactSearch.findAll();
                searchListFragment.showContacts(pendingRequests);
                Toast.makeText(getApplicationContext(), R.string.contact_request_canceled, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.contact_add_button)
    public void searchContact() {
        // Trimmed before the check, so input of only spaces counts as empty and shows input_empty.
        String value = mSearchTerm.getText().toString().trim();
        if (value.isEmpty()) {
            Toast.makeText(getApplicationContext(), R.string.input_empty, Toast.LENGTH_SHORT).show();
        } else {
            if (!progressDialog.isAdded()) {
                progressDialog.show(getSupportFragmentManager(), TAG);
            }
            ContactSearch.search(value);
            // Each search leaves pending mode, resetting the title and flag, and disables both
            // controls until the SearchResultEvent handler runs.
            pendingRequestItem.setTitle(R.string.contact_request_sent);
            pendingRequestMode = false;
            pendingRequestItem.setEnabled(false);
            mSearchButton.setEnabled(false);
            // ソフトウェアキーボードを閉じる
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(mSearchTerm.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public final void onContactSelected(ContactSearch contact) {
        // The CANCEL argument and the request code both follow contact.requested: a contact with
        // requested true gets CANCEL true and code 1, so onActivityResult cancels; otherwise it
        // gets false and code 0 and sends a request.
        Bundle args = new Bundle();
        args.putString("NAME", contact.name);
        args.putBoolean("CANCEL", contact.requested);
        selectedContact = contact;
        final ContactRequestDialog requestDialog = new ContactRequestDialog();
        requestDialog.setArguments(args);
        if (contact.requested) {
            requestDialog.setTargetFragment(null, 1);
        } else {
            requestDialog.setTargetFragment(null, 0);
        }
        if (!requestDialog.isAdded()) {
            requestDialog.show(getSupportFragmentManager(), TAG);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.contact_add, menu);
        // Kept so that searching, search results and the toggle can change this item's title and
        // enabled state.
        pendingRequestItem = menu.findItem(R.id.action_open_pending_contact_add_request);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_open_pending_contact_add_request:
                // In pending mode this returns to the stored searchResults. Otherwise it shows
                // findAll's results, or, when there are none, shows a toast and stays on the
                // current list.
                if (pendingRequestMode) {
                    searchListFragment.showContacts(searchResults);
                    pendingRequestItem.setTitle(R.string.contact_request_sent);
                    pendingRequestMode = false;
                } else {
                    List<ContactSearch> pendingRequests = ContactSearch.findAll();
                    if (pendingRequests.size() == 0) {
                        Toast.makeText(getApplicationContext(), R.string.contact_request_not_sent, Toast.LENGTH_SHORT).show();
                    } else {
                        searchListFragment.showContacts(pendingRequests);
                        pendingRequestItem.setTitle(R.string.search_results);
                        pendingRequestMode = true;
                    }
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    // Enterキー押下で検索する
    private View.OnKeyListener searchKeyListener = (view, keyCode, event) -> {
        // Only the key-down half of Enter triggers a search, so one press searches once, and
        // returning true consumes that key-down.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            searchContact();
            return true;
        }
        return false;
    };
}
