package com.reader.core.presentation.presenter.base

import android.util.Log
import com.reader.core.presentation.coroutines.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BasePresenter {
    private val job = SupervisorJob()

    /**
     * Runs block on the io dispatcher, then onSuccess with its result, or onError with what it
     * threw, on the main dispatcher.
     */
    protected fun <T> runTask(
            block: suspend () -> T,
            onSuccess: (T) -> Unit,
            onError: (Throwable) -> Unit = { Log.e(javaClass.simpleName, "Task failed", it) },
            coroutineDispatchers: CoroutineDispatchers) {
        CoroutineScope(coroutineDispatchers.main + job).launch {
            val result = try {
                withContext(coroutineDispatchers.io) { block() }
            } catch (error: Exception) {
                onError(error)
                return@launch
            }
            onSuccess(result)
        }
    }
}
