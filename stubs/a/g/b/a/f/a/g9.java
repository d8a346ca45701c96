package a.g.b.a.f.a;

/**
 * Stand-in for the ads SDK's mediation adapter creator handed to the native ad builder (no
 * members are used).
 */
public class g9 {
}
