package com.reader.core.presentation.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * io runs the work of a task, main its callbacks.
 */
class CoroutineDispatchers(val io: CoroutineDispatcher, val main: CoroutineDispatcher)
