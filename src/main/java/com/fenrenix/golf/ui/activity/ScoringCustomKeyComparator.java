package com.fenrenix.golf.ui.activity;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries of ScoringCustomActivity by their String keys in natural lexicographic order,
 * ignoring the values; e.g. "10" sorts before "9" because keys compare character by character.
 */
class ScoringCustomKeyComparator implements Comparator<Map.Entry<String, Integer>> {
   final ScoringCustomActivity activity;

   ScoringCustomKeyComparator(ScoringCustomActivity activity) {
      this.activity = activity;
   }

   public int compare(Map.Entry<String, Integer> first, Map.Entry<String, Integer> second) {
      String firstKey = (String)first.getKey();
      String secondKey = (String)second.getKey();
      return firstKey.compareTo(secondKey);
   }
}
