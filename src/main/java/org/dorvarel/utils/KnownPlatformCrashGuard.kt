/*
 * Wraps the process-wide uncaught exception handler so that two recognized platform failures are
 * logged and reported instead of reaching the earlier handler. install places a new default
 * handler in front of whichever one was set before. Matching throwables are recorded to Logcat and
 * Crashlytics and go no further, while all others are passed to the previous handler. A match is
 * either a WebView empty-reason-phrase IllegalArgumentException on any thread or a
 * thread-allocation OutOfMemoryError on a non-main thread. Both checks walk the whole cause chain.
 */
package org.dorvarel.utils

import android.os.Looper
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

object KnownPlatformCrashGuard {
    private const val TAG = "KnownPlatformCrashGuard"

    @Volatile
    private var installed = false

    @JvmStatic
    fun install() {
        // Double-checked locking on the volatile flag keeps repeated or concurrent calls from
        // wrapping the handler twice, which would chain the guard onto itself.
        if (installed) return
        synchronized(this) {
            if (installed) return
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
                if (shouldSwallow(thread, throwable)) {
                    recordSwallowed(throwable)
                    return@setDefaultUncaughtExceptionHandler
                }
                // Only unmatched throwables reach the previous handler, so its behavior is kept
                // for everything else.
                previousHandler?.uncaughtException(thread, throwable)
            }
            installed = true
            Log.i(TAG, "Installed known platform crash guard")
        }
    }

    @JvmStatic
    fun shouldSwallow(thread: Thread, throwable: Throwable): Boolean {
        if (isWebViewReasonPhraseCrash(throwable)) return true
        // Thread-allocation OOMs are tolerated only off the main thread; on the main thread they
        // still go to the previous handler.
        if (isThreadAllocationOom(throwable) && !thread.isMainThread()) return true
        return false
    }

    @JvmStatic
    fun isWebViewReasonPhraseCrash(throwable: Throwable): Boolean {
        var current: Throwable? = throwable
        while (current != null) {
            if (current is IllegalArgumentException
                && current.message?.contains("reasonPhrase can't be empty") == true
                && current.stackTrace.any {
                    it.className == "android.webkit.WebResourceResponse" ||
                        it.methodName == "setStatusCodeAndReasonPhrase"
                }
            ) {
                return true
            }
            current = current.cause
        }
        return false
    }

    @JvmStatic
    fun isThreadAllocationOom(throwable: Throwable): Boolean {
        var current: Throwable? = throwable
        while (current != null) {
            if (current is OutOfMemoryError) {
                val message = current.message.orEmpty()
                // Any of the three native-allocation messages, or a Thread.nativeCreate or
                // ThreadPoolExecutor.addWorker frame, marks the error as a failure to start a
                // thread.
                if (message.contains("Could not allocate JNI Env") ||
                    message.contains("pthread_create") ||
                    message.contains("Failed anonymous mmap") ||
                    current.stackTrace.any {
                        (it.className == "java.lang.Thread" && it.methodName == "nativeCreate") ||
                            (it.className == "java.util.concurrent.ThreadPoolExecutor" && it.methodName == "addWorker")
                    }
                ) {
                    return true
                }
            }
            current = current.cause
        }
        return false
    }

    private fun Thread.isMainThread(): Boolean =
        this == Looper.getMainLooper().thread

    private fun recordSwallowed(throwable: Throwable) {
        Log.w(TAG, "Swallowed known platform crash", throwable)
        // runCatching keeps a Crashlytics failure from throwing out of the uncaught-exception
        // handler.
        runCatching {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log(
                "Swallowed known platform crash: ${throwable.javaClass.name}: ${throwable.message}"
            )
            crashlytics.recordException(throwable)
        }
    }
}
