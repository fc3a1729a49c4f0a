package com.symerio.learnmechanical.fluids;

/** The topic page at position 8 of Fm_Main's list. */
public class FN extends Fm_Topic {
    public FN() {
        super(8);
    }
}
