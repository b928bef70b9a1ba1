// Stand-in for the Umeng analytics agent, under its obfuscated name com.umeng.a.a (the SDK is not
// served). Nothing is reported: no network. Called members only.
package com.umeng.a;

public class a {

    private static boolean flag;

    /** A switch of the agent; kept only. */
    public static void b(boolean value) {
        flag = value;
    }
}
