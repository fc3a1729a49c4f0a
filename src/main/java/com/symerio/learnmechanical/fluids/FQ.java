package com.symerio.learnmechanical.fluids;

/** The topic page at position 9 of Fm_Main's list. */
public class FQ extends Fm_Topic {
    public FQ() {
        super(9);
    }
}
