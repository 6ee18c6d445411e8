/*
 * Loads the wallpaper catalogue as JSON over HTTP from the base URL that PhUtils supplies, stores
 * each response as a file under the app's metadata_cache directory, and keeps parsed results in
 * in-memory caches. A read tries memory first, then the disk file, then the network, and a disk
 * file that fails to parse is deleted and fetched once more. Real category ids page through one
 * per-category image list, while -1, -2 and -3 select the paged "hot" list, the paged "latest"
 * list and a shuffled view of "latest". prefetchMetadata downloads every category and list page
 * file not yet on disk, and clearCache empties memory and disk so the next call fetches again.
 */
package com.main.Utils

import android.util.Log

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import com.main.minimal_wallpaper.App

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

import kotlin.math.abs
import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * As a singleton, every cache below is shared by all callers in the process and lasts until
 * clearCache.
 */
object DigitalOceanRepository {

    private const val TAG = "DORepo"
    /**
     * Both limits are in milliseconds and are set on each connection that fetchJson opens.
     */
    private const val CONNECT_TIMEOUT_MS = 15_000
    private const val READ_TIMEOUT_MS = 15_000

    private val gson = Gson()


    /**
     * Lazy, so the directory is only resolved on first disk access, and App.instance must exist by
     * then.
     */
    private val diskCacheDir: File by lazy { createDiskCacheDir() }


    @Volatile
    private var rootMetadataCache: DoRootMetadata? = null

    @Volatile
    internal var categoriesCache: List<Category>? = null

    /**
     * Keyed by category id and filled by fetchCategoryImages and findCategoryIdForImage, not by
     * prefetchMetadata.
     */
    internal val categoryMetadataCache = ConcurrentHashMap<Int, DoCategoryMetadata>()

    /**
     * Keyed by the 1-based metadata page number, the same number used in the page URL and file
     * name.
     */
    internal val hotPageCache = ConcurrentHashMap<Int, List<DoCompactImageRef>>()

    internal val latestPageCache = ConcurrentHashMap<Int, List<DoCompactImageRef>>()


    // ── DO JSON model classes (Gson) ───────────────────────────────────────────

    data class DoPagedListInfo(
        val imageCount: Int = 0,
        val pageSize: Int = 1000,
        val pageCount: Int = 0
    )

    /**
     * Every parameter has a default, so Kotlin generates a no-arg constructor and Gson leaves
     * fields absent from the JSON at these values.
     */
    data class DoRootMetadata(
        val version: Int = 1,
        val lastUpdated: String = "",
        val format: String = "split",
        val hot: DoPagedListInfo = DoPagedListInfo(),
        val latest: DoPagedListInfo = DoPagedListInfo()
    )

    data class DoMetadataCategory(
        val id: Int = 0,
        val title: String = "",
        val name: String = "",
        val imageCount: Int = 0,
        val folder: String = "",
        val thumbnail: String = ""
    )

    /**
     * The list is nullable because an explicit JSON null replaces the default, so every reader
     * applies orEmpty.
     */
    data class DoCategoriesMetadata(
        val categories: List<DoMetadataCategory>? = emptyList()
    )

    /**
     * Each entry carries its own catId, which is how a hot or latest entry finds its category
     * folder.
     */
    data class DoCompactImageRef(
        val id: Int = 0,
        val catId: Int = 0,
        val name: String = ""
    )

    data class DoVirtualCategoryPage(
        val page: Int = 0,
        val images: List<DoCompactImageRef>? = emptyList()
    )

    /**
     * The order of images is the paging order used by fetchCategoryImages.
     */
    data class DoCategoryMetadata(
        val categoryId: Int = 0,
        val categoryName: String = "",
        val imageCount: Int = 0,
        val images: List<DoMetadataImage>? = emptyList()
    )

    data class DoMetadataImage(
        val id: Int = 0,
        val name: String = "",
        val width: Int = 0,
        val height: Int = 0
    )


    // ── Disk cache directory ───────────────────────────────────────────────────

    private fun createDiskCacheDir(): File {
        // Files stay in internal storage until clearCache removes them, and no age or expiry is
        // ever checked.
        val dir = File(App.instance.filesDir, "metadata_cache")
        dir.mkdirs()
        return dir
    }


    // ── Disk cache helpers ─────────────────────────────────────────────────────

    internal fun fetchJsonCached(url: String, fileName: String): String? {
        // Any existing file wins over the network, whatever its age.
        val cachedFile = File(diskCacheDir, fileName)
        if (cachedFile.exists()) {
            try {
                return cachedFile.readText()
            } catch (e: Exception) {
                // An unreadable file is removed so that the code below fetches from the network
                // instead.
                cachedFile.delete()
            }
        }
        // On network failure nothing is written, so a later call tries again.
        val json = fetchJson(url) ?: return null
        try {
            // A failed write is ignored, and the JSON is still returned for this call.
            cachedFile.writeText(json, Charsets.UTF_8)
        } catch (_: Exception) {
        }
        return json
    }

    /**
     * Performs at most two fetches: the cached or downloaded text, then one fresh download if it
     * does not parse.
     */
    private inline fun <reified T> fetchAndParseJson(url: String, fileName: String): T? {
        val json = fetchJsonCached(url, fileName) ?: return null
        // The retry parse also deletes the file on failure, so a second bad response yields null
        // and leaves no file behind.
        return parseJson<T>(json, fileName) ?: run {
            // The malformed cache file was deleted by parseJson, so this fetches it again
            val retryJson = fetchJsonCached(url, fileName) ?: return null
            parseJson<T>(retryJson, fileName)
        }
    }

    private inline fun <reified T> parseJson(json: String, fileName: String): T? = parseJson(json, fileName, T::class.java)

    internal fun <T> parseJson(json: String, fileName: String, type: Class<T>): T? {
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            Log.e(TAG, "Malformed JSON in $fileName, deleting: ${e.message}")
            // Deleting the file makes the next fetchJsonCached call for this name go to the
            // network.
            File(diskCacheDir, fileName).delete()
            null
        }
    }

    private fun fetchJson(url: String): String? {
        return try {
            // No method is set, so the request is a GET, and a 4xx or 5xx status makes inputStream
            // throw, which is caught below and returned as null.
            val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
            connection.connectTimeout = CONNECT_TIMEOUT_MS
            connection.readTimeout = READ_TIMEOUT_MS

            connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: Exception) {
            Log.e(TAG, "HTTP GET failed: $url - ${e.message}")
            null
        }
    }


    // ── Root metadata ──────────────────────────────────────────────────────────

    internal suspend fun getRootMetadata(): DoRootMetadata? {
        // Only a parsed result is stored, so a failure leaves the cache empty and the next call
        // retries.
        rootMetadataCache?.let { return it }

        return try {
            val json = fetchJsonCached(
                "${PhUtils.getBaseUrl()}/metadata.json",
                "root.json"
            ) ?: return null

            // It uses parseJson directly, so a malformed file is deleted without a retry in this
            // call.
            val metadata = parseJson<DoRootMetadata>(json, "root.json") ?: return null
            rootMetadataCache = metadata
            metadata
        } catch (e: Exception) {
            Log.e(TAG, "getRootMetadata error: ${e.message}")
            null
        }
    }


    // ── Categories ─────────────────────────────────────────────────────────────

    suspend fun fetchCategories(): List<Category> = withContext(Dispatchers.IO) {
        // A failed fetch below returns empty without caching, but a parse failure yields an empty
        // list that is cached here until clearCache.
        categoriesCache?.let { return@withContext it }
        val json = fetchJsonCached(
            "${PhUtils.getBaseUrl()}/categories/metadata.json",
            "categories.json"
        ) ?: return@withContext emptyList()
        val categories = parseJson<DoCategoriesMetadata>(json, "categories.json")
            ?.categories.orEmpty().map { it.toCategory() }
        categoriesCache = categories
        categories
    }

    suspend fun fetchWallpapersByCategory(
        categoryId: Int,
        page: Int,
        pageSize: Int,
        seed: Int
    ): List<Image> = withContext(Dispatchers.IO) {
        // The seed is used only by the random case, -3.
        when (categoryId) {
            -1 -> fetchVirtualCategoryImages("hot", page, pageSize)
            -2 -> fetchVirtualCategoryImages("latest", page, pageSize)
            -3 -> fetchRandomImages(seed, page, pageSize)
            else -> fetchCategoryImages(categoryId, page, pageSize)
        }
    }

    suspend fun findCategoryIdForImage(imageId: Int): Int? = withContext(Dispatchers.IO) {
        // Categories are scanned in order, so the first one whose list holds the id wins, and a
        // miss may download every category's metadata. A category whose metadata cannot be fetched
        // is skipped, and null means no match.
        for (category in fetchCategories()) {
            val metadata = categoryMetadataCache[category.id]
                ?: fetchAndParseJson<DoCategoryMetadata>(
                    "${PhUtils.getBaseUrl()}/categories/category-${category.id}/metadata.json",
                    "category_${category.id}.json"
                )?.also { categoryMetadataCache[category.id] = it }
                ?: continue
            if (metadata.images.orEmpty().any { it.id == imageId }) {
                return@withContext category.id
            }
        }
        null
    }

    internal suspend fun fetchCategoryImages(categoryId: Int, page: Int, pageSize: Int): List<Image> {
        val metadata = categoryMetadataCache[categoryId] ?: run {
            val fetched = fetchAndParseJson<DoCategoryMetadata>(
                "${PhUtils.getBaseUrl()}/categories/category-$categoryId/metadata.json",
                "category_$categoryId.json"
            ) ?: return emptyList()
            categoryMetadataCache[categoryId] = fetched
            fetched
        }
        // Pages are 1-based, for example page 3 with pageSize 20 gives offset 40 and items 40 to
        // 59, and since drop rejects a negative count, page must be at least 1.
        val offset = (page - 1) * pageSize
        return metadata.images.orEmpty().drop(offset).take(pageSize).map { it.toImage(categoryId) }
    }


    // ── Virtual categories (hot / latest / random) ─────────────────────────────

    internal suspend fun fetchRandomImages(seed: Int, page: Int, pageSize: Int): List<Image> {
        // It reads the same items as the latest page and only reorders them within that page.
        val images = fetchVirtualCategoryImages("latest", page, pageSize)
        // Converting to Long before abs avoids the Int.MIN_VALUE overflow, and the same seed and
        // page always give the same order, for example seed -7 with page 2 gives Random(9).
        return images.shuffled(Random(abs(seed.toLong()) + page))
    }

    internal suspend fun fetchVirtualCategoryImages(type: String, page: Int, pageSize: Int): List<Image> {
        val root = getRootMetadata()
        // Without root metadata, 1000 is assumed, which matches the DoPagedListInfo default.
        val metadataPageSize = if (root != null) {
            (if (type == "hot") root.hot else root.latest).pageSize
        } else {
            1000
        }
        // Map the requested UI page onto the metadata pages, which may have a different size
        val offset = (page - 1) * pageSize
        // For example page 2, pageSize 30 and metadataPageSize 50 give offset 30, metadataPage 1
        // and offsetInPage 30, so 20 refs come from page 1 and 10 from page 2.
        val metadataPage = offset / metadataPageSize + 1
        val offsetInPage = offset % metadataPageSize

        val firstPart = getVirtualCategoryPage(type, metadataPage).drop(offsetInPage)
        val refs = if (firstPart.size >= pageSize) {
            firstPart.take(pageSize)
        } else {
            val remaining = pageSize - firstPart.size
            // Only one further metadata page is read, so a result can be shorter than pageSize,
            // for instance past the last page or after a failed fetch.
            firstPart + getVirtualCategoryPage(type, metadataPage + 1).take(remaining)
        }
        return refs.map { it.toImage() }
    }

    internal suspend fun getVirtualCategoryPage(type: String, page: Int): List<DoCompactImageRef> {
        // Any type other than "hot" uses the latest cache, although the URL and file name still
        // use the type string.
        val cache = if (type == "hot") hotPageCache else latestPageCache
        cache[page]?.let { return it }

        val images = fetchAndParseJson<DoVirtualCategoryPage>(
            "${PhUtils.getBaseUrl()}/$type/metadata_$page.json",
            "${type}_$page.json"
        )?.images ?: return emptyList()
        // A page that came back is cached until clearCache. A failed fetch returns empty without
        // caching, so a later call fetches again.
        cache[page] = images
        return images
    }


    // ── Mapping ────────────────────────────────────────────────────────────────

    private fun splitFilename(fileName: String): Pair<String, String> {
        // Splitting on the last dot turns "a.b.jpg" into ("a.b", "jpg"), while dotIndex > 0 keeps
        // ".png" whole with an empty extension.
        val dotIndex = fileName.lastIndexOf('.')
        if (dotIndex > 0) {
            return Pair(fileName.substring(0, dotIndex), fileName.substring(dotIndex + 1))
        }
        return Pair(fileName, "")
    }

    internal fun toCategory(category: DoMetadataCategory): Category = category.toCategory()

    private fun DoMetadataCategory.toCategory(): Category {
        // The path is relative to the category folder, and it stays empty when no thumbnail is
        // named.
        val thumbnailPath = if (thumbnail.isNotEmpty()) "$folder/thumbnails/$thumbnail" else ""
        return Category(id, title, name, thumbnailPath, imageCount)
    }

    private fun DoCompactImageRef.toImage(): Image {
        val (baseName, extension) = splitFilename(name)
        // Compact refs carry no size, so width and height are 0.
        return Image(id, "categories/category-$catId", baseName, extension, 0, 0, "", 0, 0)
    }

    private fun DoMetadataImage.toImage(categoryId: Int): Image {
        val (baseName, extension) = splitFilename(name)
        // The folder comes from the caller's categoryId, not from the metadata's own categoryId
        // field.
        return Image(id, "categories/category-$categoryId", baseName, extension, width, height, "", 0, 0)
    }


    // ── Metadata prefetch ─────────────────────────────────────────────────────

    suspend fun prefetchMetadata() {
        try {
            // Without root metadata nothing is prefetched, because the page counts come from it.
            val root = getRootMetadata() ?: return
            val BASE_URL = PhUtils.getBaseUrl()

            // This parses categories the same way fetchCategories does and also fills
            // categoriesCache.
            val categories = categoriesCache ?: run {
                val json = fetchJsonCached(
                    "$BASE_URL/categories/metadata.json",
                    "categories.json"
                ) ?: return
                val metadata = parseJson<DoCategoriesMetadata>(json, "categories.json")
                metadata?.categories.orEmpty().map { it.toCategory() }
                    .also { categoriesCache = it }
            }

            val missing = mutableListOf<suspend () -> Unit>()
            // Allows at most 10 downloads in flight among the tasks launched below.
            val semaphore = kotlinx.coroutines.sync.Semaphore(10)

            // Only the presence of a file is checked, so existing files are neither validated nor
            // refreshed, and parsed results are discarded rather than put in the memory caches.
            categories.forEach { cat ->
                if (!File(diskCacheDir, "category_${cat.id}.json").exists()) {
                    missing.add {
                        semaphore.acquire()
                        try {
                            fetchAndParseJson<DoCategoryMetadata>(
                                "$BASE_URL/categories/category-${cat.id}/metadata.json",
                                "category_${cat.id}.json"
                            )
                        } finally {
                            semaphore.release()
                        }
                    }
                }
            }
            (1..root.hot.pageCount).forEach { i ->
                if (!File(diskCacheDir, "hot_$i.json").exists()) {
                    missing.add {
                        semaphore.acquire()
                        try {
                            fetchAndParseJson<DoVirtualCategoryPage>(
                                "$BASE_URL/hot/metadata_$i.json",
                                "hot_$i.json"
                            )
                        } finally {
                            semaphore.release()
                        }
                    }
                }
            }
            (1..root.latest.pageCount).forEach { i ->
                if (!File(diskCacheDir, "latest_$i.json").exists()) {
                    missing.add {
                        semaphore.acquire()
                        try {
                            fetchAndParseJson<DoVirtualCategoryPage>(
                                "$BASE_URL/latest/metadata_$i.json",
                                "latest_$i.json"
                            )
                        } finally {
                            semaphore.release()
                        }
                    }
                }
            }

            if (missing.isNotEmpty()) {
                // coroutineScope returns only after every launched task finishes, and one task
                // that throws cancels its siblings before the catch below.
                coroutineScope {
                    missing.forEach { task -> launch { task() } }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it reaches the caller instead of being logged as an
            // error.
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "prefetchMetadata error: ${e.message}")
        }
    }


    fun clearCache() {
        rootMetadataCache = null
        categoriesCache = null
        categoryMetadataCache.clear()
        hotPageCache.clear()
        latestPageCache.clear()
        // listFiles returns null if the directory is gone, so nothing is deleted in that case.
        diskCacheDir.listFiles()?.forEach { it.delete() }
    }

}
