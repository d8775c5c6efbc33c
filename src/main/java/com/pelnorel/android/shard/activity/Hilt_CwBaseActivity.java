/*
 * Connects CwBaseActivity, and the activities built on it, to Hilt. The constructor registers a
 * listener that calls inject() once the context is available. Because inject() can be overridden,
 * subclasses such as Hilt_Auth0LoginActivity substitute their own injector. A manager created on
 * first use supplies the component and the SavedStateHandleHolder that onCreate prepares and
 * onDestroy clears.
 */
package com.pelnorel.android.shard.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CwBaseActivity extends AppCompatActivity implements GeneratedComponentManager {
	/**
	 * Volatile and paired with the lock below, so the manager is created at most once, even across
	 * threads.
	 */
	public volatile ActivityComponentManager componentManager;
	public final Object componentManagerLock = new Object();
	/**
	 * Subclasses that override inject() declare their own injected field, which hides this one, so
	 * this flag guards only this class's inject().
	 */
	public boolean injected;

	public Hilt_CwBaseActivity() {
		this.injected = false;
		this.addOnContextAvailableListener(new Hilt_CwBaseActivity$1((CwBaseActivity) this));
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

		// Without a GeneratedComponentManager application, the holder is never fetched and stays
		// null.
		if (getApplication() instanceof GeneratedComponentManager) {
			savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
			if (savedStateHandleHolder.isInvalid()) {
				savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (savedStateHandleHolder != null) {
			savedStateHandleHolder.clear();
		}
	}

	public void inject() {
		if (!injected) {
			// Set before the cast and injection, so a failure is not retried on later calls.
			injected = true;
			((CwBaseActivity_GeneratedInjector) generatedComponent()).inject(((CwBaseActivity) this));
		}
	}
}
