package com.symerio.learnmechanical.fluids;

/** The topic page at position 17 of Fm_Main's list. */
public class FX extends Fm_Topic {
    public FX() {
        super(17);
    }
}
