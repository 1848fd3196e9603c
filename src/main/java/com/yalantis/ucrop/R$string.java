/*
 * Holds int constants under string-style names, grouped by prefix, all static and final, so the
 * class serves only as a lookup table. Most get their values in their declarations. Four blank
 * finals are assigned in the static initializer, and the private constructor blocks instantiation.
 */
package com.yalantis.ucrop;

public final class R$string {
	/**
	 * Fields initialized with a literal are compile-time constants, so Java copies their values
	 * into every class that reads them. Changing one here means recompiling those readers.
	 */
	static public final int status_bar_notification_info_overflow = 2131886678;
	static public final int ucrop_crop = 2131886708;
	/**
	 * Declared without a value, this field is not a compile-time constant. It must be assigned
	 * exactly once in the static block below, and readers fetch its value at run time after the
	 * class initializes.
	 */
	static public final int ucrop_error_input_data_is_absent;
	static public final int ucrop_label_edit_photo;
	static public final int ucrop_label_original;
	static public final int ucrop_menu_crop = 2131886712;
	static public final int ucrop_mutate_exception_hint;
	static public final int ucrop_rotate = 2131886714;
	static public final int ucrop_scale = 2131886715;

	static public final int abc_action_bar_home_description = 2131886081;
	static public final int abc_action_bar_up_description = 2131886082;
	static public final int abc_action_menu_overflow_description = 2131886083;
	static public final int abc_action_mode_done = 2131886084;
	static public final int abc_activity_chooser_view_see_all = 2131886085;
	static public final int abc_activitychooserview_choose_application = 2131886086;
	static public final int abc_capital_off = 2131886087;
	static public final int abc_capital_on = 2131886088;
	static public final int abc_menu_alt_shortcut_label = 2131886089;
	static public final int abc_menu_ctrl_shortcut_label = 2131886090;
	static public final int abc_menu_delete_shortcut_label = 2131886091;
	static public final int abc_menu_enter_shortcut_label = 2131886092;
	static public final int abc_menu_function_shortcut_label = 2131886093;
	static public final int abc_menu_meta_shortcut_label = 2131886094;
	static public final int abc_menu_shift_shortcut_label = 2131886095;
	static public final int abc_menu_space_shortcut_label = 2131886096;
	static public final int abc_menu_sym_shortcut_label = 2131886097;
	static public final int abc_prepend_shortcut_label = 2131886098;
	static public final int abc_search_hint = 2131886099;
	static public final int abc_searchview_description_clear = 2131886100;
	static public final int abc_searchview_description_query = 2131886101;
	static public final int abc_searchview_description_search = 2131886102;
	static public final int abc_searchview_description_submit = 2131886103;
	static public final int abc_searchview_description_voice = 2131886104;
	static public final int abc_shareactionprovider_share_with = 2131886105;
	static public final int abc_shareactionprovider_share_with_application = 2131886106;
	static public final int abc_toolbar_collapse_description = 2131886107;

	static public final int search_menu_title = 2131886652;

	static {
		// Each blank final declared above gets its single required assignment here. Leaving one
		// out or assigning it twice fails compilation.
		ucrop_error_input_data_is_absent = 2131886709;
		ucrop_label_edit_photo = 2131886710;
		ucrop_label_original = 2131886711;
		ucrop_mutate_exception_hint = 2131886713;
	}

	/**
	 * Private and empty so no instance can be created; callers use only the static fields.
	 */
	private R$string() {}
}
