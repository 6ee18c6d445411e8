// Stand-in for an SDK's internal registry (shrunk name), with only the members this project calls.
package n2;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public p2.a_2 a;
    public q2.b_2 b;
    public final List<q2.a_2> c = new ArrayList<>();
}
