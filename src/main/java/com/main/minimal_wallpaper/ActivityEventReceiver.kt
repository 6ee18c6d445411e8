/*
 * Passes each received broadcast's action and its integer "data" extra to the owning
 * SlideShowActivity, which decides how to respond.
 */
package com.main.minimal_wallpaper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class ActivityEventReceiver(private val activity: SlideShowActivity):BroadcastReceiver()
{
    override fun onReceive(context: Context, intent: Intent) {

        val action=intent.action
        Log.e("tag1","baseActivity receiver received $action")
        // A broadcast without a "data" extra arrives as -1.
        val data = intent.getIntExtra("data", -1)
        activity.onActionReceived(data,action)

    }
}
