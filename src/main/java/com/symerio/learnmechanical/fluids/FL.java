package com.symerio.learnmechanical.fluids;

/** The topic page at position 16 of Fm_Main's list. */
public class FL extends Fm_Topic {
    public FL() {
        super(16);
    }
}
