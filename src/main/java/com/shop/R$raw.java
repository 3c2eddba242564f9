package com.shop;

public final class R$raw {
    /**
     * This is the only raw entry, and its value matches no layout or menu value.
     */
    public static final int zxing_beep = 2131034112;
}
