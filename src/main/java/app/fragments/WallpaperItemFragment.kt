/*
 * Shows one wallpaper full screen, taken from the "wallpaper" parcelable in saved state or
 * arguments. Glide fills the thumbnail view first. The full image comes from StorageImageLoader if
 * the image was already downloaded, otherwise from FullImageLoader. While the fragment is resumed,
 * a broadcast receiver switches to the stored copy when a download for the same image id finishes.
 */
package app.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.main.Utils.Constants
import com.main.Utils.Image
import com.main.minimal_wallpaper.App
import com.main.minimal_wallpaper.R
import kotlinx.coroutines.launch

class WallpaperItemFragment() : LazyFragment() {
    @JvmField
    var image: Image? = null
    private lateinit var parentView: View
    lateinit var imageView: ImageView
    private lateinit var thumbnailView: ImageView
    private var receiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments, so a restored fragment keeps the image it was showing.
        image = (savedInstanceState ?: arguments)?.getParcelable("wallpaper")
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fullscreen_image, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("wallpaper", image)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentView = view
        thumbnailView = parentView.findViewById(R.id.image_view)
        imageView = parentView.findViewById(R.id.full_img)
        imageView.setOnClickListener (WallpaperClickListener(this))
        thumbnailView.setOnClickListener(ClickDispatcher(this, 0))

        parentView.setOnClickListener {
        }

        lifecycleScope.launch {
            image?.let {
                // The thumbnail is loaded only when Constants yields a URL for this image;
                // otherwise the view stays empty.
                Constants.getThumbnailUrl(it)?.let { url ->
                    Glide.with(App.instance)
                        .load(url)
                        .placeholder(R.drawable.image_loader)
                        .error(R.drawable.image_error)
                        .into(thumbnailView)
                }
            }
        }

        // A null image counts as not downloaded and goes to FullImageLoader.
        if (image?.let { Constants.isImageDownloaded(it) } == true) lifecycleScope.launch {
            StorageImageLoader(this@WallpaperItemFragment).load()
        } else lifecycleScope.launch {
            FullImageLoader(this@WallpaperItemFragment).load()
        }
    }

    override fun onResume() {
        super.onResume()
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // An intent without "data" gives -1, which matches only an image whose id is -1.
                val id = intent.getIntExtra("data", -1)
                if (image?.id == id) lifecycleScope.launch {
                    StorageImageLoader(this@WallpaperItemFragment).load()
                }
            }
        }

        // Registered in onResume and unregistered in onPause so each registration has exactly one
        // matching removal.
        activity?.registerReceiver(receiver, IntentFilter().apply {
            this.addAction("ACTION_WALLPAPER_DOWNLOADED")
        }, Context.RECEIVER_EXPORTED)
    }

    override fun onPause() {
        super.onPause()
        receiver?.let { activity?.unregisterReceiver(it) }
    }
}
