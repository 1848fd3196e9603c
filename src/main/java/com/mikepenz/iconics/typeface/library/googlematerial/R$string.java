/*
 * Holds integer identifiers for string resources as public static final int constants in one
 * holder class, so other code can name each string by a fixed number; there are no methods and no
 * shared state, callers only read the fields.
 */
package com.mikepenz.iconics.typeface.library.googlematerial;

/**
 * Every field is a compile-time constant, so the Java compiler copies its value into each class
 * that reads it; a value changed here reaches such callers only after they are recompiled.
 */
public final class R$string {
    /**
     * The abc_ group counts up by one from 0x7f120001 to 0x7f12001b, one identifier per field.
     */
    public static final int abc_action_bar_home_description = 0x7f120001;
    public static final int abc_action_bar_up_description = 0x7f120002;
    public static final int abc_action_menu_overflow_description = 0x7f120003;
    public static final int abc_action_mode_done = 0x7f120004;
    public static final int abc_activity_chooser_view_see_all = 0x7f120005;
    public static final int abc_activitychooserview_choose_application = 0x7f120006;
    public static final int abc_capital_off = 0x7f120007;
    public static final int abc_capital_on = 0x7f120008;
    public static final int abc_menu_alt_shortcut_label = 0x7f120009;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f12000a;
    public static final int abc_menu_delete_shortcut_label = 0x7f12000b;
    public static final int abc_menu_enter_shortcut_label = 0x7f12000c;
    public static final int abc_menu_function_shortcut_label = 0x7f12000d;
    public static final int abc_menu_meta_shortcut_label = 0x7f12000e;
    public static final int abc_menu_shift_shortcut_label = 0x7f12000f;
    public static final int abc_menu_space_shortcut_label = 0x7f120010;
    public static final int abc_menu_sym_shortcut_label = 0x7f120011;
    public static final int abc_prepend_shortcut_label = 0x7f120012;
    public static final int abc_search_hint = 0x7f120013;
    public static final int abc_searchview_description_clear = 0x7f120014;
    public static final int abc_searchview_description_query = 0x7f120015;
    public static final int abc_searchview_description_search = 0x7f120016;
    public static final int abc_searchview_description_submit = 0x7f120017;
    public static final int abc_searchview_description_voice = 0x7f120018;
    public static final int abc_shareactionprovider_share_with = 0x7f120019;
    public static final int abc_shareactionprovider_share_with_application = 0x7f12001a;
    public static final int abc_toolbar_collapse_description = 0x7f12001b;
    /**
     * From here the values jump between and within groups (0x7f12009f is followed by 0x7f1200a1),
     * so no field's value can be worked out from its neighbour's; read each from its own
     * initializer.
     */
    public static final int define_AndroidIconics = 0x7f12009e;
    public static final int define_GoogleMaterialDesignIcons = 0x7f12009f;
    public static final int define_font_GoogleMaterial = 0x7f1200a1;
    public static final int define_processor_blink_alpha = 0x7f1200a3;
    public static final int define_processor_blink_scale = 0x7f1200a4;
    public static final int define_processor_spin = 0x7f1200a5;
    /**
     * The AndroidIconics group has eleven consecutive fields, 0x7f120168 through 0x7f120172,
     * including owner and year entries.
     */
    public static final int library_AndroidIconics_author = 0x7f120168;
    public static final int library_AndroidIconics_authorWebsite = 0x7f120169;
    public static final int library_AndroidIconics_isOpenSource = 0x7f12016a;
    public static final int library_AndroidIconics_libraryDescription = 0x7f12016b;
    public static final int library_AndroidIconics_libraryName = 0x7f12016c;
    public static final int library_AndroidIconics_libraryVersion = 0x7f12016d;
    public static final int library_AndroidIconics_libraryWebsite = 0x7f12016e;
    public static final int library_AndroidIconics_licenseId = 0x7f12016f;
    public static final int library_AndroidIconics_owner = 0x7f120170;
    public static final int library_AndroidIconics_repositoryLink = 0x7f120171;
    public static final int library_AndroidIconics_year = 0x7f120172;
    /**
     * This group has nine fields, 0x7f120173 through 0x7f12017b, and unlike the group above has no
     * owner or year entry, so code that handles both groups the same way cannot expect those two
     * here.
     */
    public static final int library_GoogleMaterialDesignIcons_author = 0x7f120173;
    public static final int library_GoogleMaterialDesignIcons_authorWebsite = 0x7f120174;
    public static final int library_GoogleMaterialDesignIcons_isOpenSource = 0x7f120175;
    public static final int library_GoogleMaterialDesignIcons_libraryDescription = 0x7f120176;
    public static final int library_GoogleMaterialDesignIcons_libraryName = 0x7f120177;
    public static final int library_GoogleMaterialDesignIcons_libraryVersion = 0x7f120178;
    public static final int library_GoogleMaterialDesignIcons_libraryWebsite = 0x7f120179;
    public static final int library_GoogleMaterialDesignIcons_licenseId = 0x7f12017a;
    public static final int library_GoogleMaterialDesignIcons_repositoryLink = 0x7f12017b;
    public static final int search_menu_title = 0x7f12023c;
    public static final int status_bar_notification_info_overflow = 0x7f120256;
    /**
     * These last two are declared after larger values, 0x7f12013e following 0x7f120256, so the
     * list is not sorted by value and a search by number must not assume ascending order.
     */
    public static final int googlematerial_version = 0x7f12013e;
    public static final int iconics_lib_version = 0x7f12015b;

    /**
     * Private, so no instance can be made from outside the class and it serves only as a namespace
     * for the static fields above.
     */
    private R$string() {
    }
}
