package com.symerio.learnmechanical.fluids;

/** The topic page at position 19 of Fm_Main's list. */
public class FZZ extends Fm_Topic {
    public FZZ() {
        super(19);
    }
}
