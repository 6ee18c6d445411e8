// Stand-in for a reactive library's deferred scalar disposable (shrunk name): a state integer and the downstream.
package z8;

import java.util.concurrent.atomic.AtomicInteger;

import r8.r_2;
import t8.b_2;

public class j_2<T> extends AtomicInteger implements b_2 {
    public final r_2 b;

    public j_2(r_2 downstream) {
        this.b = downstream;
    }

    @Override
    public void dispose() {
    }
}
