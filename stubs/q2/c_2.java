// Stand-in for an SDK's internal deferred sink registrar (shrunk name), with only the members this project calls.
package q2;

public class c_2 implements b_2 {
    @Override
    public void a(a_2 sink) {
    }
}
