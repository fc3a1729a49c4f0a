package com.symerio.learnmechanical.fluids;

/** The topic page at position 5 of Fm_Main's list. */
public class FG extends Fm_Topic {
    public FG() {
        super(5);
    }
}
