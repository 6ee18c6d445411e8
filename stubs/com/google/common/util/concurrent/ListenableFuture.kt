// Stand-in for Guava's ListenableFuture, with only the members this project calls.
package com.google.common.util.concurrent

import java.util.concurrent.Executor

interface ListenableFuture<V> {
    fun addListener(listener: Runnable, executor: Executor)
}
