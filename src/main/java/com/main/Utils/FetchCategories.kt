/*
 * Returns the in-memory category list if already set; otherwise fetches the metadata JSON through
 * the file-cached fetch, parses it, converts each entry and stores the list before returning it.
 */
package com.main.Utils

suspend fun fetchCategories(): List<Category> {
    // Check cache first
    DigitalOceanRepository.categoriesCache?.let { return it }
    
    val baseUrl = PhUtils.getBaseUrl()
    
    val categoriesJson = DigitalOceanRepository.fetchJsonCached("$baseUrl/categories/metadata.json", "categories.json")
    
    if (categoriesJson != null) {
        val metadata = DigitalOceanRepository.parseJson(
            categoriesJson,
            "categories.json",
            DigitalOceanRepository.DoCategoriesMetadata::class.java,
        ) ?: throw Exception("Failed to parse categories metadata")
        
        // A missing categories field gives an empty list, which is still cached.
        val categories = (metadata.categories ?: emptyList())
            .map { DigitalOceanRepository.toCategory(it) }
        
        DigitalOceanRepository.categoriesCache = categories
        return categories
    }
    
    // Reached only when the fetch returns null.
    throw Exception("Failed to load categories metadata")
}
