package k.f;

/** Stand-in for the reactive library's consumer: takes one value. */
public interface b_2 {
    void a(Object o);
}
