package com.pelnorel.android.start

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as Android starts the app's process: the content providers its manifest declares
 * (FirebaseInitProvider, FileProvider) are installed before the Application's onCreate, and the
 * process has a default handler for uncaught exceptions before the app's crash reporter wraps it
 * (with none, Crashlytics ends the whole test JVM on an exception a background thread throws).
 */
class AppHostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.err.print("[host] uncaught in ${thread.name}: ")
                e.printStackTrace()
            }
        }
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
