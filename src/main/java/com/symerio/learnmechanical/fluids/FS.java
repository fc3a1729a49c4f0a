package com.symerio.learnmechanical.fluids;

/** The topic page at position 11 of Fm_Main's list. */
public class FS extends Fm_Topic {
    public FS() {
        super(11);
    }
}
