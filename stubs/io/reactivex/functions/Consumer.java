package io.reactivex.functions;

/** Stand-in for the reactive library's consumer: takes one value. */
public interface Consumer<T> {
    void accept(T t);
}
