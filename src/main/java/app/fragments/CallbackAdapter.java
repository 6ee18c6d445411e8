/*
 * Adapts one stored target to three callback interfaces: a sink registration done under a lock, an
 * apply that hands off to a static helper, and a swipe-refresh that reloads categories.
 */
package app.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.impl.b7_2;
import com.applovin.impl.v4_2;

public final class CallbackAdapter   implements p.a_2, q2.b_2, SwipeRefreshLayout.OnRefreshListener {
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void a(q2.a_2 sink) {
        // Each method casts target to a different type, so an instance can serve only the callback
        // that matches its target; any other call throws ClassCastException.
        n2.a_2 registry = (n2.a_2) this.target;
        synchronized (registry) {
            if (registry.b instanceof q2.c_2) {
                registry.c.add(sink);
            }
            registry.b.a(sink);
        }
    }

    @Override
    public Object apply(Object input) {
        return b7_2.n1((b7_2) this.target, (v4_2) input);
    }

    @Override
    public void onRefresh() {
        ((CategoriesFragment) this.target).fetchCategories();
    }
}
