/*
 * Routes a category id to the matching repository fetch. The seed is used only for random images,
 * and ids of zero or below -3 give an empty list.
 */
package com.main.Utils

// Positive ids are real categories; -1 is "hot", -2 is "latest", -3 is random
suspend fun fetchWallpapersByCategory(catId: Int, page: Int, limit: Int, seed: Int): List<Image> {
    return when {
        catId > 0 -> DigitalOceanRepository.fetchCategoryImages(catId, page, limit)
        catId == -1 -> DigitalOceanRepository.fetchVirtualCategoryImages("hot", page, limit)
        catId == -2 -> DigitalOceanRepository.fetchVirtualCategoryImages("latest", page, limit)
        catId == -3 -> DigitalOceanRepository.fetchRandomImages(seed, page, limit)
        else -> emptyList()
    }
}
