/*
 * Base activity that ties an AppCompatActivity to a Hilt ActivityComponentManager. Its constructor
 * registers a context-available listener, which runs the one-time injection step through
 * generatedComponent(). That call creates the manager lazily through componentManager(). The same
 * manager supplies the SavedStateHandleHolder in onCreate, which onDestroy clears again. The
 * view-model factory is wrapped so the activity's view models come from Hilt.
 */
package com.pelnorel.android.shard.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FtuxActivity extends AppCompatActivity
        implements GeneratedComponentManager {
    /**
     * Volatile so that a manager built under the lock by one thread is seen fully constructed by
     * threads that read it without the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Read and set by Hilt_FtuxActivity$1 so that injection happens once per instance.
     */
    public boolean injected = false;

    public Hilt_FtuxActivity() {
        // The cast throws ClassCastException unless this instance is a FtuxActivity.
        addOnContextAvailableListener(new Hilt_FtuxActivity$1((FtuxActivity) this));
    }

    /** @return The component generated for this activity. */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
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
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    // Drop the creation extras so the holder no longer keeps them once the activity is gone.
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public SavedStateHandleHolder savedStateHandleHolder;
}
