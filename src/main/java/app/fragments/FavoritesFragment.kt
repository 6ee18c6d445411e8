/*
 * Shows the saved favorite images in a three-column grid, or an empty view when there are none.
 * onViewCreated only binds the views. onResume reloads the list from FavoritesManager each time
 * the fragment resumes, so changes made elsewhere appear on return, and it builds a fresh adapter
 * each time. The loading view is always hidden, because loadFavorites returns the list directly.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ImageAdapter
import com.main.Utils.FavoritesManager
import com.main.minimal_wallpaper.R

class FavoritesFragment : LazyFragment() {
    private lateinit var parentView: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: View
    private lateinit var loadingView: View
    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.favorites_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The layout manager is set here rather than in onViewCreated, so it is replaced on every
        // resume.
        recyclerView.layoutManager = GridLayoutManager(requireActivity(),3)
        loadingView.visibility = View.GONE
        val favorites = FavoritesManager.getInstance(requireActivity()).loadFavorites()
        if (favorites.isNotEmpty()) {
            // ImageAdapter gets -10 in the slot that WallpapersFragment fills with its category
            // id.
            val adapter = ImageAdapter(favorites, requireActivity(), -10)
            recyclerView.adapter = adapter
            emptyView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentView = view
        recyclerView = view.findViewById(R.id.recyclerView)
        loadingView = parentView.findViewById(R.id.loadingView)
        emptyView = parentView.findViewById(R.id.emptyView)
    }


}
