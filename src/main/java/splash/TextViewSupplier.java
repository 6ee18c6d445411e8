package splash;

import android.widget.TextView;

import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

import java.util.List;

public final class TextViewSupplier implements d9.a_2 {
    // Selects which of the merged bodies invoke() runs
    public final int kind;
    public final Object target;

    public TextViewSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // d9.a_2
    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // Only the first element is read; an empty list throws.
                return ((k9.i) ((List) target).get(0)).b();
            case 1:
                k9.h_2<Object>[] properties = PHSplashActivity.h;
                return (TextView) ((PHSplashActivity) target).findViewById(2131362423);
            default:
                // Scales the wrapped supplier's number by 1000, so 30 becomes 30000. A result that
                // is not a Number throws ClassCastException.
                return Long.valueOf(((Number) ((d9.a_2) target).invoke()).longValue() * 1000);
        }
    }
}
