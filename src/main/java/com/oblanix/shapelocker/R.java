package com.oblanix.shapelocker;

public final class R {
	public static final class attr {
		public static final int aspect=0x7f0101d3;
		public static final int color_line=0x7f0101d4;
	}
	public static final class drawable {
		public static final int btn_code_lock_default=0x7f0200ff;
		public static final int btn_code_lock_default_holo=0x7f020100;
		public static final int btn_code_lock_touched=0x7f020101;
		public static final int btn_code_lock_touched_holo=0x7f020102;
		public static final int ic_launcher=0x7f02017a;
		public static final int indicator_code_lock_drag_direction_green_up_holo=0x7f0201ab;
		public static final int indicator_code_lock_drag_direction_red_up=0x7f0201ac;
		public static final int indicator_code_lock_drag_direction_red_up_holo=0x7f0201ad;
		public static final int indicator_code_lock_point_area_default=0x7f0201ae;
		public static final int indicator_code_lock_point_area_default_holo=0x7f0201af;
		public static final int indicator_code_lock_point_area_green=0x7f0201b0;
		public static final int indicator_code_lock_point_area_green_holo=0x7f0201b1;
		public static final int indicator_code_lock_point_area_red=0x7f0201b2;
		public static final int indicator_code_lock_point_area_red_holo=0x7f0201b3;
	}
	public static final class string {
		public static final int app_name=0x7f09005a;
		public static final int lockscreen_access_pattern_cell_added=0x7f09012d;
		public static final int lockscreen_access_pattern_cleared=0x7f09012e;
		public static final int lockscreen_access_pattern_detected=0x7f09012f;
		public static final int lockscreen_access_pattern_start=0x7f090130;
	}
	public static final class styleable {
		public static final int ShapeLocker_aspect=0;
		public static final int ShapeLocker_color_line=1;
		public static final int[] ShapeLocker={
			0x7f0101d3, 0x7f0101d4
		};
	}
}
