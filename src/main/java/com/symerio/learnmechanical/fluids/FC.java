package com.symerio.learnmechanical.fluids;

/** The topic page at position 2 of Fm_Main's list. */
public class FC extends Fm_Topic {
    public FC() {
        super(2);
    }
}
