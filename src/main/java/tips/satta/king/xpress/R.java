package tips.satta.king.xpress;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int aqua = 0x7f05001d;

    public static final int black = 0x7f050022;

    public static final int darkgray = 0x7f05003e;

    public static final int gray = 0x7f05006d;

    public static final int green = 0x7f05006e;

    public static final int orange = 0x7f050259;

    public static final int purple_200 = 0x7f050262;

    public static final int purple_500 = 0x7f050263;

    public static final int purple_700 = 0x7f050264;

    public static final int red = 0x7f050265;

    public static final int special = 0x7f05026c;

    public static final int teal_200 = 0x7f050273;

    public static final int teal_700 = 0x7f050274;

    public static final int white = 0x7f050277;

    public static final int yellow = 0x7f050278;
  }

  public static final class drawable {
    private drawable() {}

    public static final int alert = 0x7f070074;

    public static final int ic_baseline_contact_phone_24 = 0x7f070099;

    public static final int ic_baseline_cyclone_24_magic = 0x7f07009a;

    public static final int ic_baseline_home_24 = 0x7f07009b;

    public static final int ic_baseline_monetization_on_24 = 0x7f07009c;

    public static final int ic_baseline_question_answer_24 = 0x7f07009d;

    public static final int ic_baseline_repeat = 0x7f07009e;

    public static final int ic_launcher_background = 0x7f0700a1;

    public static final int ic_launcher_foreground = 0x7f0700a2;

    public static final int logo = 0x7f0700aa;
  }

  public static final class id {
    private id() {}

    public static final int adViewb = 0x7f080046;

    public static final int adViewf = 0x7f080047;

    public static final int adViewt = 0x7f080048;

    public static final int bottomNavigationView = 0x7f080063;

    public static final int chart = 0x7f08007a;

    public static final int contact = 0x7f080088;

    public static final int forum = 0x7f0800d0;

    public static final int framelayout = 0x7f0800d2;

    public static final int gname_tv = 0x7f0800d7;

    public static final int gnew_tv = 0x7f0800d8;

    public static final int gold_tv = 0x7f0800d9;

    public static final int gtime_tv = 0x7f0800e0;

    public static final int home = 0x7f0800e4;

    public static final int id_company = 0x7f0800eb;

    public static final int id_tv = 0x7f0800ec;

    public static final int id_update = 0x7f0800ed;

    public static final int ip_tv = 0x7f0800f8;

    public static final int leakGame = 0x7f0800ff;

    public static final int linarlo = 0x7f080104;

    public static final int listview_tv = 0x7f08010a;

    public static final int lv_leak = 0x7f08010b;

    public static final int mobile_tv = 0x7f080126;

    public static final int post_tv = 0x7f08016c;

    public static final int recycle = 0x7f080173;

    public static final int refresh = 0x7f080174;

    public static final int time_tv = 0x7f0801d8;

    public static final int tv_time = 0x7f0801e8;

    public static final int username_tv = 0x7f0801ee;

    public static final int webvierw_chat = 0x7f0801f8;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main = 0x7f0b001c;

    public static final int charts = 0x7f0b0020;

    public static final int custom_forum_layout = 0x7f0b0022;

    public static final int custom_leak_ads = 0x7f0b0023;

    public static final int custom_listview_result = 0x7f0b0024;

    public static final int forum = 0x7f0b0034;

    public static final int leakgame = 0x7f0b0035;

    public static final int result = 0x7f0b006c;
  }

  public static final class menu {
    private menu() {}

    public static final int bottom_navi_menu = 0x7f0d0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0e0000;

    public static final int ic_launcher_round = 0x7f0e0001;
  }

  public static final class string {
    private string() {}

    public static final int App_id = 0x7f100000;

    public static final int app_name = 0x7f10001d;

    public static final int charts = 0x7f100028;

    public static final int contact = 0x7f10003c;

    public static final int forum = 0x7f100046;

    public static final int home = 0x7f100048;

    public static final int leak = 0x7f10004b;

    public static final int other_app = 0x7f1000ad;

    public static final int refresh = 0x7f1000b3;

    public static final int sx_ban_1 = 0x7f1000bd;

    public static final int sx_ban_2 = 0x7f1000be;

    public static final int todo = 0x7f1000bf;

    public static final int update_app = 0x7f1000c0;
  }

  public static final class style {
    private style() {}

    public static final int Theme_Xpress = 0x7f110249;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f130000;

    public static final int data_extraction_rules = 0x7f130001;
  }
}
