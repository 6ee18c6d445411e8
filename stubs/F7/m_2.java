// Stand-in for the monetisation SDK's deferred action (shrunk): runs when invoked.
package F7;

public interface m_2 {
    Object invoke();
}
