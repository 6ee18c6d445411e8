// Stand-in for an SDK's internal event sink (shrunk name), with only the members this project calls.
package q2;

public interface a_2 {
}
