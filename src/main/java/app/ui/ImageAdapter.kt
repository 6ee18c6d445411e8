/*
 * Shows a grid of image thumbnails and opens a slideshow on tap. The images list may be null and
 * can be reassigned. getItemCount reports 0 for null, so the non-null assertion in
 * onBindViewHolder only runs when a list is present. The adapter passes itself to each click
 * listener, which reads images and categoryId when clicked.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.main.Utils.Constants
import com.main.Utils.Image
import com.main.Utils.Uscreen
import com.main.minimal_wallpaper.App
import com.main.minimal_wallpaper.R

class ImageAdapter(
    var images: List<Image>?,
    val activity: FragmentActivity,
    val categoryId: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return images?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ImageViewHolder
        val image = images!![position]
        val thumbnailUrl = Constants.getThumbnailUrl(image)
        val screenWidth = Uscreen.width
        // This is half the category grid's radius ratio: a width of 1080 gives 27, and widths
        // under 40 fall back to 1.
        val cornerRadius = maxOf(1, screenWidth / 40)
        Glide.with(App.instance)
            .load(thumbnailUrl)
            .placeholder(R.drawable.grid_placeholder)
            .error(R.drawable.error)
            .transform(CenterCrop(), RoundedCorners(cornerRadius))
            .into(holder.imageView)

        val listener = WallpaperClickListener(this, image)
        holder.itemView.setOnClickListener(listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.grid_view_item, parent, false)
        return ImageViewHolder(view)
    }

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The id must exist in R.layout.grid_view_item, which onCreateViewHolder inflates.
         */
        val imageView: ImageView = itemView.findViewById(R.id.thumbnail)
    }
}
