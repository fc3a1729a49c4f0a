package com.symerio.learnmechanical.fluids;

/** The topic page at position 1 of Fm_Main's list. */
public class FB extends Fm_Topic {
    public FB() {
        super(1);
    }
}
