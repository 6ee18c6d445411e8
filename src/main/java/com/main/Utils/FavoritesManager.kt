package com.main.Utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Manages the user's favorite images, persisting them to private storage.
 */
class FavoritesManager private constructor(context: Context) {

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("favorites_prefs", Context.MODE_PRIVATE)
    private val gson = Gson()

    companion object {
        const val FAVORITES_FILE_NAME = "favorites_list"
        const val ANALYTICS_EVENT_NAME = "image_favorites"

        @Volatile
        private var instance: FavoritesManager? = null

        // Double-checked locking: the volatile read skips the lock once an instance exists. Only
        // applicationContext is kept, so the singleton never holds an Activity.
        fun getInstance(context: Context): FavoritesManager {
            return instance ?: synchronized(this) {
                instance ?: FavoritesManager(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }

    /**
     * Images whose id is already stored are ignored. The analytics event fires only when an image
     * is actually added.
     */
    fun addFavorite(image: Image) {
        val list = loadFavorites().toMutableList()
        if (list.none { it.id == image.id }) {
            list.add(image)
            saveFavorites(list)

            // send analytics
            PhUtils.sendAnalyticsEvent(ANALYTICS_EVENT_NAME)
        }
    }

    fun isFavorite(image: Image): Boolean {
        return loadFavorites().any { it.id == image.id }
    }

    fun isFavoriteById(id: Int): Boolean {
        return loadFavorites().any { it.id == id }
    }

    fun loadFavorites(): List<Image> {
        // A missing key means no favorites yet, so an empty list is returned.
        val json = sharedPreferences.getString(FAVORITES_FILE_NAME, null) ?: return emptyList()
        val type = object : TypeToken<MutableList<Image>>() {}.type
        return gson.fromJson(json, type)
    }

    /**
     * Rewrites any image_path not shaped like "categories/category-<digits>" using the category
     * found for its id. For example, category 7 gives "categories/category-7". Images with no
     * category found keep their path.
     */
    suspend fun migrateOldFavorites() = withContext(Dispatchers.IO) {
        val pathPattern = Regex("^categories/category-\\d+$")
        val allFavorites = loadFavorites()
        if (allFavorites.isEmpty()) return@withContext

        if (allFavorites.all { it.image_path.matches(pathPattern) }) {
            // All favorites already use the new format
            return@withContext
        }

        // Old format detected. Migrate all items.
        var needsSave = false
        val updatedFavorites = allFavorites.map { image ->
            if (image.image_path.matches(pathPattern)) {
                // already in new format
                image
            } else {
                // migrate this image
                val categoryId = DigitalOceanRepository.findCategoryIdForImage(image.id)
                if (categoryId != null) {
                    needsSave = true
                    image.copy(image_path = "categories/category-$categoryId")
                } else {
                    image // could not find category, leave as is
                }
            }
        }

        // Writes only when at least one path changed. The new paths go onto the list as it is
        // now, so favourites added or removed while the pages were fetched are kept.
        if (needsSave) {
            val migrated = updatedFavorites.associateBy { it.id }
            saveFavorites(loadFavorites().map { migrated[it.id] ?: it })
        }
    }

    fun removeFavorite(image: Image) {
        val list = loadFavorites().toMutableList()
        list.removeAll { it.id == image.id }
        saveFavorites(list)
    }

    fun saveFavorites(favorites: List<Image>) {
        val json = gson.toJson(favorites)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the next loadFavorites already sees this list.
        sharedPreferences.edit().putString(FAVORITES_FILE_NAME, json).apply()
    }
}
