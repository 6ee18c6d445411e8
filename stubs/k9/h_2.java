// Stand-in for Kotlin's KProperty (shrunk): only used as a type here.
package k9;

public interface h_2<T> {
}
