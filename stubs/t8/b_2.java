// Stand-in for a reactive library's disposable (shrunk name), with only the members this project calls.
package t8;

public interface b_2 {
    void dispose();
}
