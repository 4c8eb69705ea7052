// Stand-in for the Architecture Components' Observer (obfuscated x): a(T) is onChanged.
package android.arch.lifecycle;

public interface x<T> {
    void a(T value);
}
