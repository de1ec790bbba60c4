package com.prisazo.aftercall;

/**
 * Font resource IDs of type 0x09. source_sans_pro_light is 0x7F090005, entry 5.
 */
public final class R$font {
    public static int source_sans_pro_light = 2131296261;
    public static int source_sans_pro_regular = 2131296262;
    public static int source_sans_pro_semi_bold = 2131296263;

    private R$font() {
    }
}
