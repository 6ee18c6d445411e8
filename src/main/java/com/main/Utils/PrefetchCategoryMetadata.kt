/*
 * Fetches and parses one category's metadata while holding a semaphore permit, so callers can
 * bound how many run at once. It stores the result in the shared per-category cache, and a null
 * fetch or parse leaves that cache untouched.
 */
package com.main.Utils

import kotlinx.coroutines.sync.Semaphore

internal suspend fun prefetchCategoryMetadata(semaphore: Semaphore, category: Category, baseUrl: String) {
    semaphore.acquire()
    try {
        val fileName = "category_${category.id}.json"
        val url = "$baseUrl/categories/category-${category.id}/metadata.json"
        DigitalOceanRepository.fetchJsonCached(url, fileName)?.let { json ->
            DigitalOceanRepository.parseJson(
                json,
                fileName,
                DigitalOceanRepository.DoCategoryMetadata::class.java,
            )?.let { meta ->
                DigitalOceanRepository.categoryMetadataCache.put(category.id, meta)
            }
        }
    } finally {
        semaphore.release()
    }
}
