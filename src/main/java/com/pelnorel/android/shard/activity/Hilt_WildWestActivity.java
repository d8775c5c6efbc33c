/*
 * Base class for WildWestActivity that manages its Hilt activity component: it registers an
 * injecting context-available listener at construction, creates the ActivityComponentManager
 * lazily under a lock, and ties a saved-state holder to onCreate and onDestroy.
 */
package com.pelnorel.android.shard.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_WildWestActivity extends AppCompatActivity
        implements GeneratedComponentManager<Object>
   {
    public volatile ActivityComponentManager componentManager;
    /**
     * Dedicated lock object for the lazy creation in getComponentManager.
     */
    public final Object componentLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_WildWestActivity()
        {
        super();
        addOnContextAvailableListener(new Hilt_WildWestActivity$1((WildWestActivity) this));
        }

    @Override
    public final Object generatedComponent()
       {
        return getComponentManager().generatedComponent();
       }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
        {
        // Hilt's activity factory wraps the inherited default factory, and any caller asking this
        // activity for its default view model factory gets the wrapped one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }

    public final ActivityComponentManager getComponentManager()
       {
        // The fast path reads the volatile field without locking; only the first callers contend
        // for componentLock.
        if (componentManager == null)
           {
            synchronized (componentLock)
               {
                if (componentManager == null)
                   {
                    componentManager = new ActivityComponentManager(this);
                   }
               }
           }
        return componentManager;
       }

    @Override
    public void onCreate(Bundle savedInstanceState)
        {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager)
           {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default view model creation extras; a
            // valid one is left as it is.
            if (savedStateHandleHolder.isInvalid())
               {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
               }
           }
        }

    @Override
    public final void onDestroy()
        {
        super.onDestroy();
        // The holder is null when onCreate skipped it because the Application is not a component
        // manager.
        if (savedStateHandleHolder != null)
           {
            savedStateHandleHolder.clear();
           }
        }

    public boolean injected = false;

   }
