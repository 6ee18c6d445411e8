/*
 * Loads one hot page while holding a semaphore permit, released even if loading throws.
 */
package com.main.Utils

import kotlinx.coroutines.sync.Semaphore

internal suspend fun prefetchHotPage(semaphore: Semaphore, pageIndex: Int) {
    semaphore.acquire()
    try {
        DigitalOceanRepository.getVirtualCategoryPage("hot", pageIndex)
    } finally {
        semaphore.release()
    }
}
