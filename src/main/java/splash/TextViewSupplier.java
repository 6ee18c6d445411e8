/*
 * Picks a result by kind: b() of the first list element, a view lookup on the splash activity, or,
 * for any other kind, another supplier's number multiplied by 1000.
 */
package splash;

import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class TextViewSupplier implements Function0<Object> {
    // Selects which of the merged bodies invoke() runs
    public final int kind;
    public final Object target;

    public TextViewSupplier(Object target, int kind) {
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
                return ((PHSplashActivity) target).findViewById(2131362423);
            default:
                // The product is computed as a long; for example, an inner value of 30 gives
                // 30000L.
                return Long.valueOf(((Number) ((Function0<?>) target).invoke()).longValue() * 1000);
        }
    }
}
