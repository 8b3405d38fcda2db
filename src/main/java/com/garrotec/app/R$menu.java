package com.garrotec.app;

/**
 * Menu resource IDs of type 0x0d, with contiguous entries 0 to 6. Pass one to a MenuInflater to
 * build the menu.
 */
public final class R$menu {
    public static int menu_home = 0x7f0d0000;
    public static int menu_search = 0x7f0d0001;
    public static int menu_statistics = 0x7f0d0002;
    public static int menu_tracker = 0x7f0d0003;
    public static int menu_type_keyword = 0x7f0d0004;
    public static int navigation = 0x7f0d0005;
    public static int seller_options_menu = 0x7f0d0006;

    private R$menu() {
    }
}
