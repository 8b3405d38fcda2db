package com.garrotec.app;

/**
 * Dimension resource IDs, not sizes. Each value packs package, type and entry as 0xPPTTEEEE. Here
 * 0x7f is the app package, 0x07 is the dimen type, and the low 16 bits are the entry index, so
 * TEXT_10 = 0x7f07004e is entry 78. To get the actual size, resolve the ID through
 * Resources.getDimension or getDimensionPixelSize. The number in a name like DIMEN_100 is not the
 * value of the field. The fields are not final, so Java treats them as plain variables. They
 * cannot be switch case labels or annotation values, and any write changes the ID every reader
 * sees.
 */
public final class R$dimen {
    /**
     * Fields run in string order of their names, not numeric order. DIMEN_10 (entry 1) comes
     * before DIMEN_2 (entry 19), and upper-case names sort before lower-case ones.
     */
    public static int DIMEN_1 = 0x7f070000;
    public static int DIMEN_10 = 0x7f070001;
    public static int DIMEN_100 = 0x7f070002;
    public static int DIMEN_105 = 0x7f070003;
    public static int DIMEN_11 = 0x7f070004;
    public static int DIMEN_12 = 0x7f070005;
    public static int DIMEN_120 = 0x7f070006;
    public static int DIMEN_13 = 0x7f070007;
    public static int DIMEN_130 = 0x7f070008;
    public static int DIMEN_14 = 0x7f070009;
    public static int DIMEN_140 = 0x7f07000a;
    public static int DIMEN_15 = 0x7f07000b;
    public static int DIMEN_16 = 0x7f07000c;
    public static int DIMEN_160 = 0x7f07000d;
    public static int DIMEN_17 = 0x7f07000e;
    public static int DIMEN_18 = 0x7f07000f;
    public static int DIMEN_180 = 0x7f070010;
    public static int DIMEN_19 = 0x7f070011;
    public static int DIMEN_190 = 0x7f070012;
    public static int DIMEN_2 = 0x7f070013;
    public static int DIMEN_20 = 0x7f070014;
    public static int DIMEN_200 = 0x7f070015;
    public static int DIMEN_21 = 0x7f070016;
    public static int DIMEN_22 = 0x7f070017;
    public static int DIMEN_220 = 0x7f070018;
    public static int DIMEN_23 = 0x7f070019;
    public static int DIMEN_230 = 0x7f07001a;
    public static int DIMEN_24 = 0x7f07001b;
    public static int DIMEN_25 = 0x7f07001c;
    public static int DIMEN_250 = 0x7f07001d;
    public static int DIMEN_26 = 0x7f07001e;
    public static int DIMEN_27 = 0x7f07001f;
    public static int DIMEN_28 = 0x7f070020;
    public static int DIMEN_280 = 0x7f070021;
    public static int DIMEN_3 = 0x7f070022;
    public static int DIMEN_30 = 0x7f070023;
    public static int DIMEN_300 = 0x7f070024;
    public static int DIMEN_31 = 0x7f070025;
    public static int DIMEN_32 = 0x7f070026;
    public static int DIMEN_320 = 0x7f070027;
    public static int DIMEN_33 = 0x7f070028;
    public static int DIMEN_34 = 0x7f070029;
    public static int DIMEN_35 = 0x7f07002a;
    public static int DIMEN_350 = 0x7f07002b;
    public static int DIMEN_36 = 0x7f07002c;
    public static int DIMEN_37 = 0x7f07002d;
    public static int DIMEN_4 = 0x7f07002e;
    public static int DIMEN_40 = 0x7f07002f;
    public static int DIMEN_400 = 0x7f070030;
    public static int DIMEN_42 = 0x7f070031;
    public static int DIMEN_44 = 0x7f070032;
    public static int DIMEN_45 = 0x7f070033;
    public static int DIMEN_48 = 0x7f070034;
    public static int DIMEN_5 = 0x7f070035;
    public static int DIMEN_50 = 0x7f070036;
    public static int DIMEN_500 = 0x7f070037;
    public static int DIMEN_52 = 0x7f070038;
    public static int DIMEN_54 = 0x7f070039;
    public static int DIMEN_55 = 0x7f07003a;
    public static int DIMEN_550 = 0x7f07003b;
    public static int DIMEN_56 = 0x7f07003c;
    public static int DIMEN_6 = 0x7f07003d;
    public static int DIMEN_60 = 0x7f07003e;
    public static int DIMEN_600 = 0x7f07003f;
    public static int DIMEN_64 = 0x7f070040;
    public static int DIMEN_66 = 0x7f070041;
    public static int DIMEN_68 = 0x7f070042;
    public static int DIMEN_7 = 0x7f070043;
    public static int DIMEN_70 = 0x7f070044;
    public static int DIMEN_74 = 0x7f070045;
    public static int DIMEN_75 = 0x7f070046;
    public static int DIMEN_8 = 0x7f070047;
    public static int DIMEN_80 = 0x7f070048;
    public static int DIMEN_85 = 0x7f070049;
    public static int DIMEN_86 = 0x7f07004a;
    public static int DIMEN_9 = 0x7f07004b;
    public static int DIMEN_90 = 0x7f07004c;
    public static int DIMEN_96 = 0x7f07004d;
    /**
     * The TEXT_ group continues the same index sequence, from entry 0x4e up to TEXT_8 at 0x5c.
     * TEXT_8 sorts last because "8" follows "4" as a character.
     */
    public static int TEXT_10 = 0x7f07004e;
    public static int TEXT_11 = 0x7f07004f;
    public static int TEXT_12 = 0x7f070050;
    public static int TEXT_13 = 0x7f070051;
    public static int TEXT_14 = 0x7f070052;
    public static int TEXT_15 = 0x7f070053;
    public static int TEXT_16 = 0x7f070054;
    public static int TEXT_18 = 0x7f070055;
    public static int TEXT_20 = 0x7f070056;
    public static int TEXT_21 = 0x7f070057;
    public static int TEXT_24 = 0x7f070058;
    public static int TEXT_26 = 0x7f070059;
    public static int TEXT_28 = 0x7f07005a;
    public static int TEXT_48 = 0x7f07005b;
    public static int TEXT_8 = 0x7f07005c;
    /**
     * Entry indices jump from 0x5c to 0xaf here, and the IDs in between are not fields of this
     * class. So code must not assume IDs are contiguous, for example by looping from one ID to
     * another.
     */
    public static int activity_horizontal_margin = 0x7f0700af;
    public static int activity_vertical_margin = 0x7f0700b0;
    public static int appbar_padding = 0x7f0700b1;
    public static int appbar_padding_top = 0x7f0700b2;
    public static int at_radius = 0x7f0700b4;
    public static int auth_ic_size = 0x7f0700b5;
    public static int bar_radius = 0x7f0700b6;
    public static int button_font_size = 0x7f0700b7;
    public static int card_elevation = 0x7f0700b8;
    public static int cell_expand_child_height = 0x7f0700bc;
    public static int cell_expand_height = 0x7f0700bd;
    public static int cell_height = 0x7f0700be;
    public static int cell_height_header = 0x7f0700bf;
    public static int cell_width = 0x7f0700c0;
    public static int cell_width1 = 0x7f0700c1;
    public static int chart_height = 0x7f0700c2;
    public static int common_10 = 0x7f0700c4;
    public static int common_12 = 0x7f0700c5;
    public static int common_13 = 0x7f0700c6;
    public static int common_20 = 0x7f0700c7;
    public static int common_21 = 0x7f0700c8;
    public static int common_24 = 0x7f0700c9;
    public static int common_30 = 0x7f0700ca;
    public static int common_7 = 0x7f0700cb;
    public static int common_8 = 0x7f0700cc;
    public static int common_9 = 0x7f0700cd;
    public static int common_dot = 0x7f0700ce;
    public static int common_empty_top = 0x7f0700cf;
    public static int common_img = 0x7f0700d0;
    public static int common_img2 = 0x7f0700d1;
    public static int common_indicator = 0x7f0700d2;
    public static int common_left = 0x7f0700d3;
    public static int common_split = 0x7f0700d4;
    public static int common_text = 0x7f0700d5;
    public static int common_tip = 0x7f0700d6;
    public static int common_tip_left = 0x7f0700d7;
    public static int common_title = 0x7f0700d8;
    public static int common_top = 0x7f0700d9;
    public static int common_top1 = 0x7f0700da;
    public static int country_icon_size = 0x7f0700e2;
    public static int fab_margin = 0x7f070118;
    public static int help_point_size = 0x7f07011c;
    public static int help_unit_size = 0x7f07011d;
    public static int line_point_size = 0x7f070128;
    public static int line_size = 0x7f070129;
    public static int popup_height = 0x7f07021f;
    public static int popup_width = 0x7f070220;
    public static int reagion_h = 0x7f070226;
    public static int reagion_w = 0x7f070227;
    public static int shadow_height = 0x7f070228;
    public static int shadow_height_status = 0x7f070229;
    public static int t_cell_height = 0x7f07022e;
    public static int t_head_width = 0x7f07022f;
    public static int t_key_cell_height = 0x7f070230;
    public static int top = 0x7f070245;
    public static int x_line_size = 0x7f070246;
    public static int x_point_size = 0x7f070247;
    public static int x_text_size = 0x7f070248;

    /**
     * Private constructor, so the class only carries static fields and is not instantiated from
     * outside.
     */
    private R$dimen() {
    }
}
