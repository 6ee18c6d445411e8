// Stand-in for the Kotlin runtime's platform hooks (shrunk name), with only the members this project calls.
package Y8;

public final class b_2 {
    public static final b_2 a = new b_2();

    public void a(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
