// Stand-in for Kotlin's Function0 (shrunk): a supplier of one value.
package d9;

public interface a_2 {
    Object invoke();
}
