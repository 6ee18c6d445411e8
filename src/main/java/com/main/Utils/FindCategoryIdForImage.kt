/*
 * Finds an image's category id by searching cached latest pages, cached hot pages and cached
 * category metadata first. Only then does it load each latest page in turn, returning the first
 * match or null.
 */
package com.main.Utils

suspend fun findCategoryIdForImage(imageId: Int): Int? {
    DigitalOceanRepository.latestPageCache.values.forEach { list ->
        val match = list.firstOrNull { it.id == imageId }
        if (match != null) return match.catId
    }

    DigitalOceanRepository.hotPageCache.values.forEach { list ->
        val match = list.firstOrNull { it.id == imageId }
        if (match != null) return match.catId
    }

    DigitalOceanRepository.categoryMetadataCache.forEach { (cid, meta) ->
        if (meta.images?.any { it.id == imageId } == true) return cid
    }

    val root = DigitalOceanRepository.getRootMetadata() ?: return null
    val totalPages = root.latest.pageCount
    // With pageCount 3, pages 1, 2 and 3 are loaded; a count of 0 or less leaves the range empty.
    for (page in 1..totalPages) {
        // A page that fails to load is skipped
        val latestPage = try {
            DigitalOceanRepository.getVirtualCategoryPage("latest", page)
        } catch (e: Exception) {
            null
        }
        val match = latestPage?.firstOrNull { it.id == imageId }
        if (match != null) return match.catId
    }
    return null
}
