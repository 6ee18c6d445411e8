// Stand-in for androidx core's accessibility view command (shrunk): performs an action on a view.
package R;

import android.view.View;

public interface o_2 {
    boolean a(View view);
}
