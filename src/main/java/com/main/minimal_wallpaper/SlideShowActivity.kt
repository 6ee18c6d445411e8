/*
 * Shows a full-screen pager over a list of Image items from the launching intent, with a blurred,
 * cross-faded backdrop behind the current page. Each page selection, and the start position in
 * onCreate, sets currentImage, which every button handler reads: like toggles a favorite, download
 * opens a bottom sheet that drives a WlpDownloader, and set, share and open use the downloaded
 * file's path. Thumbnails load through Glide, blurring runs on a single-thread executor with the
 * RenderScript context, and results return to the UI thread, where two image views alternate via
 * currentLayer. The pager index survives recreation, and onDestroy tears down the executor, page
 * callback, download and sheet.
 */
package com.main.minimal_wallpaper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.renderscript.RenderScript
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

import callbacks.ResultCallback
import callbacks.TaskCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.main.Adapters.MyViewPager2Wrapper
import com.main.Utils.ApiHelper
import com.main.Utils.Constants
import com.main.Utils.FavoritesManager
import com.main.Utils.Image
import com.main.Utils.ImageHelper
import com.main.Utils.PhUtils
import com.main.Utils.Uscreen
import com.main.Utils.WlpDownloader
import com.main.Utils.setWallpaperAsync
import app.ui.WallpaperPagerAdapter

import java.io.File
import java.util.concurrent.Executors

/**
 * Registered in onCreate for one broadcast action, which onActionReceived turns into a tap on the
 * action button.
 */
class SlideShowActivity : ReceiverActivity() {

    private lateinit var previewContainer: View
    private lateinit var action: View
    private lateinit var viewPager: ViewPager2
    private lateinit var title: TextView
    private lateinit var blured: ImageView
    private lateinit var blured2: ImageView
    /**
     * Holds -1 until onCreate reads it from the saved state or the intent. It is then used as the
     * first pager index and to pick the initial currentImage.
     */
    private var startPosition: Int = -1


    private lateinit var like: ImageView
    private lateinit var loading: View
    private lateinit var buttons: View
    private lateinit var premiumButton: ImageView
    /**
     * Created in onCreate and destroyed in onDestroy as a task on blurExecutor. blurAndShow passes
     * it to ImageHelper.blurAndScale.
     */
    private lateinit var rs: RenderScript
    /**
     * Has one worker thread, so blurs run one at a time in submission order, and the rs.destroy
     * task queued in onDestroy runs after all of them.
     */
    private val blurExecutor = Executors.newSingleThreadExecutor()

    /**
     * Image on the selected page. It is null when the list is empty or startPosition is outside
     * it.
     */
    var currentImage: Image? = null

    /**
     * The most recent download sheet. Each showDownloadSheet call replaces it, and onDestroy
     * dismisses it.
     */
    var bottomSheet: BottomSheetDialog? = null


    /**
     * Non-null only while a sheet download runs. It is cleared on success, on failure or when the
     * sheet is cancelled.
     */
    var downloader: WlpDownloader? = null

    /**
     * Which blurred view receives the next frame: 0 means blured, 1 means blured2. setBlurredFrame
     * flips it.
     */
    private var currentLayer = 0

    private var wallpapers: List<Image> = emptyList()
    /**
     * Bundle key for the pager index that onSaveInstanceState writes and onCreate reads back.
     */
    private val currentItemKey = "currentItem"
    companion object {
        /**
         * Position sent as wlp_pos when Open hands the whole list to MainActivity.
         */
        private const val defaultIndex = 0
    }
    /**
     * Keeps currentImage, backdrop, title and heart in step with the visible page. It is
     * registered after the adapter is set and unregistered in onDestroy.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // Reads from the same list that onCreate handed to the adapter.
            val currentImage = wallpapers[position]
            this@SlideShowActivity.currentImage = currentImage

            updateBackground(currentImage)
            updateLikeButton(isClick = false)

            // Non-purchasers get an interstitial request on every page change.
            if (!PhUtils.hasActivePurchase()) {
                PhUtils.showInterstitial(this@SlideShowActivity)
            }
        }

    }

    override fun onActionReceived(data: Int, broadcastAction: String?) {
        super.onActionReceived(data, broadcastAction)
        // Only this broadcast action is acted on. It goes through the action button's own click
        // handler, so that listener's isShowing state stays consistent.
        if (broadcastAction == "ACTION_WALLPAPER_FRAGMENT_CLICKED") {
            action.callOnClick()
        }
    }


    /**
     * which is the choice from WallPaperSetOptionDialog and is passed straight to
     * setWallpaperAsync with the downloaded file path. The callback reports the outcome in a
     * toast.
     */
    private fun setWallpaper(which: Int, path: String) {

        if (!PhUtils.hasActivePurchase()) {
            PhUtils.showInterstitial(this)
        }
        Uscreen.Init(this)
        setWallpaperAsync(path, which, this, object : ResultCallback<Boolean> {
            override fun onResult(success: Boolean) {

                val msg =
                    if (success) getString(R.string.successfully_set) else getString(R.string.failed_to_set)

                Toast.makeText(this@SlideShowActivity, msg, Toast.LENGTH_LONG).show()
                // Runs whether or not setting succeeded.
                PhUtils.onHappyMoment(this@SlideShowActivity, 0)
            }

        })
    }

    /**
     * Shares the downloaded copy of currentImage, not a network URL, so the file at
     * getDownloadPath must already exist. The file is exposed through the packageName.provider
     * FileProvider authority with a temporary read grant.
     */
    fun shareWallpaper() {
        val file = currentImage?.let { Constants.getDownloadPath(it) }?.let { File(it) }
        Log.e("tag1", "sharing file path : ${file!!.path}")
        val fileUri = FileProvider.getUriForFile(
            this@SlideShowActivity, "$packageName.provider", file
        )
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            PhUtils.ignoreNextAppStart()
            startActivity(Intent.createChooser(shareIntent, getString(R.string.item_share)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                this@SlideShowActivity, "No application found to open this file.", Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Opens a new sheet on each call. With shouldShowFailureSheet true it skips downloading and
     * shows llFailed at once; otherwise it downloads currentImage. The image parameter supplies
     * the id posted after success, the name checked by Open and the retry target, while the file
     * paths come from currentImage.
     */
    private fun showDownloadSheet(image: Image, shouldShowFailureSheet: Boolean) {
        bottomSheet = BottomSheetDialog(this@SlideShowActivity)
        val sheetView = LayoutInflater.from(this).inflate(R.layout.layout_download_bottom_sheet, null)
        bottomSheet?.setContentView(sheetView)
        bottomSheet?.show()
        val btnClose: View? = bottomSheet?.findViewById(R.id.ivClose)

        val btnRetry: View? = bottomSheet?.findViewById(R.id.ivRetry)
        val btnOpen: View? = bottomSheet?.findViewById(R.id.btnOpen)
        val btnSet: View? = bottomSheet?.findViewById(R.id.btnSet)
        val btnShare: View? = bottomSheet?.findViewById(R.id.btnShare)
        val btnCancel: View? = bottomSheet?.findViewById(R.id.btnCancel)
        val downloadingLayout: View? = bottomSheet?.findViewById(R.id.downloadingLayout)
        val failureLayout: View? = bottomSheet?.findViewById(R.id.llFailed)
        val progressBar: View? = bottomSheet?.findViewById(R.id.circularProgress)



        // Only the spinner is visible at first; the download callbacks switch the layouts later.
        downloadingLayout?.visibility = View.GONE
        failureLayout?.visibility = View.GONE
        progressBar?.visibility = View.VISIBLE

        // Cancelling by back or an outside tap stops the download. dismiss() from the buttons is
        // not a cancel and leaves the download running.
        bottomSheet?.setOnCancelListener {
            downloader?.cancel()
            downloader = null
        }
        if (shouldShowFailureSheet) {
            progressBar?.visibility = View.GONE
            failureLayout?.visibility = View.VISIBLE
        } else {
            val wlpDownloader = WlpDownloader()
            downloader = wlpDownloader
            // If currentImage is null, no download starts and the spinner stays up.
            currentImage?.let { current ->
                wlpDownloader.download(current, object : TaskCallback<Unit> {
                    override fun onSuccess(result: Unit) {

                        // The callback can arrive after the activity is gone, so views of a
                        // destroyed activity are left alone.
                        if (isDestroyed) return
                        Log.e("tag1", "download success ")
                        progressBar?.visibility = View.GONE
                        failureLayout?.visibility = View.VISIBLE
                        // The broadcast carries currentImage's id at this moment, or -1 if it is
                        // null.
                        App.instance.sendDataBroadcast(
                            currentImage?.id ?: -1, "ACTION_WALLPAPER_DOWNLOADED"
                        )
                        ApiHelper().postWallpaperDownloadAction(image.id)
                        // Once this is cleared, a later sheet cancel has nothing to stop.
                        downloader = null

                    }

                    override fun onFailure() {
                        if (isDestroyed) return
                        Log.e("tag1", "download failed :    ")
                        downloadingLayout?.visibility = View.VISIBLE
                        progressBar?.visibility = View.GONE
                        btnRetry?.setOnClickListener {
                            // Retry closes this sheet and opens a new one that downloads again.
                            bottomSheet?.dismiss()
                            showDownloadSheet(image, false)
                        }
                        downloader = null
                    }

                })
            }
        }

        btnOpen?.setOnClickListener {
            bottomSheet?.dismiss()
            // Picks a branch by the text after the last dot: "sky.ngsil" gives "ngsil", a name
            // without a dot gives the whole name, and a null name falls to else.
            when (image.name?.split(".")?.lastOrNull()) {
                "ngsil" -> {
                    // This extension reopens MainActivity with the full list at defaultIndex and
                    // closes this screen.
                    val intent = Intent(this, MainActivity::class.java).apply {
                        putExtra("wlp_pos", defaultIndex)
                        putExtra(Constants.KEY_WALLPAPERS, ArrayList(wallpapers))
                    }
                    startActivity(intent)
                    finish()

                }

                else -> {
                    // Any other file opens in an external viewer through the same FileProvider URI
                    // scheme that shareWallpaper uses.
                    val file = currentImage?.let { Constants.getDownloadPath(it) }?.let { File(it) }
                    val fileUri = FileProvider.getUriForFile(
                        this@SlideShowActivity, "$packageName.provider", file!!
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(fileUri, "image/*")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    try {
                        PhUtils.ignoreNextAppStart()
                        startActivity(Intent.createChooser(intent, "Share via"))
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(
                            this@SlideShowActivity,
                            "No application found to open this file.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
        btnSet?.setOnClickListener {
            bottomSheet?.dismiss()
            val intent = Intent(this@SlideShowActivity, AddWallpaperActivity::class.java)
            // AddWallpaperActivity receives the local download path, not the Image.
            intent.putExtra("wlp_path", Constants.getDownloadPath(currentImage!!))
            startActivity(intent)
        }
        btnShare?.setOnClickListener {
            bottomSheet?.dismiss()
            shareWallpaper()
        }

        btnCancel?.setOnClickListener {
            bottomSheet!!.dismiss()
        }
        btnClose?.setOnClickListener {
            bottomSheet!!.dismiss()
        }
    }

    /**
     * Back finishes this activity every time, after requesting an interstitial for non-purchasers.
     */
    override fun onBackPressed() {
        if (!PhUtils.hasActivePurchase()) {
            PhUtils.showInterstitial(this)
        }
        this.finish()
    }

    /**
     * Binds the views before the listeners use them, reads the list before building the adapter,
     * and registers the page callback before setting currentItem.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.wallpaper_pager_activity_layout)
        val actions = arrayOf("ACTION_WALLPAPER_FRAGMENT_CLICKED")
        val filter = IntentFilter()
        for (actionName in actions) filter.addAction(actionName)
        // Listens only for ACTION_WALLPAPER_FRAGMENT_CLICKED, which onActionReceived maps to the
        // action button.
        activityReceiver = ActivityEventReceiver(this)
        Log.e("tag1", "baseActivity registering receiver")
        registerReceiver(activityReceiver, filter, Context.RECEIVER_EXPORTED)
        rs = RenderScript.create(this)
        // Always overwritten below, from savedInstanceState or from the intent with a default of
        // 0.
        startPosition = intent.getIntExtra("wlp_pos", -1)
        loading = findViewById(R.id.loadingLayout)

        buttons = findViewById(R.id.clButtons)

        title = findViewById(R.id.tvTitle)

        val btnSet: View = findViewById(R.id.btnSet)

        previewContainer = findViewById(R.id.clPreview)

        action = findViewById(R.id.ivAction)
        like = findViewById(R.id.btnLike)

        val myViewPager2Wrapper: MyViewPager2Wrapper = findViewById(R.id.myViewPager2Wrapper)
        viewPager = myViewPager2Wrapper.viewPager2


        blured = findViewById(R.id.ivBlurredImage)
        blured2 = findViewById(R.id.ivBlurredImage2)

        premiumButton = findViewById(R.id.ivPremium)

        // Forwards the dialog's choice with currentImage's download path, so setting uses the
        // downloaded file.
        btnSet.setOnClickListener { v: View? ->

            val optionDialog = WallPaperSetOptionDialog.newInstance(object : ResultCallback<Int?> {
                override fun onResult(choice: Int?) {
                    setWallpaper(choice!!, Constants.getDownloadPath(currentImage!!))
                }
            })

            optionDialog.show(supportFragmentManager, "WallpaperChoiceDialog")
        }

        // Keeps its own isShowing flag. The pager's tap toggle instead takes its state from title
        // visibility.
        action.setOnClickListener(object : View.OnClickListener {
            var isShowing = false

            override fun onClick(view: View?) {
                // False unless this instance is a MainActivity with a visible bottomNav.
                val isBottomNavVisible =
                    (this@SlideShowActivity as? MainActivity)?.bottomNav?.isVisible ?: false


                if (!isShowing) {
                    title.visibility = View.GONE
                    previewContainer.visibility = View.GONE
                    // A scaleY of -1 mirrors the icon vertically while the details are hidden.
                    action.scaleY = -1f

                    // Moves 160 px over 300 ms when a bottom nav is visible, otherwise 60 px over
                    // 200 ms.
                    if (isBottomNavVisible) action.animate().translationY(160f)
                        .setDuration(300).setInterpolator(DecelerateInterpolator())
                        .start()
                    else action.animate().translationY(60f).setDuration(200)
                        .setInterpolator(DecelerateInterpolator()).start()


                } else {
                    title.visibility = View.VISIBLE
                    previewContainer.visibility = View.VISIBLE
                    action.scaleY = 1f

                    if (isBottomNavVisible) action.animate().translationY(0f).setDuration(200)
                        .setInterpolator(DecelerateInterpolator()).start()
                    else action.animate().translationY(0f).setDuration(200)
                        .setInterpolator(DecelerateInterpolator()).start()
                }

                isShowing = !isShowing


            }
        })
        like.setOnClickListener { v: View? ->
            if (currentImage == null) return@setOnClickListener
            val id = currentImage!!.id
            val isFavorite = FavoritesManager.getInstance(this).isFavoriteById(
                id
            )

            // Toggles the favorite: an existing one is removed, otherwise the image is added. The
            // heart is then redrawn from the stored state.
            val newFav = !isFavorite
            if (newFav) FavoritesManager.getInstance(this).addFavorite(currentImage!!)
            else FavoritesManager.getInstance(this).removeFavorite(currentImage!!)

            updateLikeButton(isClick = true)

        }


        premiumButton.setOnClickListener { v: View? ->
            PhUtils.openPremiumScreen(this)
        }
        // Takes the new state from title visibility rather than from the action listener's
        // isShowing flag.
        viewPager.setOnClickListener {
            val toVisible = title.visibility != View.VISIBLE
            title.visibility = if (toVisible) View.VISIBLE else View.GONE
            previewContainer.visibility = if (toVisible) View.VISIBLE else View.GONE
            action.scaleY = if (toVisible) 1f else -1f
            action.animate().translationY(if (toVisible) 0f else 60f).setDuration(200)
                .setInterpolator(DecelerateInterpolator()).start()
        }



        // Starts a fresh download of currentImage on every tap.
        findViewById<View>(R.id.btnDownload).setOnClickListener { showDownloadSheet(currentImage!!, false) }

        // After recreation the saved index wins, with 0 if the key is missing.
        if (savedInstanceState != null) startPosition =
            savedInstanceState.getInt(currentItemKey, 0)

        // A missing extra gives an empty list; currentImage then stays null and the per-image
        // setup below is skipped.
        wallpapers = intent.getParcelableArrayListExtra<Image>("wallpapers") ?: emptyList()
        if (savedInstanceState == null) startPosition = intent.getIntExtra("wlp_pos", 0)



        loading.visibility = View.VISIBLE
        buttons.visibility = View.INVISIBLE

        loading.visibility = View.GONE
        buttons.visibility = View.VISIBLE
        val adapter: WallpaperPagerAdapter = WallpaperPagerAdapter(this@SlideShowActivity)
        adapter.wallpapers = wallpapers
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(pageChangeListener)

        viewPager.currentItem = startPosition
        // Set current image and update UI
        currentImage = wallpapers.getOrNull(startPosition)
        // Runs the initial per-image setup here directly, as well as through onPageSelected.
        currentImage?.let { img ->
            title.text = img.name
            updateBackground(img)
            updateLikeButton(isClick = false)
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroyed on the blur thread, after any blur still running there.
        blurExecutor.execute { rs.destroy() }
        // shutdown() still runs tasks already queued, including the destroy above.
        blurExecutor.shutdown()
        viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        downloader?.cancel()
        bottomSheet?.dismiss()

    }

    override fun onResume() {
        super.onResume()
        val isPremium = PhUtils.hasActivePurchase()
        // Checked on every resume, so a purchase made on the premium screen hides the button on
        // return.
        premiumButton.visibility = if (isPremium) View.GONE else View.VISIBLE

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads this back as startPosition.
        outState.putInt(currentItemKey, viewPager.currentItem)
    }

    /**
     * Runs on every page selection and once at start. Besides setting the title and backdrop, it
     * posts a view action and an analytics event, so each call counts as an opening.
     */
    private fun updateBackground(image: Image) {

        ApiHelper().postWallpaperViewAction(image.id)
        PhUtils.sendAnalyticsEvent("image_opened")

        title.text = image.name

        // submit() loads into no view; the bitmap reaches the screen only through onResourceReady.
        Glide.with(this).asBitmap().load(Constants.getThumbnailUrl(image)).addListener(
            object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves Glide's normal failure handling in place, and the old
                    // backdrop stays.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // One single-thread executor keeps the blurs off the main thread, in order.
                    blurExecutor.execute {
                        blurAndShow(resource, this@SlideShowActivity)
                    }
                    return false
                }

            }).submit()
    }

    /**
     * Cross-fades two stacked views: the new bitmap goes to one, which fades in over 500 ms while
     * the other fades out. Example: with currentLayer 0, blured gets the bitmap, blured2 fades out
     * and the next frame goes to blured2. Must run on the UI thread.
     */
    private fun setBlurredFrame(resource: Bitmap, activity: SlideShowActivity) {
        if (activity.currentLayer == 0) {
            // Show on image view 1, hide image view 2
            activity.blured.setImageBitmap(resource)
            activity.blured.clearAnimation()
            activity.blured.animate().alpha(1f).setDuration(500).start()
            activity.blured2.clearAnimation()
            activity.currentLayer = 1
            activity.blured2.animate().alpha(0f).setDuration(500).start()

        } else {
            // Show on image view 2, hide image view 1
            activity.blured2.setImageBitmap(resource)
            activity.blured2.clearAnimation()
            activity.blured2.animate().alpha(1f).setDuration(500).start()
            activity.currentLayer = 0
            activity.blured.clearAnimation()
            activity.blured.animate().alpha(0f).setDuration(500).start()
        }
    }

    /**
     * Runs on blurExecutor. It blurs with ImageHelper.blurAndScale, passing 5f and 0.20f, then
     * posts the result to the UI thread.
     */
    private fun blurAndShow(bitmap: Bitmap, activity: SlideShowActivity) {
        val blurred = ImageHelper.blurAndScale(
            bitmap, 5f, 0.20f, activity.rs
        )

        activity.runOnUiThread { setBlurredFrame(blurred, activity) }
    }

    /**
     * Redraws the heart from FavoritesManager for currentImage and does nothing when it is null.
     * isClick only adds a 150 ms animation to full scale and opacity when the image is now a
     * favorite.
     */
    private fun updateLikeButton(isClick: Boolean = false) {
        val image = currentImage ?: return
        val isFav = FavoritesManager.getInstance(this).isFavoriteById(image.id)

        if (isFav) {
            like.setImageResource(R.drawable.ic_heart_filled)
            if (isClick) {
                like.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(150)
            }
        } else {
            like.setImageResource(R.drawable.ic_heart_outline)
        }
    }


}
