/*
 * Supplies five home pages to a ViewPager2 and builds a new fragment each time one is requested.
 * Positions 1 to 3 pass a distinct negative "category_id" in their arguments. Position 1 uses
 * WallpapersFragment, while positions 2 and 3 use WallpapersFragment2.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.fragments.CategoriesFragment
import app.fragments.FavoritesFragment
import app.fragments.WallpapersFragment
import app.fragments.WallpapersFragment2

class HomePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return 5
    }

    override fun createFragment(position: Int): Fragment {
        if (position == 0) {
            return CategoriesFragment()
        } else if (position == 1) {
            val fragment = WallpapersFragment()
            val args = Bundle()
            args.putInt("category_id", -3)
            fragment.setArguments(args)
            return fragment
        } else if (position == 2) {
            val fragment = WallpapersFragment2()
            val args = Bundle()
            args.putInt("category_id", -1)
            fragment.setArguments(args)
            return fragment
        } else if (position == 3) {
            val fragment = WallpapersFragment2()
            val args = Bundle()
            args.putInt("category_id", -2)
            fragment.setArguments(args)
            return fragment
        }
        // Position 4, and any index not matched above, gets FavoritesFragment with no arguments.
        return FavoritesFragment()
    }
}
