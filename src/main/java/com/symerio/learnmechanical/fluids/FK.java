package com.symerio.learnmechanical.fluids;

/** The topic page at position 15 of Fm_Main's list. */
public class FK extends Fm_Topic {
    public FK() {
        super(15);
    }
}
