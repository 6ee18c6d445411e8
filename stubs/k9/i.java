// Stand-in for a Kotlin reflection property (shrunk): b() reads its value.
package k9;

public interface i {
    Object b();
}
