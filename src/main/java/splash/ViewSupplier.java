package splash;

import android.widget.ImageView;

import com.zipoapps.premiumhelper.toto.TotoManager;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

import java.util.List;

public final class ViewSupplier implements d9.a_2 {
    // Selects which of the merged bodies invoke() runs
    public final int kind;
    public final Object target;

    public ViewSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // d9.a_2
    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // Only the first element is read; an empty list throws IndexOutOfBoundsException.
                return ((k9.i) ((List) target).get(0)).b();
            case 1:
                int i = C7.l_2.i;
                C7.l_2 container = (C7.l_2) target;
                return container.findViewById(2131362436);
            case 2:
                return TotoManager.a((TotoManager) target);
            case 3:
                k9.h_2<Object>[] properties = PHSplashActivity.h;
                return (ImageView) ((PHSplashActivity) target).findViewById(2131362421);
            default:
                // Runs the action first, then returns 5 × 60 × 1000 = 300000, five minutes in
                // milliseconds, boxed as a Long.
                F7.m_2 action = (F7.m_2) target;
                action.invoke();
                return Long.valueOf(5L).longValue() * 60 * 1000;
        }
    }
}
