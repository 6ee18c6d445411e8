// Stand-in for a crash-report SDK's internal constants (shrunk name), with only the members this project calls.
package u2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class f0_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
