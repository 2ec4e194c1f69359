/*
 * Declares fixed integer identifiers, one per named drawable, as public static final int fields
 * holding literal values; there are no methods or other state, so callers simply read the fields.
 * Each initializer is a constant expression, so the compiler copies the number into every class
 * that reads the field, and a changed value reaches those callers only once they are recompiled.
 */
package app.resources.common;

public final class CommonDrawableIds {
	/**
	 * The eighteen fields starting here hold consecutive values, 2131230908 through 2131230925,
	 * each one higher than the field before it in declaration order.
	 */
	public static final int common_google_signin_btn_icon_dark = 
					2131230908;
	public static final int common_google_signin_btn_icon_dark_focused = 
					2131230909;
	public static final int common_google_signin_btn_icon_dark_normal = 
					2131230910;
	public static final int common_google_signin_btn_icon_dark_normal_background = 
					2131230911;
	public static final int common_google_signin_btn_icon_disabled = 
					2131230912;
	public static final int common_google_signin_btn_icon_light = 
					2131230913;
	public static final int common_google_signin_btn_icon_light_focused = 
					2131230914;
	public static final int common_google_signin_btn_icon_light_normal = 
					2131230915;
	public static final int common_google_signin_btn_icon_light_normal_background = 
					2131230916;
	public static final int common_google_signin_btn_text_dark = 
					2131230917;
	public static final int common_google_signin_btn_text_dark_focused = 
					2131230918;
	public static final int common_google_signin_btn_text_dark_normal = 
					2131230919;
	public static final int common_google_signin_btn_text_dark_normal_background = 
					2131230920;
	public static final int common_google_signin_btn_text_disabled = 
					2131230921;
	public static final int common_google_signin_btn_text_light = 
					2131230922;
	public static final int common_google_signin_btn_text_light_focused = 
					2131230923;
	public static final int common_google_signin_btn_text_light_normal = 
					2131230924;
	public static final int common_google_signin_btn_text_light_normal_background = 
					2131230925;
	/**
	 * These two values, 2131230999 and 2131231000, are consecutive with each other but stand apart
	 * from the run above.
	 */
	public static final int googleg_disabled_color_18 = 
					2131230999;
	public static final int googleg_standard_color_18 = 
					2131231000;

	/**
	 * Although it is declared last, this holds the lowest value in the class, 2131230907, which is
	 * one below the first field, so declaration order here does not follow value order.
	 */
	public static final int common_full_open_on_phone = 
					2131230907;
}
