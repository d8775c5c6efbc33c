/*
 * Connects CwLiveActivity to Hilt. A listener registered in the constructor injects the activity
 * once its context is available, through a component whose manager getComponentManager() creates
 * lazily. That manager also supplies the SavedStateHandleHolder that onCreate prepares and
 * onDestroy clears. The ViewModel factory is wrapped for Hilt.
 */
package com.pelnorel.android.shard.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CwLiveActivity extends AppCompatActivity implements GeneratedComponentManager {
	public volatile ActivityComponentManager componentManager;
	public final Object componentManagerLock = new Object();
	/**
	 * Flipped by the listener before injecting, so injection runs at most once per instance.
	 */
	public boolean injected;

	public Hilt_CwLiveActivity() {
		this.injected = false;
		this.addOnContextAvailableListener(new Hilt_CwLiveActivity$1((CwLiveActivity) this));
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public SavedStateHandleHolder savedStateHandleHolder;

	public final ActivityComponentManager getComponentManager() {
		// Double-checked locking: the volatile field makes the fast path cheap, and the locked
		// recheck prevents a second manager.
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The holder is used only when the application is a GeneratedComponentManager; otherwise
		// it stays null.
		if (getApplication() instanceof GeneratedComponentManager) {
			savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
			// Extras are set only while the holder reports itself invalid, so a valid holder is
			// left untouched.
			if (savedStateHandleHolder.isInvalid()) {
				savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	/**
	 * This method is not final, so a subclass may override it; an override that skips super leaves
	 * the holder uncleared.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (savedStateHandleHolder != null) {
			savedStateHandleHolder.clear();
		}
	}
}
