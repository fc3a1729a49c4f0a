package com.symerio.learnmechanical.fluids;

/** The topic page at position 3 of Fm_Main's list. */
public class FD extends Fm_Topic {
    public FD() {
        super(3);
    }
}
