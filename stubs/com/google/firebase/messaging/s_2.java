// Stand-in for a messaging SDK's internal class (shrunk name), with only the members this project calls.
package com.google.firebase.messaging;

import android.content.Intent;

public class s_2 {
    public static void b(Intent intent) {
    }
}
