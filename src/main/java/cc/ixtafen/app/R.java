package cc.ixtafen.app;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int colorPrimary = 0x7f060036;
    public static int colorPrimaryDark = 0x7f060037;
    public static int iconBackground = 0x7f06007e;
    public static int notification_icon_color = 0x7f06030f;
    public static int splashscreen_background = 0x7f06031f;
  }

  public static final class drawable {
    private drawable() {}

    public static int assets_figmaicons_personaluserpanel_arrowrise = 0x7f080078;
    public static int assets_figmaicons_personaluserpanel_settings = 0x7f080079;
    public static int assets_images_cloudy = 0x7f08007a;
    public static int assets_images_personback = 0x7f08007b;
    public static int assets_images_rainy = 0x7f08007c;
    public static int assets_images_sunny = 0x7f08007d;
    public static int ic_launcher_background = 0x7f0800bd;
    public static int node_modules_pnpm_exporouter6023_expometroruntime612_typesreactdom1923_typesreact191_3e2d0cd259dbd03072e621b61736ab85_node_modules_exporouter_assets_arrow_down = 0x7f080108;
    public static int node_modules_pnpm_exporouter6023_expometroruntime612_typesreactdom1923_typesreact191_3e2d0cd259dbd03072e621b61736ab85_node_modules_exporouter_assets_error = 0x7f080109;
    public static int node_modules_pnpm_exporouter6023_expometroruntime612_typesreactdom1923_typesreact191_3e2d0cd259dbd03072e621b61736ab85_node_modules_exporouter_assets_file = 0x7f08010a;
    public static int node_modules_pnpm_exporouter6023_expometroruntime612_typesreactdom1923_typesreact191_3e2d0cd259dbd03072e621b61736ab85_node_modules_exporouter_assets_forward = 0x7f08010b;
    public static int node_modules_pnpm_exporouter6023_expometroruntime612_typesreactdom1923_typesreact191_3e2d0cd259dbd03072e621b61736ab85_node_modules_exporouter_assets_pkg = 0x7f08010c;
    public static int node_modules_pnpm_exporouter6023_expometroruntime612_typesreactdom1923_typesreact191_3e2d0cd259dbd03072e621b61736ab85_node_modules_exporouter_assets_sitemap = 0x7f08010d;
    public static int node_modules_pnpm_exporouter6023_expometroruntime612_typesreactdom1923_typesreact191_3e2d0cd259dbd03072e621b61736ab85_node_modules_exporouter_assets_unmatched = 0x7f08010e;
    public static int node_modules_pnpm_reactnavigationelements2917_reactnavigationnative724_reactnative0815_b_2d3c51663fe34a661e023fd93a21793b_node_modules_reactnavigation_elements_lib_module_assets_backicon = 0x7f08010f;
    public static int node_modules_pnpm_reactnavigationelements2917_reactnavigationnative724_reactnative0815_b_2d3c51663fe34a661e023fd93a21793b_node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 0x7f080110;
    public static int node_modules_pnpm_reactnavigationelements2917_reactnavigationnative724_reactnative0815_b_2d3c51663fe34a661e023fd93a21793b_node_modules_reactnavigation_elements_lib_module_assets_clearicon = 0x7f080111;
    public static int node_modules_pnpm_reactnavigationelements2917_reactnavigationnative724_reactnative0815_b_2d3c51663fe34a661e023fd93a21793b_node_modules_reactnavigation_elements_lib_module_assets_closeicon = 0x7f080112;
    public static int node_modules_pnpm_reactnavigationelements2917_reactnavigationnative724_reactnative0815_b_2d3c51663fe34a661e023fd93a21793b_node_modules_reactnavigation_elements_lib_module_assets_searchicon = 0x7f080113;
    public static int rn_edit_text_material = 0x7f080129;
    public static int splashscreen_logo = 0x7f08012e;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f100000;
    public static int ic_launcher_background = 0x7f100001;
    public static int ic_launcher_foreground = 0x7f100002;
    public static int ic_launcher_monochrome = 0x7f100003;
    public static int ic_launcher_round = 0x7f100004;
  }

  public static final class raw {
    private raw() {}

    public static int assets_fonts_ibmplexserifbold = 0x7f120000;
    public static int assets_fonts_ibmplexserifbolditalic = 0x7f120001;
    public static int assets_fonts_ibmplexserifextralight = 0x7f120002;
    public static int assets_fonts_ibmplexserifextralightitalic = 0x7f120003;
    public static int assets_fonts_ibmplexserifitalic = 0x7f120004;
    public static int assets_fonts_ibmplexseriflight = 0x7f120005;
    public static int assets_fonts_ibmplexseriflightitalic = 0x7f120006;
    public static int assets_fonts_ibmplexserifmedium = 0x7f120007;
    public static int assets_fonts_ibmplexserifmediumitalic = 0x7f120008;
    public static int assets_fonts_ibmplexserifregular = 0x7f120009;
    public static int assets_fonts_ibmplexserifsemibold = 0x7f12000a;
    public static int assets_fonts_ibmplexserifsemibolditalic = 0x7f12000b;
    public static int assets_fonts_ibmplexserifthin = 0x7f12000c;
    public static int assets_fonts_ibmplexserifthinitalic = 0x7f12000d;
    public static int keep = 0x7f12000f;
    public static int node_modules_pnpm_expovectoricons1511_expofont14011_expo54034_reactnative0815_babelcor_2740e675501621396d5942ff373dfc3f_node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialicons = 0x7f120010;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f13001d;
    public static int expo_splash_screen_resize_mode = 0x7f13006f;
    public static int expo_splash_screen_status_bar_translucent = 0x7f130070;
    public static int expo_system_ui_user_interface_style = 0x7f130071;
    public static int react_native_dev_server_ip = 0x7f130106;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f14000d;
    public static int Theme_App_SplashScreen = 0x7f140224;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 0x7f0b0044;
  }
}
