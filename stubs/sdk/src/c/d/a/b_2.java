/*
 * Stand-in for the obfuscated HTTP helper of the xUtils-like library the app was built with
 * (not served). Only the constructor is called.
 */
package c.d.a;

public class b_2 {

    public b_2() {
    }
}
