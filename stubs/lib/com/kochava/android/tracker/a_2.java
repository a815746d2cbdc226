// Stand-in for the parts of the Kochava tracker's obfuscated class a_2 that this app's
// com/kochava/android/tracker/g.java uses, written from those calls; not the library's code.
package com.kochava.android.tracker;

final class a_2 {
    /** An item; g compares items by identity. */
    static final class a_3 {
    }

    /** Item lists: i the ones taken by default, j the ones allowed as extras. */
    static final class b {
        a_3[] i;
        a_3[] j;
    }

    static final class c {
        b n;
    }
}
