// Stand-in for the Architecture Components' core Function: a one-argument function.
package android.arch.core.util;

public interface Function<I, O> {
    O apply(I input);
}
