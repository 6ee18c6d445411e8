// Stand-in for the monetisation SDK's splash container view (shrunk).
package C7;

import android.content.Context;
import android.widget.FrameLayout;

public class l_2 extends FrameLayout {
    public l_2(Context context) {
        super(context);
    }
}
