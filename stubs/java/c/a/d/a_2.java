// Stand-in for RxJava 2's Action.
package c.a.d;

public interface a_2 {
    void run();
}
