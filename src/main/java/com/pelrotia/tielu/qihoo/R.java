package com.pelrotia.tielu.qihoo;

public final class R {
	public static final class attr {
	}

	public static final class color {
		public static final int xm_color_pay_backgraund = 0x7f060000;
		public static final int xm_color_pay_rmb = 0x7f060002;
		public static final int xm_color_pay_support = 0x7f060003;
		public static final int xm_color_pay_text = 0x7f060001;
	}

	public static final class dimen {
		public static final int padding_large = 0x7f070002;
		public static final int padding_medium = 0x7f070001;
		public static final int padding_small = 0x7f070000;
	}

	public static final class drawable {
		public static final int actionbar_compat_background = 0x7f02000c;
		public static final int detail_function_buy_normal = 0x7f02000d;
		public static final int ic_action_search = 0x7f02000b;
		public static final int ic_launcher = 0x7f02000a;
		public static final int xm_amount_input = 0x7f020001;
		public static final int xm_back_n = 0x7f02000e;
		public static final int xm_back_p = 0x7f02000f;
		public static final int xm_back_selector = 0x7f020010;
		public static final int xm_charge_button_down = 0x7f020002;
		public static final int xm_charge_button_namol = 0x7f020003;
		public static final int xm_charge_button_selector = 0x7f020004;
		public static final int xm_charge_choose = 0x7f020005;
		public static final int xm_close_down_charge = 0x7f020006;
		public static final int xm_close_nomal_charge = 0x7f020007;
		public static final int xm_close_selector = 0x7f020008;
		public static final int xm_content_bg = 0x7f020011;
		public static final int xm_edit_bg = 0x7f020012;
		public static final int xm_globe_menu = 0x7f020013;
		public static final int xm_logo_1015_charge = 0x7f020009;
		public static final int xm_menu_left = 0x7f020014;
		public static final int xm_menu_middle = 0x7f020015;
		public static final int xm_menu_right = 0x7f020016;
		public static final int xm_pay_btn_bg = 0x7f020017;
		public static final int xm_pay_btn_n = 0x7f020018;
		public static final int xm_pay_btn_p = 0x7f020019;
		public static final int xm_pay_porait_bg = 0x7f02001a;
		public static final int xm_welcome = 0x7f02001b;
	}

	public static final class id {
		public static final int btn_pay = 0x7f080004;
		public static final int btn_return = 0x7f080005;
		public static final int editText_num = 0x7f080002;
		public static final int linearLayout1 = 0x7f080008;
		public static final int linearLayout2 = 0x7f08000b;
		public static final int list_xm_pay = 0x7f080017;
		public static final int relativeLayout1 = 0x7f080007;
		public static final int rl_line1 = 0x7f080010;
		public static final int rl_line2 = 0x7f080011;
		public static final int rl_line3 = 0x7f080012;
		public static final int rl_line4 = 0x7f080013;
		public static final int rl_line5 = 0x7f080014;
		public static final int textView_itemName = 0x7f080000;
		public static final int textView_rmb = 0x7f080003;
		public static final int textView_title = 0x7f08000e;
		public static final int textView_unitPrice = 0x7f080001;
		public static final int tv_pay_item_buy = 0x7f080016;
		public static final int tv_pay_item_name = 0x7f080015;
		public static final int xm_button_float_id = 0x7f080006;
		public static final int xm_choose_pay = 0x7f08000f;
		public static final int xm_id_pay_unit_name = 0x7f08000d;
		public static final int xm_id_you_should_poy = 0x7f08000c;
		public static final int xm_tx_num = 0x7f080009;
		public static final int xm_tx_num_follow_text = 0x7f08000a;
	}

	public static final class layout {
		public static final int xm_base_pay = 0x7f030000;
		public static final int xm_float_button = 0x7f030001;
		public static final int xm_layout_base_pay_v2 = 0x7f030002;
		public static final int xm_layout_base_pay_v3 = 0x7f030003;
		public static final int xm_layout_base_pay_v3_porait = 0x7f030004;
		public static final int xm_layout_proxy_activity = 0x7f030005;
		public static final int xm_pay_item = 0x7f030006;
		public static final int xm_pay_list = 0x7f030007;
	}

	public static final class string {
		public static final int access_token_invalid = 0x7f04003c;
		public static final int anti_addiction_query = 0x7f040053;
		public static final int anti_addiction_query_exception = 0x7f040057;
		public static final int anti_addiction_query_hint = 0x7f040052;
		public static final int anti_addiction_query_result_0 = 0x7f040054;
		public static final int anti_addiction_query_result_1 = 0x7f040055;
		public static final int anti_addiction_query_result_2 = 0x7f040056;
		public static final int app_name = 0x7f040000;
		public static final int bbs_post = 0x7f04005c;
		public static final int bind = 0x7f04004d;
		public static final int bind_phone_num = 0x7f04004c;
		public static final int buy = 0x7f04002d;
		public static final int customer_service = 0x7f04004f;
		public static final int customer_service_center = 0x7f04004e;
		public static final int data_format_error = 0x7f04005d;
		public static final int fixed_pay = 0x7f040042;
		public static final int fixed_pay_bg_visible = 0x7f040041;
		public static final int fixed_pay_portrait = 0x7f040045;
		public static final int flow_test = 0x7f04004b;
		public static final int game_exit_cancel = 0x7f04005b;
		public static final int game_exit_msg = 0x7f040059;
		public static final int game_exit_ok = 0x7f04005a;
		public static final int game_exit_title = 0x7f040058;
		public static final int get_user_fail = 0x7f04003e;
		public static final int get_user_info_message = 0x7f04003b;
		public static final int get_user_info_title = 0x7f04003a;
		public static final int goodsname = 0x7f04002c;
		public static final int hello_world = 0x7f040001;
		public static final int landscape_flow_test = 0x7f04004a;
		public static final int login = 0x7f040039;
		public static final int login_hint = 0x7f040038;
		public static final int menu_settings = 0x7f040002;
		public static final int not_fixed_pay = 0x7f040044;
		public static final int not_fixed_pay_bg_visible = 0x7f040043;
		public static final int pay_callback_toast = 0x7f040046;
		public static final int portrait_flow_test = 0x7f040049;
		public static final int quit = 0x7f040048;
		public static final int quit_game = 0x7f040047;
		public static final int real_name_reg = 0x7f040050;
		public static final int real_name_reg_hint = 0x7f040051;
		public static final int switch_account = 0x7f040040;
		public static final int switch_account_hint = 0x7f04003f;
		public static final int title_activity_main = 0x7f040003;
		public static final int user_login_cancelled = 0x7f04003d;
		public static final int xm_cancel = 0x7f040017;
		public static final int xm_check_login_failed = 0x7f040008;
		public static final int xm_check_login_loading = 0x7f040007;
		public static final int xm_check_update_failed = 0x7f04000a;
		public static final int xm_check_update_loading = 0x7f040009;
		public static final int xm_confirm = 0x7f040016;
		public static final int xm_create_xm_order_failed = 0x7f040006;
		public static final int xm_create_xm_order_loading = 0x7f040004;
		public static final int xm_download_cancel = 0x7f040010;
		public static final int xm_download_error_no_space = 0x7f040015;
		public static final int xm_download_error_no_space111 = 0x7f040014;
		public static final int xm_download_error_retry = 0x7f040013;
		public static final int xm_download_error_title = 0x7f040012;
		public static final int xm_force_update_cancle = 0x7f04000e;
		public static final int xm_network_error = 0x7f040030;
		public static final int xm_pay_notice_money = 0x7f040005;
		public static final int xm_phone_nospace = 0x7f040031;
		public static final int xm_receive_chargePoint_failed = 0x7f04002f;
		public static final int xm_receive_chargePoint_loding = 0x7f04002e;
		public static final int xm_start_download = 0x7f040032;
		public static final int xm_string_check_download_file = 0x7f04002a;
		public static final int xm_string_currency_rmb_name = 0x7f040028;
		public static final int xm_string_currency_rmb_unitname = 0x7f040029;
		public static final int xm_string_ge = 0x7f04001f;
		public static final int xm_string_input_num = 0x7f04001e;
		public static final int xm_string_login_info_failed = 0x7f040026;
		public static final int xm_string_login_info_getting = 0x7f040025;
		public static final int xm_string_patching = 0x7f04002b;
		public static final int xm_string_pay_btn = 0x7f040020;
		public static final int xm_string_pay_failed = 0x7f040022;
		public static final int xm_string_pay_item_name = 0x7f040018;
		public static final int xm_string_pay_item_num = 0x7f040019;
		public static final int xm_string_pay_item_price_in_rmb = 0x7f04001b;
		public static final int xm_string_pay_item_unit = 0x7f04001a;
		public static final int xm_string_pay_support = 0x7f040023;
		public static final int xm_string_pay_title = 0x7f04001d;
		public static final int xm_string_pay_total_title = 0x7f04001c;
		public static final int xm_string_pay_total_unit = 0x7f040021;
		public static final int xm_string_relogin_noneed = 0x7f040024;
		public static final int xm_string_sure = 0x7f040027;
		public static final int xm_update_download_complete_notify = 0x7f040011;
		public static final int xm_update_downloading = 0x7f04000f;
		public static final int xm_update_force_cancle = 0x7f040036;
		public static final int xm_update_force_cancle_notice = 0x7f040034;
		public static final int xm_update_force_cancle_notice_message = 0x7f040035;
		public static final int xm_update_force_continue = 0x7f040037;
		public static final int xm_update_nexttime = 0x7f04000c;
		public static final int xm_update_ok = 0x7f04000b;
		public static final int xm_update_title = 0x7f04000d;
		public static final int xm_waiting_download = 0x7f040033;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f050000;
		public static final int AppTheme = 0x7f050001;
		public static final int AudioFileInfoOverlayText = 0x7f050007;
		public static final int DialogStyle = 0x7f050005;
		public static final int LoginAudioFileInfoOverlayButtonText = 0x7f050009;
		public static final int MyDialogStyle = 0x7f050006;
		public static final int NoticeAudioFileInfoOverlayText = 0x7f050008;
		public static final int XMDialogActivity = 0x7f050002;
		public static final int XMNewDialog = 0x7f05000a;
		public static final int XMPayFont = 0x7f050003;
		public static final int XMPayFontBigger = 0x7f050004;
	}
}
