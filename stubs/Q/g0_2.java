// Stand-in for androidx core's ViewPropertyAnimatorCompat (shrunk): only used as a type here.
package Q;

public final class g0_2 {
}
