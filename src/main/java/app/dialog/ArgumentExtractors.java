/*
 * Static wrappers over the class-typed Bundle and Intent getters, the BoringLayout helpers and
 * OnBackInvokedDispatcher registration, which all need API 33 or later, so callers must check the
 * SDK level first. Each getter reads one fixed key and returns null when that key is missing.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Messenger;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.dispatch.BackCallbackDispatcher;

import com.pelnorel.android.domain.contact.request.ContactRequest;
import com.pelnorel.android.domain.contact.search.ContactSearch;
import com.pelnorel.android.domain.contact.search.ContactSearchUser;
import com.pelnorel.android.domain.model.CwFile;
import com.pelnorel.android.shard.fragment.dialog.ContactAddSearchRequestConfirmDialog;
import com.pelnorel.android.shard.fragment.dialog.ContactRequestReceivedCancelConfirmDialog;
import com.pelnorel.android.shard.fragment.dialog.ContactRequestSentCancelConfirmDialog;
import com.pelnorel.android.shard.fragment.dialog.IntervalTimePickerDialog;
import com.pelnorel.android.shard.fragment.dialog.LogoutConfirmDialog;
import com.pelnorel.android.shard.viewmodel.MediaPickerViewModel;

import java.io.Serializable;
import java.time.LocalTime;
import java.util.ArrayList;

public abstract class ArgumentExtractors {
	public static Object getCwFile(final Bundle bundle) {
		return bundle.getParcelable("FILE", CwFile.class);
	}

	public static Object getContactRequestReceived(final Bundle bundle) {
		return bundle.getParcelable(ContactRequestReceivedCancelConfirmDialog.RESULT_CONTACT_KEY, ContactRequest.class);
	}

	public static Object getContactSearchSent(final Bundle bundle) {
		return bundle.getParcelable(ContactRequestSentCancelConfirmDialog.RESULT_CONTACT_KEY, ContactSearch.class);
	}

	public static Object getUploadFileUri(final Bundle bundle) {
		return bundle.getParcelable("UPLOAD_FILE_URI", Uri.class);
	}

	/**
	 * Passing null metrics makes isBoring allocate a new Metrics. It returns null when the text
	 * cannot be laid out as a single boring line, and true turns on fallback line spacing.
	 */
	public static BoringLayout.Metrics getBoringMetrics(final CharSequence charSequence, final TextPaint textPaint, final TextDirectionHeuristic textDirectionHeuristic) {
		return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
	}

	/**
	 * The wrapper takes useFallbackLineSpacing before truncateAt, but the BoringLayout constructor
	 * wants it last, so the next line reorders the arguments.
	 */
	public static BoringLayout createBoringLayout(final CharSequence charSequence, final TextPaint textPaint, final int outerWidth, final Layout.Alignment alignment, final float spacingMult, final float spacingAdd, final BoringLayout.Metrics metrics, final boolean includePad, final boolean useFallbackLineSpacing, final TextUtils.TruncateAt truncateAt, final int ellipsizedWidth) {
		return new BoringLayout(charSequence, textPaint, outerWidth, alignment, spacingMult, spacingAdd, metrics, includePad, truncateAt, ellipsizedWidth, useFallbackLineSpacing);
	}

	/**
	 * Returns the picked LocalTime typed as Serializable, so callers cast it back.
	 */
	public static Serializable getIntervalTime(final Bundle bundle) {
		return bundle.getSerializable(IntervalTimePickerDialog.resultKey, LocalTime.class);
	}

	/**
	 * Reads from the Intent's extras rather than a Bundle, under the key ClientCallbackMessenger.
	 */
	public static Object getClientMessenger(final Intent intent) {
		return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
	}

	/**
	 * getContactSearchUser reads the same type under the literal "contact_search_user", so each
	 * getter must be paired with the code that wrote its key.
	 */
	public static Object getSearchUserArg(final Bundle bundle) {
		return bundle.getParcelable(ContactAddSearchRequestConfirmDialog.RESULT_CONTACT_SEARCH_USER, ContactSearchUser.class);
	}

	/**
	 * Every list element must be a MediaPickerViewModel.SelectedMedia parcelable.
	 */
	public static ArrayList getSelectedMedia(final Intent intent) {
		return intent.getParcelableArrayListExtra("SELECTED_MEDIA", MediaPickerViewModel.SelectedMedia.class);
	}

	public static void registerBackCallback(final OnBackInvokedDispatcher onBackInvokedDispatcher, final BackCallbackDispatcher backCallbackDispatcher) {
		// PRIORITY_OVERLAY makes this callback get back events ahead of default-priority (0)
		// callbacks.
		onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, backCallbackDispatcher);
	}

	/**
	 * Same registration and priority as registerBackCallback and registerBackCallbackLegacy, but
	 * accepts any OnBackInvokedCallback rather than only a BackCallbackDispatcher.
	 */
	public static void registerBackCallbackCompat(final OnBackInvokedDispatcher onBackInvokedDispatcher, final OnBackInvokedCallback onBackInvokedCallback) {
		onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, onBackInvokedCallback);
	}

	public static Serializable getLogoutType(final Bundle bundle) {
		return bundle.getSerializable("LOGOUT_TYPE", LogoutConfirmDialog.LogoutType.class);
	}

	public static Object getContactSearchUser(final Bundle bundle) {
		return bundle.getParcelable("contact_search_user", ContactSearchUser.class);
	}

	public static void registerBackCallbackLegacy(final OnBackInvokedDispatcher onBackInvokedDispatcher, final BackCallbackDispatcher backCallbackDispatcher) {
		onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, backCallbackDispatcher);
	}

	/**
	 * getContactRequestReceived reads the same type through a dialog's key constant; use the
	 * getter that matches where the bundle came from.
	 */
	public static Object getContactRequestArg(final Bundle bundle) {
		return bundle.getParcelable("CONTACT_REQUEST", ContactRequest.class);
	}

	public static Object getContactSearchArg(final Bundle bundle) {
		return bundle.getParcelable("contact", ContactSearch.class);
	}
}
