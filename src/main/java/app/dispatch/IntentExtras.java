/*
 * Wraps Android's class-typed Bundle and Intent accessors and a few platform calls in static
 * helpers. Each getter reads one fixed key, either a string literal or a dialog's result-key
 * constant, and returns null when the key is absent or holds another type. The remaining helpers
 * build platform objects, register back callbacks or start a reverse-geocode request.
 */
package app.dispatch;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.pelnorel.android.domain.ftux.FtuxStep;
import com.pelnorel.android.domain.model.CwLiveParam;
import com.pelnorel.android.domain.model.CwLiveStart;
import com.pelnorel.android.domain.model.MultiAccount;
import com.pelnorel.android.shard.fragment.dialog.EditTaskBodyDialog;
import com.pelnorel.android.shard.fragment.dialog.MultiAccountDialog;
import com.pelnorel.android.shard.fragment.dialog.PrepareCwLiveDialog;
import com.pelnorel.android.shard.fragment.dialog.ProfileEditResult;
import com.pelnorel.android.shard.fragment.dialog.SelectRoomDialog;
import com.pelnorel.android.shard.ui.deeplink.DeepLink;
import com.pelnorel.android.shard.ui.navigation.login.PushNotificationNextScreen;
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation;

import app.dialog.GeocodeCallback;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class IntentExtras {
    public static Object getProfileEditResult(Bundle bundle) {
        return bundle.getParcelable("PROFILE_EDIT_KEY_RESULT", ProfileEditResult.class);
    }

    public static Object getSelectedRoom(Bundle bundle) {
        return bundle.getParcelable(SelectRoomDialog.resultKey, SelectRoomDialog.SelectedRoom.class);
    }

    public static Object getInputTaskBody(Bundle bundle) {
        return bundle.getParcelable(EditTaskBodyDialog.KEY_RESULT, EditTaskBodyDialog.InputTaskBody.class);
    }

    public static PackageManager.ResolveInfoFlags defaultResolveFlags() {
        // A flag value of 0 asks for no extra resolve options.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asBackCallback(Object callback) {
        // This cast is unchecked, so an object that is not an OnBackInvokedCallback throws
        // ClassCastException here.
        return (OnBackInvokedCallback) callback;
    }

    public static Serializable getTransitionAnimation(Intent intent) {
        return intent.getSerializableExtra("TRANSITION_ANIMATION", ActivityTransitionAnimation.class);
    }

    public static Object getDeepLink(Intent intent) {
        // DEEP_LINK and CW_LIVE_PARAM are read as parcelable extras, while TRANSITION_ANIMATION
        // and key_next_screen are read as serializable ones.
        return intent.getParcelableExtra("DEEP_LINK", DeepLink.class);
    }

    public static Object getCwLiveStart(Bundle bundle) {
        return bundle.getParcelable(PrepareCwLiveDialog.resultKey, CwLiveStart.class);
    }

    public static ArrayList getFtuxSteps(Intent intent) {
        // Yields an ArrayList of FtuxStep, or null when the extra is missing.
        return intent.getParcelableArrayListExtra("FTUX_STEPS", FtuxStep.class);
    }

    public static void reverseGeocode(Geocoder geocoder, double lat, double lon, GeocodeCallback callback) {
        // Asks for at most one address, and the result arrives later through the callback rather
        // than as a return value.
        geocoder.getFromLocation(lat, lon, 1, callback);
    }

    public static void registerPriorityBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // This priority is above PRIORITY_DEFAULT, so while registered this callback takes back
        // events ahead of those registered by registerBackCallback.
        dispatcher.registerOnBackInvokedCallback(1_000_000, callback);
    }

    public static Serializable getNextScreen(Intent intent) {
        // Reads the serializable next-screen value, or null when it is absent.
        return intent.getSerializableExtra("key_next_screen", PushNotificationNextScreen.class);
    }

    public static Object getCwLiveParam(Intent intent) {
        return intent.getParcelableExtra("CW_LIVE_PARAM", CwLiveParam.class);
    }

    public static Object getMultiAccount(Bundle bundle) {
        return bundle.getParcelable(MultiAccountDialog.resultKey, MultiAccount.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackCallbackDispatcher callback) {
        // Callbacks at one priority are invoked in reverse registration order, so the latest
        // registration wins.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static void registerDefaultBackCallback(OnBackInvokedDispatcher dispatcher, BackCallbackDispatcher callback) {
        // Uses the same priority as registerBackCallback, so which of the two runs depends only on
        // registration order.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }
}
