// Stand-in for an SDK's internal sink registrar (shrunk name), with only the members this project calls.
package q2;

public interface b_2 {
    void a(a_2 sink);
}
