package app.ui

import android.content.Intent
import android.view.View
import com.main.Utils.Category
import com.main.minimal_wallpaper.CategoryViewerActivity

/** Kind 0: a tap on a category opens CategoryViewerActivity with that category under "category". */
class CategoryClickListener(val kind: Int, val adapter: CategoryAdapter, val category: Category) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(adapter.activity, CategoryViewerActivity::class.java)
        intent.putExtra("category", category)
        adapter.activity.startActivity(intent)
    }
}
