/*
 * Wraps a ViewPager2 in a FrameLayout so paging can be switched off. While paging is disabled,
 * both touch interception and touch handling return false, and the inner pager's user input is
 * turned off too. The inner pager is built from the same attributes and given a MultiListener page
 * transformer with initialValue.
 */
package com.main.Adapters

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import app.ui.MultiListener

class MyViewPager2Wrapper(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    companion object {
        const val initialValue = 0
    }

    private var pagingEnabled: Boolean = true

    val viewPager2: ViewPager2
        get() = viewPager

    private val viewPager: ViewPager2

    init {
        viewPager = ViewPager2(context, attrs)
        addView(viewPager)
        viewPager.setPageTransformer(MultiListener(this, initialValue))
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (pagingEnabled) {
            viewPager.onInterceptTouchEvent(event)
        } else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (pagingEnabled) {
            viewPager.onTouchEvent(event)
        } else false
    }

    fun setPagingEnabled(enabled: Boolean) {
        this.pagingEnabled = enabled
        viewPager.setUserInputEnabled(enabled)
    }
}
