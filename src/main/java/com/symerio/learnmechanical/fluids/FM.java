package com.symerio.learnmechanical.fluids;

/** The topic page at position 7 of Fm_Main's list. */
public class FM extends Fm_Topic {
    public FM() {
        super(7);
    }
}
