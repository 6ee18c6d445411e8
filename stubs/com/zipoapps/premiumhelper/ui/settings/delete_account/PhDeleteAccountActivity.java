// Stand-in for the monetisation SDK's delete-account screen (shrunk member names), with only the members this project calls.
package com.zipoapps.premiumhelper.ui.settings.delete_account;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;

public class PhDeleteAccountActivity extends ComponentActivity {
    public WebView c;
    public final Handler e = new Handler(Looper.getMainLooper());
}
