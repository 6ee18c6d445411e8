// Stand-in for an activity library's back-press callback as shrunk (handler a(), enabled flag a, hook c), with only the members this project calls.
package d;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class t_2 {
    public boolean a;
    public Function0<Unit> c;

    public t_2(boolean enabled) {
        this.a = enabled;
    }

    public abstract void a();
}
