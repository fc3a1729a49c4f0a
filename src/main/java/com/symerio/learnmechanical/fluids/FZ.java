package com.symerio.learnmechanical.fluids;

/** The topic page at position 18 of Fm_Main's list. */
public class FZ extends Fm_Topic {
    public FZ() {
        super(18);
    }
}
