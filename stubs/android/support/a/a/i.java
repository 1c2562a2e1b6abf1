/*
 * Stand-in for the support library's palette listener, under the one-letter name it was shipped
 * with.
 */
package android.support.a.a;

public interface i {

    void a(d palette);
}
