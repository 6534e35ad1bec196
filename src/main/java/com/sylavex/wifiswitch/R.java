package com.sylavex.wifiswitch;

public final class R {

	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f060000;
		public static final int activity_vertical_margin=0x7f060001;
		public static final int minWidgetHeight=0x7f060002;
		public static final int minWidgetWidth=0x7f060003;
		public static final int widget_bg_corners_radius=0x7f060004;
	}

	public static final class drawable {
		public static final int ic_launcher=0x7f020000;
		public static final int ic_preview_image=0x7f020001;
		public static final int widget_bg=0x7f020002;
		public static final int widget_btn_bg_selected=0x7f020003;
		public static final int widget_btn_bg_unselected=0x7f020004;
		public static final int widget_btn_selector=0x7f020005;
		public static final int wifi_disabled=0x7f020006;
		public static final int wifi_off=0x7f020007;
		public static final int wifi_on=0x7f020008;
	}

	public static final class layout {
		public static final int widget=0x7f030000;
	}

	public static final class string {
		public static final int app_name=0x7f070000;
		public static final int widget_label=0x7f070001;
		public static final int wifi_cd=0x7f070002;
	}

	public static final class style {
		public static final int AppTheme=0x7f080000;
	}

	public static final class xml {
		public static final int widget_info=0x7f040000;
	}

	public static final class id {
		public static final int widget_wifi_btn=0x7f090000;
	}

	public static final class color {
		public static final int widget_bg=0x7f050000;
		public static final int widget_selector=0x7f050001;
		public static final int widget_stroke=0x7f050002;
		public static final int transparent=0x7f050003;
		public static final int widget_bg_keyguard=0x7f050004;
		public static final int widget_stroke_keyguard=0x7f050005;
	}

	public static final class attr {
	}
}
