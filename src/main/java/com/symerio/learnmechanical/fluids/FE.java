package com.symerio.learnmechanical.fluids;

/** The topic page at position 4 of Fm_Main's list. */
public class FE extends Fm_Topic {
    public FE() {
        super(4);
    }
}
