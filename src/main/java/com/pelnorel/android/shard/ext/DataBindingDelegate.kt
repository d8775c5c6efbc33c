package com.pelnorel.android.shard.ext

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class DataBindingDelegate<T : ViewDataBinding> : ReadOnlyProperty<Fragment, T?> {
    // bind: the fragment inflated its layout itself, so the first read binds it, later reads get that binding
    override fun getValue(thisRef: Fragment, property: KProperty<*>) = thisRef.view?.let { rootView ->
        checkNotNull(DataBindingUtil.bind<T>(rootView)).apply {
            lifecycleOwner = thisRef.viewLifecycleOwner
        }
    }
}

/**
 * Binds the layout the activity set with setContentView, on the first read, with the activity as
 * its lifecycle owner, and keeps that binding. Reading it before setContentView throws.
 */
internal class ActivityDataBindingDelegate<T : ViewDataBinding> : ReadOnlyProperty<ComponentActivity, T> {
    private var binding: T? = null

    override fun getValue(thisRef: ComponentActivity, property: KProperty<*>): T = binding
        ?: checkNotNull(
            DataBindingUtil.bind<T>(thisRef.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        ).also {
            it.lifecycleOwner = thisRef
            binding = it
        }
}
