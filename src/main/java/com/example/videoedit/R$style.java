/*
 * Holds the id of the single style resource, RadioButtonMain, as an int constant.
 */
package com.example.videoedit;

public final class R$style {

    public static final int RadioButtonMain = 2131820821;

    private R$style() {
    }
}
