/*
 * Picks one of five results by kind. These are b() of the first list element, a view lookup on a
 * container, a static TotoManager call, a view lookup on the splash activity, or running an action
 * and returning a fixed value.
 */
package splash;

import com.zipoapps.premiumhelper.toto.TotoManager;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ViewSupplier implements Function0<Object> {
    // Selects which of the merged bodies invoke() runs
    public final int kind;
    public final Object target;

    public ViewSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // Function0
    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                return ((k9.i) ((List) target).get(0)).b();
            case 1:
                C7.l_2 container = (C7.l_2) target;
                // The lookup result is returned as is, with no check for a missing view.
                return container.findViewById(2131362436);
            case 2:
                return TotoManager.a((TotoManager) target);
            case 3:
                return ((PHSplashActivity) target).findViewById(2131362421);
            default:
                F7.m_2 action = (F7.m_2) target;
                action.invoke();
                // Runs the action first and then returns 5 * 60 * 1000 = 300000L, whatever the
                // action did.
                return 5L * 60 * 1000;
        }
    }
}
