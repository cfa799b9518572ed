package handler

import coroutines.Delay
import coroutines.MainCoroutineDispatcher

/**
 * Base for Handler-backed main dispatchers that also support delays.
 */
abstract class HandlerDispatcher : MainCoroutineDispatcher(), Delay
