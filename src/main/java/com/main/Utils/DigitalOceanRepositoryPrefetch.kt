package com.main.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

/**
 * Launches one job per missing category, hot page and latest page, each limited by the
 * shared semaphore, and waits until all of them have finished.
 */
suspend fun CoroutineScope.prefetchMetadataJobs(
    missingCategories: List<Category>,
    missingHotPages: List<Int>,
    missingLatestPages: List<Int>,
    semaphore: Semaphore,
    baseUrl: String
) {
    val jobs = mutableListOf<Job>()
    missingCategories.forEach { category ->
        jobs += launch {
            prefetchCategoryMetadata(semaphore, category, baseUrl)
        }
    }

    missingHotPages.forEach { page ->
        jobs += launch {
            prefetchHotPage(semaphore, page)
        }
    }

    // Each latest-page job takes a permit itself and returns it in finally, so a failed fetch
    // never keeps a permit held from the other jobs.
    missingLatestPages.forEach { page ->
        jobs += launch {
            semaphore.acquire()
            try {
                DigitalOceanRepository.getVirtualCategoryPage(
                    "latest",
                    page
                )
            } finally {
                semaphore.release()
            }
        }
    }

    // Suspends until every launched job has finished. With all three lists empty, it returns at
    // once.
    jobs.joinAll()
}
