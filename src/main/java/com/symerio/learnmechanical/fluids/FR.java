package com.symerio.learnmechanical.fluids;

/** The topic page at position 10 of Fm_Main's list. */
public class FR extends Fm_Topic {
    public FR() {
        super(10);
    }
}
