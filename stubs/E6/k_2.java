// Stand-in for a DivKit-like list validator (shrunk name), with only the members this project calls.
package E6;

import java.util.List;

public interface k_2 {
    boolean c(List list);
}
