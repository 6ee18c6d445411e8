package com.main.minimal_wallpaper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ImageAdapter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): serves stubs/content, opens the app at its launcher, prints the main screen's tabs
 * and what the selected tab lists, and writes target/main-screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        TestContent.reset()
        val main = TestContent.launch()
        val tabs = (0 until main.tabLayout.tabCount).map {
            main.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.text_view).text
        }
        println("Tabs: " + tabs.joinToString(", "))
        val selected = main.viewPager.currentItem
        val list = main.supportFragmentManager.findFragmentByTag("f$selected")!!.requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)
        TestContent.idleUntil { list.adapter != null }
        val images = (list.adapter as ImageAdapter).images.orEmpty()
        println("Selected: ${tabs[selected]}, listing " + images.joinToString { "${it.id} ${it.name}" })

        val root = main.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/main-screen.png")
    }
}
