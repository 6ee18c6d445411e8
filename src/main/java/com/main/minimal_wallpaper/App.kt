/*
 * Keeps a process-wide reference to itself in instance, runs the PhUtils setup calls once at
 * startup, and sends Intent broadcasts carrying an int "data" extra.
 */
package com.main.minimal_wallpaper

import android.app.Application
import android.content.Intent
import com.main.Utils.PhUtils

class App : Application() {
    companion object {
        lateinit var instance: App
    }

    fun sendDataBroadcast(data: Int, action: String) {
        val intent = Intent()
        intent.action = action
        intent.putExtra("data", data)
        sendBroadcast(intent)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        // One-time setup for PhUtils
        PhUtils.initialize(this)
        PhUtils.setDayMode()


    }
}
