/*
 * Registers, with the component framework, a library version entry and four coroutine dispatchers,
 * one each for the Background, Lightweight, Blocking and UiThread qualifiers. Each dispatcher
 * component is keyed by its qualifier paired with CoroutineDispatcher and declares a dependency on
 * the Executor with the same qualifier. Its factory fetches that Executor from the container and
 * adapts it with asCoroutineDispatcher, so coroutines dispatched there run on that executor. The
 * registrar creates no executors itself and relies on the container to supply all four.
 */
package com.google.firebase.ktx

import androidx.annotation.Keep
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.components.Qualified
import com.google.firebase.platforminfo.LibraryVersionComponent
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * @hide
 * @suppress
 */
@Keep
class FirebaseCommonKtxRegistrar : ComponentRegistrar {
  override fun getComponents(): List<Component<out Any?>> = listOf(LibraryVersionComponent.a(
      "fire-core-ktx", "20.3.1"), Component.Builder(Qualified.qualified(
      Background::class.java, CoroutineDispatcher::class.java)).apply { a(Dependency(Qualified.qualified(
      Background::class.java, Executor::class.java), 1, 0))
      // The qualifier in this get call must match the one in the declared Executor dependency;
      // otherwise the factory would request an executor the component never declared.
      f = ComponentFactory { container ->
      container.get(Qualified.qualified(Background::class.java,
          Executor::class.java)).asCoroutineDispatcher()} }.b(),
      Component.Builder(Qualified.qualified(Lightweight::class.java,
      CoroutineDispatcher::class.java)).apply { a(Dependency(Qualified.qualified(Lightweight::class.java,
      Executor::class.java), 1, 0))
      f = ComponentFactory { container ->
      container.get(Qualified.qualified(Lightweight::class.java,
          Executor::class.java)).asCoroutineDispatcher()} }.b(),
      Component.Builder(Qualified.qualified(Blocking::class.java,
      CoroutineDispatcher::class.java)).apply { a(Dependency(Qualified.qualified(Blocking::class.java,
      Executor::class.java), 1, 0))
      f = ComponentFactory { container ->
      container.get(Qualified.qualified(Blocking::class.java,
          Executor::class.java)).asCoroutineDispatcher()} }.b(),
      Component.Builder(Qualified.qualified(
      UiThread::class.java, CoroutineDispatcher::class.java)).apply { a(Dependency(Qualified.qualified(
      UiThread::class.java, Executor::class.java), 1, 0))
      // Dispatching to the UiThread dispatcher runs work through whatever UiThread executor the
      // container provides.
      f = ComponentFactory { container ->
      container.get(Qualified.qualified(UiThread::class.java,
          Executor::class.java)).asCoroutineDispatcher()} }.b())
}
