// Stand-in for the monetisation SDK's splash screen: it shows nothing and hands on to the registered main activity.
package com.zipoapps.premiumhelper.ui.splash

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zipoapps.premiumhelper.PremiumHelper

open class PHSplashActivity : AppCompatActivity() {
    protected val g = Finisher()

    inner class Finisher {
        /** Opens the main activity that PremiumHelper.initialize registered and closes the splash. */
        fun p(ready: Boolean) {
            runOnUiThread {
                startActivity(Intent(this@PHSplashActivity, PremiumHelper.getInstance().mainActivityClass))
                finish()
            }
        }
    }
}
