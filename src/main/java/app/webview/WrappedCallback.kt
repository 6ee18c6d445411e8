/*
 * One adapter class that serves as an activity-result callback, a Tasks continuation and the other
 * listed callback interfaces, with most methods casting target to the type that callback needs.
 * kind only matters in b: kind 2 routes the container through RemoteConfigRegistrar.a, and other
 * kinds return target unchanged.
 */
package app.webview

import com.applovin.impl.sdk.ad.b_2
import com.applovin.impl.v4_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.RemoteConfigRegistrar

import l2.d_2
import l2.t_2
import l2.u_2

class WrappedCallback<T>(val target: T, val kind: Int) : androidx.activity.result.ActivityResultCallback<Any?>, p.a_2, d_2, Continuation<Any?, Any?> {
    
    override fun then(task: Task<Any?>): Any? {
        (target as Runnable).run()
        // After the runnable has run, the continuation returns an already completed task holding
        // null.
        return Tasks.forResult(null)
    }
        
    override fun b(container: u_2): Any? {
        when (kind) {
            2 -> return RemoteConfigRegistrar.a(target as t_2<*>, container)
        }
        return target
    }

    override fun apply(value: Any?): Any? {
        return b_2.A(target as b_2, value as v4_2)
    }

    override fun onActivityResult(result: Any?) {
        // Result code set by PhDeleteAccountActivity after the account deletion form was submitted
        if ((result as Int) == 1347566) {
            (target as b8.c_2).invoke()
        }
    }    
}
