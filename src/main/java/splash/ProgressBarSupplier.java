package splash;

import android.widget.ProgressBar;

import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

import java.util.ArrayList;

public final class ProgressBarSupplier implements d9.a_2 {
    // Selects which of the merged bodies invoke() runs
    public final int kind;
    public final Object target;

    public ProgressBarSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // d9.a_2
    public final Object invoke() {
        // Kind 0 reads the first list element, so an empty list throws. Every other kind treats
        // target as the splash activity.
        switch (this.kind) {
            case 0:
                return ((k9.i) ((ArrayList) this.target).get(0)).b();
            default:
                return (ProgressBar) ((PHSplashActivity) this.target).findViewById(2131362422);
        }
    }
}
