// Stand-in for a reactive library's disposable helper (shrunk name), with only the members this project calls.
package w8;

import t8.b_2;

public class d_2 {
    /** Whether next may be set as the upstream: it must be present and none set before. */
    public static boolean validate(b_2 current, b_2 next) {
        return next != null && current == null;
    }
}
