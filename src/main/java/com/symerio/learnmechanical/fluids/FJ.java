package com.symerio.learnmechanical.fluids;

/** The topic page at position 14 of Fm_Main's list. */
public class FJ extends Fm_Topic {
    public FJ() {
        super(14);
    }
}
