package com.talnovik.jiptv.ui.frame;

/**
 * Holds the parts of the key that encodes the requests and replies. HardwareInfo.getInfo joins
 * them in order, one to seven.
 */
public final class HashedTextPanel {

    public final String deriveDigitsOne() {
        return "4821";
    }

    public final String deriveDigitsTwo() {
        return "93";
    }

    public final String deriveDigitsThree() {
        return "170";
    }

    public final String deriveDigitsFour() {
        return "56";
    }

    public final String deriveDigitsFive() {
        return "3";
    }

    public final String deriveDigitsSix() {
        return "88";
    }

    public final String deriveDigitsSeven() {
        return "29";
    }
}
