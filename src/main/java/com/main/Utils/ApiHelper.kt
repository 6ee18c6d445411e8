/*
 * Forwards category and paged wallpaper fetches unchanged to the repository and returns its lists.
 */
package com.main.Utils

class ApiHelper {
    suspend fun fetchCategories(): List<Category> {
        return DigitalOceanRepository.fetchCategories()
    }

    suspend fun fetchWallpapersByCategory(
        categoryId: Int,
        page_number: Int,
        images_per_page: Int,
        seed: Int
    ): List<Image> {
        // Arguments pass through in the same order, and the repository interprets paging and seed.
        return DigitalOceanRepository.fetchWallpapersByCategory(categoryId, page_number, images_per_page, seed)
    }

    // Does nothing.
    fun postWallpaperDownloadAction(id: Int) {
    }

    // Does nothing.
    fun postWallpaperViewAction(id: Int) {
    }
}
