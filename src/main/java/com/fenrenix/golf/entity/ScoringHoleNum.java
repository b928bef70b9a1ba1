/*
 * Holds a pair of int hole numbers and compares instances by value, so two separately built
 * objects with the same numbers count as equal.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

public class ScoringHoleNum implements Serializable {
    private int child_score_number;//选择球洞号
    private int score_hole_number;//净杆号，进行加减

    @Override
    public boolean equals(Object o) {
        // A null or any other type fails instanceof and falls through to false; equality needs
        // both fields to match, e.g. (3, 5) equals (3, 5) but not (3, 4).
        if (o instanceof ScoringHoleNum) {
            ScoringHoleNum scoringHoleNum = (ScoringHoleNum) o;
            if (child_score_number == scoringHoleNum.getChild_score_number()&&score_hole_number==scoringHoleNum.getScore_hole_number()) {
                return true;
            }
        }
        return false;
    }

    public int getChild_score_number() {
        return child_score_number;
    }

    public int getScore_hole_number() {
        return score_hole_number;
    }

    public void setChild_score_number(int child_score_number) {
        this.child_score_number = child_score_number;
    }

    public void setScore_hole_number(int score_hole_number) {
        this.score_hole_number = score_hole_number;
    }
}
