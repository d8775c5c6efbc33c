package com.pelnorel.android.shard.ext

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class DataBindingDelegate : ReadOnlyProperty<Fragment, ViewDataBinding?> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>) = thisRef.view?.let { rootView ->
        checkNotNull(DataBindingUtil.getBinding<ViewDataBinding>(rootView)).apply {
            lifecycleOwner = thisRef.viewLifecycleOwner
        }
    }
}
