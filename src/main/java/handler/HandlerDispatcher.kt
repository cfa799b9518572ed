/*
 * Base for main-thread coroutine dispatchers that also support delays.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package handler

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

abstract class HandlerDispatcher : MainCoroutineDispatcher(), Delay
