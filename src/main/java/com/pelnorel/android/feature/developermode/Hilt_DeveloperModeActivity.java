/*
 * Base activity that ties DeveloperModeActivity to a Hilt activity component. The constructor
 * registers a context listener that runs injection once the context is available, before onCreate.
 * The component comes from an ActivityComponentManager created lazily under componentLock.
 * onCreate stores the manager's SavedStateHandleHolder and onDestroy clears it. The default
 * ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.pelnorel.android.feature.developermode;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DeveloperModeActivity extends AppCompatActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean isInjected = false;

    public Hilt_DeveloperModeActivity() {
        // Registering in the constructor puts the listener in place before the activity receives
        // its context, so the callback cannot be missed.
        addOnContextAvailableListener(new Hilt_DeveloperModeActivity$1((DeveloperModeActivity) this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when the application object holds a component. Otherwise savedStateHandleHolder
        // stays null and onDestroy skips the clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolderB = getActivityComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolderB;
            // An invalid holder is given this activity's default ViewModel creation extras.
            if (savedStateHandleHolderB.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getActivityComponentManager() {
        // Double-checked locking on the volatile field, so only one manager is ever stored.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Null when onCreate skipped the holder setup.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
