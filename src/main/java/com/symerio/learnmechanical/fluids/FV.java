package com.symerio.learnmechanical.fluids;

/** The topic page at position 12 of Fm_Main's list. */
public class FV extends Fm_Topic {
    public FV() {
        super(12);
    }
}
