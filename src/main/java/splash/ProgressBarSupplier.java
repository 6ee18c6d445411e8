/*
 * Returns a value chosen by kind. Kind 0 returns b() of the first element of a list target, and
 * any other kind looks up a fixed view id on the splash activity.
 */
package splash;

import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ProgressBarSupplier implements Function0<Object> {
    // Selects which of the merged bodies invoke() runs
    public final int kind;
    public final Object target;

    public ProgressBarSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // An empty list throws IndexOutOfBoundsException here.
                return ((k9.i) ((ArrayList) this.target).get(0)).b();
            default:
                return ((PHSplashActivity) this.target).findViewById(2131362422);
        }
    }
}
