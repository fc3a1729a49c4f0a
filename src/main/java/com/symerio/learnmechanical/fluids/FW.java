package com.symerio.learnmechanical.fluids;

/** The topic page at position 13 of Fm_Main's list. */
public class FW extends Fm_Topic {
    public FW() {
        super(13);
    }
}
