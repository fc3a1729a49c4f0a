package com.symerio.learnmechanical.fluids;

/** The topic page at position 6 of Fm_Main's list. */
public class FH extends Fm_Topic {
    public FH() {
        super(6);
    }
}
