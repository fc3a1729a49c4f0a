package com.symerio.learnmechanical.fluids;

/** The topic page at position 0 of Fm_Main's list. */
public class FA extends Fm_Topic {
    public FA() {
        super(0);
    }
}
