/*
 * Drives the full-screen slideshow and the add-wallpaper screen under Robolectric. It covers
 * opening from the hot grid and swiping, liking, successful and refused downloads, setting the
 * wallpaper through the choice dialog, sharing through a content URI, and setting and saving a
 * given file. The third image, 199 "missing", is the one whose download is expected to be refused.
 * Each test resets app state and deletes any downloaded file for these images, so every download
 * outcome starts with no local file.
 */
package com.main.minimal_wallpaper

import android.app.WallpaperManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.ui.ImageAdapter
import callbacks.TaskCallback
import com.bumptech.glide.R as GlideR
import com.main.Utils.Constants
import com.main.Utils.FavoritesManager
import com.main.Utils.Image
import com.main.Utils.WlpDownloader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class SlideShowTest {
    private val images = listOf(
        Image(101, "categories/category-1", "forest", "png"),
        Image(102, "categories/category-1", "lake", "png"),
        Image(199, "categories/category-1", "missing", "png"),
    )

    @Before
    fun setUp() {
        TestContent.reset()
        images.forEach { File(Constants.getDownloadPath(it)).delete() }
    }

    /**
     * Starts the slideshow at the given index of images, then idles the main looper once.
     */
    private fun slideshow(position: Int): SlideShowActivity {
        val intent = Intent(App.instance, SlideShowActivity::class.java)
            .putParcelableArrayListExtra("wallpapers", ArrayList(images)).putExtra("wlp_pos", position)
        val activity = Robolectric.buildActivity(SlideShowActivity::class.java, intent).setup().get()
        TestContent.idleUntil { true }
        return activity
    }

    private fun title(activity: SlideShowActivity) = activity.findViewById<TextView>(R.id.tvTitle).text.toString()

    /**
     * Taps download, then waits until the sheet layout picked by success is visible.
     */
    private fun download(activity: SlideShowActivity, success: Boolean): View {
        activity.findViewById<View>(R.id.btnDownload).performClick()
        val sheet = activity.bottomSheet!!
        val shown = sheet.findViewById<View>(if (success) R.id.llFailed else R.id.downloadingLayout)!!
        TestContent.idleUntil { shown.visibility == View.VISIBLE }
        // The sheet's decor view is returned so callers can find its retry and share buttons.
        return sheet.window!!.decorView
    }

    @Test
    fun gridTapOpensTheSlideshowAndASwipeMovesTheTitle() {
        val main = TestContent.launch()
        main.viewPager.currentItem = 2
        lateinit var list: RecyclerView
        TestContent.idleUntil {
            main.supportFragmentManager.findFragmentByTag("f2")?.view?.findViewById<RecyclerView>(R.id.recycler_view)
                ?.also { list = it }?.adapter != null
        }
        // Laying out the list binds its rows, so position 1 has a view holder to tap.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        // The tapped position travels as the wlp_pos extra.
        assertEquals(1, intent.getIntExtra("wlp_pos", -1))
        val activity = Robolectric.buildActivity(SlideShowActivity::class.java, intent).setup().get()
        val hot = (list.adapter as ImageAdapter).images!!
        assertEquals(hot[1].name, title(activity))
        // Slideshow pages are tagged "f" plus their position. The test waits until the text of
        // Glide's view-target tag on page 1's image contains hot[1]'s URL.
        val full = activity.supportFragmentManager.findFragmentByTag("f1")!!.requireView().findViewById<View>(R.id.full_img)
        TestContent.idleUntil { "${full.getTag(GlideR.id.glide_custom_view_target_tag)}".contains(Constants.getImageUrl(hot[1])!!) }
        // Moving the inner pager to position 2 is expected to update the title without idling.
        activity.findViewById<com.main.Adapters.MyViewPager2Wrapper>(R.id.myViewPager2Wrapper).viewPager2.currentItem = 2
        assertEquals(hot[2].name, title(activity))
    }

    @Test
    fun aSlideshowWithoutAListOpensEmpty() {
        // With no extras at all, the slideshow starts with no current image.
        val empty = Robolectric.buildActivity(SlideShowActivity::class.java, Intent(App.instance, SlideShowActivity::class.java)).setup().get()
        assertNull(empty.currentImage)
    }

    @Test
    fun likeAddsThenRemovesTheFavourite() {
        val activity = slideshow(0)
        val like = activity.findViewById<View>(R.id.btnLike)
        like.performClick()
        assertTrue(FavoritesManager.getInstance(activity).isFavoriteById(101))
        // A second tap on like removes the favourite that the first tap added.
        like.performClick()
        assertFalse(FavoritesManager.getInstance(activity).isFavoriteById(101))
    }

    @Test
    fun downloadWritesTheFileThenThePageLoadsItFromStorage() {
        val activity = slideshow(0)
        // After a successful download, the file at the download path is non-empty, and page 0's
        // Glide tag is expected to name the file URI.
        download(activity, true)
        val file = File(Constants.getDownloadPath(images[0]))
        assertTrue(file.length() > 0)
        val page = activity.supportFragmentManager.findFragmentByTag("f0")!!.requireView()
        val full = page.findViewById<View>(R.id.full_img)
        TestContent.idleUntil { full.getTag(GlideR.id.glide_custom_view_target_tag).toString().contains(Uri.fromFile(file).toString()) }

        // A downloader that was cancelled once still reports its next download.
        var done = false
        // The callback sets done only on success; onFailure does nothing, so a failed download
        // would end in idleUntil's timeout.
        WlpDownloader().apply { cancel() }.download(images[1], object : TaskCallback<Unit> {
            override fun onSuccess(result: Unit) { done = true }
            override fun onFailure() {}
        })
        TestContent.idleUntil { done }
    }

    @Test
    fun aDownloadTheServerRefusesOffersRetryWhichDownloadsAgain() {
        val activity = slideshow(2)
        val sheet = download(activity, false)
        val first = activity.bottomSheet!!
        // Retry is expected to dismiss the first sheet and open a new one, read again from
        // activity.bottomSheet, that shows its downloading layout.
        sheet.findViewById<View>(R.id.ivRetry).performClick()
        assertFalse(first.isShowing)
        val again = activity.bottomSheet!!.findViewById<View>(R.id.downloadingLayout)!!
        TestContent.idleUntil { again.visibility == View.VISIBLE }
    }

    @Test
    fun settingThroughTheDialogHandsTheDownloadedFileToWallpaperManager() {
        // Choosing item 0 before any download yields failed_to_set. After a successful download,
        // the same choice yields successfully_set, and the shadow WallpaperManager holds a system
        // bitmap.
        val activity = slideshow(0)
        activity.findViewById<View>(R.id.btnSet).performClick()
        TestContent.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        TestContent.idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.failed_to_set), ShadowToast.getTextOfLatestToast())

        download(activity, true)
        activity.findViewById<View>(R.id.btnSet).performClick()
        TestContent.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        TestContent.idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.successfully_set) }
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun shareStartsAChooserWithTheProvidersUri() {
        // The app keeps its first files folder for the whole process, while Robolectric gives each test a new one.
        val kept = File(Constants.getDownloadPath(images[0])).parentFile!!.apply { mkdirs() }
        val current = File(App.instance.filesDir, kept.name)
        // The symbolic link makes the same-named folder under this test's filesDir lead to the
        // kept folder, so both paths reach the same files.
        if (kept.canonicalPath != current.canonicalPath) Files.createSymbolicLink(current.toPath(), kept.toPath())
        val activity = slideshow(0)
        download(activity, true).findViewById<View>(R.id.btnShare).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The expected stream URI names id 101 under the provider's downloads path.
        assertEquals("content://com.main.minimal_wallpaper.provider/downloads/101.jpg",
            send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
    }

    @Test
    fun addWallpaperActivitySetsAndSavesTheFileItIsGiven() {
        val file = File(App.instance.filesDir, "given.png")
        // A served image is copied into filesDir and passed by path as wlp_path.
        File("stubs/content/categories/category-1/101_forest.png").copyTo(file, true)
        val intent = Intent(App.instance, AddWallpaperActivity::class.java).putExtra("wlp_path", file.path)
        val activity = Robolectric.buildActivity(AddWallpaperActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.btnSet).performClick()
        TestContent.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        TestContent.idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.successfully_set) }
        val manager = shadowOf(WallpaperManager.getInstance(activity))
        assertNotNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))
        // Save is expected to end with the saved_to_gallery toast.
        activity.findViewById<View>(R.id.btnSave).performClick()
        TestContent.idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.saved_to_gallery) }
    }
}
