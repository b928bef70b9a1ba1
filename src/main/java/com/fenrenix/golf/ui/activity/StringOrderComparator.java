/*
 * Sorts strings in natural lexicographic order by UTF-16 code unit, so "10" comes before "9".
 */
package com.fenrenix.golf.ui.activity;

import java.util.Comparator;

class StringOrderComparator implements Comparator<String> {

    final CircuseeMatchDetailsActivity activity;

    StringOrderComparator(CircuseeMatchDetailsActivity circuseeMatchDetailsActivity) {
        this.activity = circuseeMatchDetailsActivity;
    }

    @Override
    public int compare(String string, String string2) {
        // A null first argument throws NullPointerException.
        return string.compareTo(string2);
    }
}
