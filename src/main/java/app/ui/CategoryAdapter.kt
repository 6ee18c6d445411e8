/*
 * Binds a fixed list of categories to grid cells. Each cell loads a center-cropped, rounded
 * thumbnail through Glide, shows a label and gets a click listener tied to its category. Every
 * item reports view type 1, so onCreateViewHolder always inflates the same layout and
 * onBindViewHolder can cast any holder to CategoryViewHolder.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.main.Utils.Category
import com.main.Utils.Constants
import com.main.Utils.Uscreen
import com.main.minimal_wallpaper.App
import com.main.minimal_wallpaper.R
import kotlin.math.max

class CategoryAdapter(val categories: List<Category>, val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return categories.size
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = categories[position]
        val holder = holder as CategoryViewHolder
        val width = Uscreen.width
        // The corner radius scales with screen width and is clamped to at least 1. A width of 1080
        // gives 54, while any width under 20 divides to 0 and becomes 1.
        val radius = width / 20
        val cornerRadius = max(1, radius)

        Glide.with(App.instance)
            .load(Constants.baseUrl + "/" + category.thumbnail_path)
            .placeholder(R.drawable.grid_placeholder)
            .error(R.drawable.error)
            .transform(CenterCrop(), RoundedCorners(cornerRadius))
            .into(holder.imageView)

        val listener = CategoryClickListener(0, this, category)
        holder.itemView.setOnClickListener(listener)

        // A null or empty title falls back to name, so a category whose title is "" shows its
        // name.
        if (category.title != null && category.title != "") {
            holder.titleView.text = category.title
        } else {
            holder.titleView.text = category.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.category_grid_item, parent, false)
        return CategoryViewHolder(view)
    }

    // CategoryViewHolder class
    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both ids must exist in R.layout.category_grid_item, which onCreateViewHolder inflates.
         */
        val imageView: ImageView = itemView.findViewById(R.id.thumbnail)
        val titleView: TextView = itemView.findViewById(R.id.title)
    }
}
