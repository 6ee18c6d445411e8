// Stand-in for a messaging SDK's entry class (shrunk member names), with only the members this project calls.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class FirebaseMessaging {
    public final Rpc d;
    public final Executor g;
    public AutoInit f;

    public FirebaseMessaging(Rpc rpc, Executor executor) {
        this.d = rpc;
        this.g = executor;
    }

    public static class Rpc {
        public final Client c;

        public Rpc(Client client) {
            this.c = client;
        }
    }

    public static class Client {
        public Task<Object> getProxiedNotificationData() {
            return Tasks.forResult(null);
        }
    }

    /** Starts the token sync; the stand-in does nothing. */
    public void f() {
    }

    public static class AutoInit {
        public final boolean enabled;

        public AutoInit(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean a() {
            return enabled;
        }
    }
}
