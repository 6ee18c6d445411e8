/*
 * Passes one terminal event from upstream to the downstream observer b. It keeps the upstream
 * disposable, so disposing this sink also disposes upstream, and it hands itself downstream as b's
 * disposable.
 */
package rx;

import r8.i;
import r8.r_2;

import t8.b_2;

import w8.d_2;

import z8.j_2;

public final class ObserverSink<T> extends j_2<T> implements i<T> {
    public b_2 upstream;

    public ObserverSink(r_2 downstream) {
        super(downstream);
    }

    @Override // z8.j_2
    public final void dispose() {
        super.dispose();
        this.upstream.dispose();
    }

    @Override // r8.i
    public final void onComplete() {
        // Example: once a terminal call stores 2, 2 & 54 equals 2, so any later onComplete or
        // onError is blocked.
        if ((get() & 54) != 0) {
            return;
        }
        lazySet(2);
        this.b.onComplete();
    }

    @Override // r8.i
    public final void onError(Throwable error) {
        if ((get() & 54) != 0) {
            // A blocked error is passed to L8.a_2.b rather than to downstream.
            L8.a_2.b(error);
        } else {
            lazySet(2);
            this.b.onError(error);
        }
    }

    @Override // r8.i
    public final void onSubscribe(b_2 disposable) {
        // upstream is set only when d_2.validate accepts the new disposable, and only then is this
        // sink sent downstream.
        if (d_2.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.b.onSubscribe(this);
        }
    }
}
