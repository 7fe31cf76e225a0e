/*
 * Holds a fixed table of 324 named int identifiers whose values run from 0x7f080000 to 0x7f080143
 * with no gaps or repeats. Each value is one greater than the value of the name that sorts just
 * before it by character code. Most constants get their value in the declaration, which makes them
 * compile-time constants. The rest are blank finals filled in by static initializer blocks placed
 * ahead of their declarations, so they are set only when the class is initialized. Callers read
 * the fields directly; the class has no methods and keeps no other state.
 */
package app.ids;

/**
 * Being final, the class cannot be subclassed, so its fields are exactly those declared here, and
 * any reference to a name not in this table fails to compile.
 */
public final class ResourceIds {
  /**
   * Uppercase letters sort before lowercase ones by character code, which is why ALT through SYM
   * take the first six values, 0x7f080000 to 0x7f080005.
   */
  public static final int ALT = 0x7f080000;
  public static final int CTRL = 0x7f080001;
  public static final int FUNCTION = 0x7f080002;
  public static final int META = 0x7f080003;
  public static final int SHIFT = 0x7f080004;
  public static final int SYM = 0x7f080005;
  /**
   * The low 16 bits of every value equal the name's zero-based position in the sorted list; this
   * name is seventh, so it ends in 0x0006.
   */
  public static final int accessibility_action_clickable_span = 0x7f080006;
  public static final int accessibility_custom_action_0 = 0x7f080007;
  public static final int accessibility_custom_action_1 = 0x7f080008;
  /**
   * Numeric suffixes sort as text, not as numbers: _1 is 0x7f080008, _10 follows at 0x7f080009,
   * and _2 comes only at 0x7f080013. No id can be worked out from a suffix by arithmetic.
   */
  public static final int accessibility_custom_action_10 = 0x7f080009;
  public static final int accessibility_custom_action_11 = 0x7f08000a;
  public static final int accessibility_custom_action_12 = 0x7f08000b;
  public static final int accessibility_custom_action_13 = 0x7f08000c;
  public static final int accessibility_custom_action_14 = 0x7f08000d;
  public static final int accessibility_custom_action_15 = 0x7f08000e;
  public static final int accessibility_custom_action_16 = 0x7f08000f;
  public static final int accessibility_custom_action_17 = 0x7f080010;
  public static final int accessibility_custom_action_18 = 0x7f080011;
  public static final int accessibility_custom_action_19 = 0x7f080012;
  public static final int accessibility_custom_action_2 = 0x7f080013;
  public static final int accessibility_custom_action_20 = 0x7f080014;
  public static final int accessibility_custom_action_21 = 0x7f080015;
  public static final int accessibility_custom_action_22 = 0x7f080016;
  public static final int accessibility_custom_action_23 = 0x7f080017;
  public static final int accessibility_custom_action_24 = 0x7f080018;
  public static final int accessibility_custom_action_25 = 0x7f080019;
  public static final int accessibility_custom_action_26 = 0x7f08001a;
  public static final int accessibility_custom_action_27 = 0x7f08001b;
  public static final int accessibility_custom_action_28 = 0x7f08001c;
  public static final int accessibility_custom_action_29 = 0x7f08001d;
  public static final int accessibility_custom_action_3 = 0x7f08001e;
  public static final int accessibility_custom_action_30 = 0x7f08001f;
  public static final int accessibility_custom_action_31 = 0x7f080020;
  /**
   * _4 lands right after _31 (0x7f080020) because the digit 3 sorts before 4. The 32 custom-action
   * ids fill 0x7f080007 to 0x7f080026, but not in suffix order.
   */
  public static final int accessibility_custom_action_4 = 0x7f080021;
  public static final int accessibility_custom_action_5 = 0x7f080022;
  public static final int accessibility_custom_action_6 = 0x7f080023;
  public static final int accessibility_custom_action_7 = 0x7f080024;
  public static final int accessibility_custom_action_8 = 0x7f080025;
  public static final int accessibility_custom_action_9 = 0x7f080026;
  /**
   * A shorter name that is a prefix of a longer one sorts first, so action_bar at 0x7f080027
   * precedes action_bar_activity_content at 0x7f080028.
   */
  public static final int action_bar = 0x7f080027;
  public static final int action_bar_activity_content = 0x7f080028;
  public static final int action_bar_container = 0x7f080029;
  public static final int action_bar_root = 0x7f08002a;
  public static final int action_bar_spinner = 0x7f08002b;
  public static final int action_bar_subtitle = 0x7f08002c;
  public static final int action_bar_title = 0x7f08002d;
  public static final int action_container = 0x7f08002e;
  public static final int action_context_bar = 0x7f08002f;
  public static final int action_divider = 0x7f080030;
  public static final int action_image = 0x7f080031;
  public static final int action_menu_divider = 0x7f080032;
  public static final int action_menu_presenter = 0x7f080033;
  public static final int action_mode_bar = 0x7f080034;
  public static final int action_mode_bar_stub = 0x7f080035;
  public static final int action_mode_close_button = 0x7f080036;
  public static final int action_text = 0x7f080037;
  public static final int actions = 0x7f080038;
  public static final int activity_chooser_view_content = 0x7f080039;
  public static final int add = 0x7f08003a;
  public static final int alertTitle = 0x7f08003b;
  public static final int all = 0x7f08003c;
  public static final int always = 0x7f08003d;

  static {
    // Assigning a static final by its simple name before its declaration is legal because the name
    // is only the target of an assignment; reading it here would be a forward-reference compile
    // error. These three take 0x7f08003e to 0x7f080040, right after always.
    arts_delete = 0x7f08003e;
    arts_go_on = 0x7f08003f;
    arts_share = 0x7f080040;
  }

  /**
   * With no initializer this is a blank final. The compiler demands exactly one assignment in the
   * static initializers, so deleting or repeating its line in the block above stops the build.
   */
  public static final int arts_delete;
  public static final int arts_go_on;
  public static final int arts_share;
  /**
   * async continues at 0x7f080041, one past arts_share, so blank finals and inline constants form
   * one unbroken sequence.
   */
  public static final int async = 0x7f080041;
  public static final int auto = 0x7f080042;
  public static final int barrier = 0x7f080043;
  public static final int beginning = 0x7f080044;

  static {
    // These take 0x7f080045 to 0x7f080047, between beginning (0x7f080044) and blocking
    // (0x7f080048), in the order their names sort.
    block_intraduce_btn = 0x7f080045;
    block_intraduce_close = 0x7f080046;
    block_puzzle_guide_container = 0x7f080047;
  }

  /**
   * Because blank finals are not constant variables, a switch cannot use them as case labels or
   * annotation values. Each read goes through this class at run time instead of being copied into
   * the caller.
   */
  public static final int block_intraduce_btn;
  public static final int block_intraduce_close;
  public static final int block_puzzle_guide_container;
  public static final int blocking = 0x7f080048;
  public static final int bottom = 0x7f080049;
  public static final int browser_actions_header_text = 0x7f08004a;
  public static final int browser_actions_menu_item_icon = 0x7f08004b;
  public static final int browser_actions_menu_item_text = 0x7f08004c;
  public static final int browser_actions_menu_items = 0x7f08004d;
  public static final int browser_actions_menu_view = 0x7f08004e;
  public static final int buttonPanel = 0x7f08004f;
  /**
   * center, center_horizontal and center_vertical take 0x7f080050 to 0x7f080052, in prefix order.
   */
  public static final int center = 0x7f080050;
  public static final int center_horizontal = 0x7f080051;
  public static final int center_vertical = 0x7f080052;
  public static final int chains = 0x7f080053;
  public static final int checkbox = 0x7f080054;
  public static final int checked = 0x7f080055;
  public static final int chronometer = 0x7f080056;
  public static final int clip_horizontal = 0x7f080057;
  public static final int clip_vertical = 0x7f080058;
  public static final int collapseActionView = 0x7f080059;

  static {
    // The first read of any field here initializes the class, which runs the static blocks in
    // textual order. No block reads another field, so that order cannot change any value.
    color_action_back = 0x7f08005a;
    color_full_view = 0x7f08005b;
    color_line_view = 0x7f08005c;
  }

  public static final int color_action_back;
  public static final int color_full_view;
  public static final int color_line_view;
  /**
   * color_view_container is inline at 0x7f08005d, between blank finals. The choice of form decides
   * only whether a value is a compile-time constant, not which number it gets.
   */
  public static final int color_view_container = 0x7f08005d;
  public static final int container = 0x7f08005e;
  public static final int content = 0x7f08005f;
  public static final int contentPanel = 0x7f080060;
  public static final int coordinator = 0x7f080061;
  public static final int custom = 0x7f080062;
  public static final int customPanel = 0x7f080063;
  public static final int dataBinding = 0x7f080064;
  public static final int decor_content_parent = 0x7f080065;
  public static final int default_activity_button = 0x7f080066;
  public static final int design_bottom_sheet = 0x7f080067;
  public static final int design_menu_item_action_area = 0x7f080068;
  public static final int design_menu_item_action_area_stub = 0x7f080069;
  public static final int design_menu_item_text = 0x7f08006a;
  public static final int design_navigation_view = 0x7f08006b;
  public static final int dialog_button = 0x7f08006c;
  public static final int dimensions = 0x7f08006d;
  public static final int direct = 0x7f08006e;
  public static final int disableHome = 0x7f08006f;
  public static final int edit_query = 0x7f080070;
  public static final int end = 0x7f080071;
  public static final int enterAlways = 0x7f080072;
  public static final int enterAlwaysCollapsed = 0x7f080073;
  public static final int exitUntilCollapsed = 0x7f080074;

  static {
    // These take 0x7f080075 and 0x7f080076, after exitUntilCollapsed, because uppercase U (0x55)
    // sorts before underscore (0x5f).
    exit_cancel = 0x7f080075;
    exit_sure = 0x7f080076;
  }

  public static final int exit_cancel;
  public static final int exit_sure;
  public static final int expand_activities_button = 0x7f080077;
  public static final int expanded_menu = 0x7f080078;
  public static final int fill = 0x7f080079;
  public static final int fill_horizontal = 0x7f08007a;
  public static final int fill_vertical = 0x7f08007b;
  public static final int filled = 0x7f08007c;
  public static final int fixed = 0x7f08007d;
  public static final int forever = 0x7f08007e;

  static {
    // Five consecutive values, 0x7f08007f to 0x7f080083, for the gallery names.
    gallery_item = 0x7f08007f;
    gallery_item_emphasize = 0x7f080080;
    gallery_item_loading_anim = 0x7f080081;
    gallery_pager = 0x7f080082;
    gallery_tab = 0x7f080083;
  }

  /**
   * Classes compiled against these blank finals see a changed value without being recompiled. The
   * inline constants, by contrast, have their numbers copied into the callers' class files.
   */
  public static final int gallery_item;
  public static final int gallery_item_emphasize;
  public static final int gallery_item_loading_anim;
  public static final int gallery_pager;
  public static final int gallery_tab;
  public static final int ghost_view = 0x7f080084;
  public static final int glide_custom_view_target_tag = 0x7f080085;
  public static final int gone = 0x7f080086;
  public static final int group_divider = 0x7f080087;
  public static final int groups = 0x7f080088;
  public static final int home = 0x7f080089;
  /**
   * homeAsUp (0x7f08008a) precedes every home_page_ name because uppercase A sorts before
   * underscore.
   */
  public static final int homeAsUp = 0x7f08008a;

  static {
    // A block may hold any run of names. Here two blank finals are followed by
    // home_page_arts_entry_fl, inline at 0x7f08008d, and numbering ignores where one block ends
    // and the next begins.
    home_page_arts_entry_close = 0x7f08008b;
    home_page_arts_entry_finished = 0x7f08008c;
  }

  public static final int home_page_arts_entry_close;
  public static final int home_page_arts_entry_finished;
  public static final int home_page_arts_entry_fl = 0x7f08008d;

  static {
    // Seven blank finals, 0x7f08008e to 0x7f080094, continuing directly after
    // home_page_arts_entry_fl.
    home_page_arts_entry_progress = 0x7f08008e;
    home_page_arts_entry_root = 0x7f08008f;
    home_page_arts_finished_root_bg = 0x7f080090;
    home_page_arts_finished_root_front = 0x7f080091;
    home_page_arts_finished_save = 0x7f080092;
    home_page_arts_finished_share = 0x7f080093;
    home_page_arts_recolor = 0x7f080094;
  }

  public static final int home_page_arts_entry_progress;
  public static final int home_page_arts_entry_root;
  public static final int home_page_arts_finished_root_bg;
  public static final int home_page_arts_finished_root_front;
  public static final int home_page_arts_finished_save;
  public static final int home_page_arts_finished_share;
  public static final int home_page_arts_recolor;
  /**
   * This inline constant at 0x7f080095 splits the home_page blank finals into the blocks before
   * and after it.
   */
  public static final int home_page_clv_container = 0x7f080095;

  static {
    home_page_finished_container = 0x7f080096;
  }

  public static final int home_page_finished_container;
  public static final int home_page_finished_operate_container = 0x7f080097;

  static {
    // Nine values, 0x7f080098 to 0x7f0800a0, assigned in sorted name order.
    home_page_gallery_default = 0x7f080098;
    home_page_gallery_list = 0x7f080099;
    home_page_gallery_selected = 0x7f08009a;
    home_page_gallery_txt = 0x7f08009b;
    home_page_my_art_list = 0x7f08009c;
    home_page_my_arts_default = 0x7f08009d;
    home_page_my_arts_selected = 0x7f08009e;
    home_page_my_arts_txt = 0x7f08009f;
    home_page_paint_art = 0x7f0800a0;
  }

  public static final int home_page_gallery_default;
  public static final int home_page_gallery_list;
  public static final int home_page_gallery_selected;
  public static final int home_page_gallery_txt;
  /**
   * home_page_my_art_list (0x7f08009c) comes before home_page_my_arts_default (0x7f08009d) because
   * underscore sorts below lowercase s.
   */
  public static final int home_page_my_art_list;
  public static final int home_page_my_arts_default;
  public static final int home_page_my_arts_selected;
  public static final int home_page_my_arts_txt;
  public static final int home_page_paint_art;
  public static final int home_page_tab_bg = 0x7f0800a1;

  static {
    // A block holding one assignment works the same as a larger one; home_page_view_pager gets
    // 0x7f0800a2, one past home_page_tab_bg.
    home_page_view_pager = 0x7f0800a2;
  }

  public static final int home_page_view_pager;
  public static final int icon = 0x7f0800a3;
  public static final int icon_group = 0x7f0800a4;
  public static final int ifRoom = 0x7f0800a5;
  public static final int image = 0x7f0800a6;
  public static final int imageView = 0x7f0800a7;
  /**
   * imageView through imageView9 run from 0x7f0800a7 to 0x7f0800af in suffix order only because
   * every suffix is a single digit.
   */
  public static final int imageView2 = 0x7f0800a8;
  public static final int imageView3 = 0x7f0800a9;
  public static final int imageView4 = 0x7f0800aa;
  public static final int imageView5 = 0x7f0800ab;
  public static final int imageView6 = 0x7f0800ac;
  public static final int imageView7 = 0x7f0800ad;
  public static final int imageView8 = 0x7f0800ae;
  public static final int imageView9 = 0x7f0800af;
  public static final int info = 0x7f0800b0;
  public static final int invisible = 0x7f0800b1;
  public static final int italic = 0x7f0800b2;
  public static final int item_touch_helper_previous_elevation = 0x7f0800b3;
  public static final int labeled = 0x7f0800b4;

  static {
    // This block sits above largeLabel through list_item, yet its value 0x7f0800bb comes after
    // list_item (0x7f0800ba). Where a block sits in the file does not decide the number.
    list_loading = 0x7f0800bb;
  }

  public static final int largeLabel = 0x7f0800b5;
  public static final int left = 0x7f0800b6;
  public static final int line1 = 0x7f0800b7;
  public static final int line3 = 0x7f0800b8;
  /**
   * listMode (0x7f0800b9) precedes list_item (0x7f0800ba) because uppercase M sorts before
   * underscore.
   */
  public static final int listMode = 0x7f0800b9;
  public static final int list_item = 0x7f0800ba;
  /**
   * The declaration stays in name order between list_item and masked, even though the assignment
   * appears earlier in the file.
   */
  public static final int list_loading;
  public static final int masked = 0x7f0800bc;
  public static final int message = 0x7f0800bd;
  public static final int middle = 0x7f0800be;
  public static final int mini = 0x7f0800bf;
  public static final int mtrl_child_content_container = 0x7f0800c0;
  public static final int mtrl_internal_children_alpha_tag = 0x7f0800c1;
  public static final int multiply = 0x7f0800c2;

  static {
    // Four blank finals, 0x7f0800c3 to 0x7f0800c6, follow multiply at 0x7f0800c2.
    my_arts_finished = 0x7f0800c3;
    my_arts_item = 0x7f0800c4;
    my_arts_item_loading_anim = 0x7f0800c5;
    my_arts_progress = 0x7f0800c6;
  }

  public static final int my_arts_finished;
  public static final int my_arts_item;
  public static final int my_arts_item_loading_anim;
  public static final int my_arts_progress;
  public static final int navigation_header_container = 0x7f0800c7;

  static {
    // network_retry at 0x7f0800c8 sits between two inline constants, navigation_header_container
    // and never.
    network_retry = 0x7f0800c8;
  }

  public static final int network_retry;
  public static final int never = 0x7f0800c9;

  static {
    no_arts_tips = 0x7f0800ca;
  }

  public static final int no_arts_tips;
  /**
   * none (0x7f0800cb) follows no_arts_tips (0x7f0800ca) because underscore sorts below lowercase
   * n.
   */
  public static final int none = 0x7f0800cb;
  public static final int normal = 0x7f0800cc;
  public static final int notification_background = 0x7f0800cd;
  public static final int notification_main_column = 0x7f0800ce;
  public static final int notification_main_column_container = 0x7f0800cf;
  public static final int off = 0x7f0800d0;
  public static final int on = 0x7f0800d1;
  public static final int onAttachStateChangeListener = 0x7f0800d2;
  public static final int onDateChanged = 0x7f0800d3;
  public static final int outline = 0x7f0800d4;
  public static final int packed = 0x7f0800d5;

  static {
    // Three values, 0x7f0800d6 to 0x7f0800d8, just after packed.
    paint_arts_progress = 0x7f0800d6;
    paint_continue_next = 0x7f0800d7;
    paint_finished_saved_indicator = 0x7f0800d8;
  }

  public static final int paint_arts_progress;
  public static final int paint_continue_next;
  public static final int paint_finished_saved_indicator;
  /**
   * paint_help is inline at 0x7f0800d9 and precedes paint_help_ad and paint_help_tips, since a
   * name sorts before any longer name it begins.
   */
  public static final int paint_help = 0x7f0800d9;

  static {
    paint_help_ad = 0x7f0800da;
    paint_help_tips = 0x7f0800db;
    paint_main_group = 0x7f0800dc;
  }

  public static final int paint_help_ad;
  public static final int paint_help_tips;
  public static final int paint_main_group;
  public static final int parallax = 0x7f0800dd;
  public static final int parent = 0x7f0800de;
  public static final int parentPanel = 0x7f0800df;
  public static final int parent_matrix = 0x7f0800e0;

  static {
    // path_color_indicator_recycler_view takes 0x7f0800e1, between parent_matrix and percent.
    path_color_indicator_recycler_view = 0x7f0800e1;
  }

  public static final int path_color_indicator_recycler_view;
  public static final int percent = 0x7f0800e2;
  public static final int pin = 0x7f0800e3;
  public static final int progress_circular = 0x7f0800e4;
  public static final int progress_horizontal = 0x7f0800e5;
  public static final int radio = 0x7f0800e6;
  public static final int right = 0x7f0800e7;
  public static final int right_icon = 0x7f0800e8;
  public static final int right_side = 0x7f0800e9;
  /**
   * The three save_ names take 0x7f0800ea to 0x7f0800ec and sort by the word after the shared
   * prefix.
   */
  public static final int save_image_matrix = 0x7f0800ea;
  public static final int save_non_transition_alpha = 0x7f0800eb;
  public static final int save_scale_type = 0x7f0800ec;
  public static final int screen = 0x7f0800ed;
  public static final int scroll = 0x7f0800ee;
  public static final int scrollIndicatorDown = 0x7f0800ef;
  public static final int scrollIndicatorUp = 0x7f0800f0;
  public static final int scrollView = 0x7f0800f1;
  public static final int scrollable = 0x7f0800f2;
  public static final int search_badge = 0x7f0800f3;
  public static final int search_bar = 0x7f0800f4;
  public static final int search_button = 0x7f0800f5;
  public static final int search_close_btn = 0x7f0800f6;
  public static final int search_edit_frame = 0x7f0800f7;
  public static final int search_go_btn = 0x7f0800f8;
  public static final int search_mag_icon = 0x7f0800f9;
  public static final int search_plate = 0x7f0800fa;
  public static final int search_src_text = 0x7f0800fb;
  public static final int search_voice_btn = 0x7f0800fc;
  public static final int select_dialog_listview = 0x7f0800fd;
  public static final int selected = 0x7f0800fe;
  public static final int shortcut = 0x7f0800ff;
  public static final int showCustom = 0x7f080100;
  public static final int showHome = 0x7f080101;
  public static final int showTitle = 0x7f080102;
  public static final int smallLabel = 0x7f080103;
  public static final int snackbar_action = 0x7f080104;
  public static final int snackbar_text = 0x7f080105;
  public static final int snap = 0x7f080106;
  public static final int snapMargins = 0x7f080107;
  public static final int spacer = 0x7f080108;
  public static final int split_action_bar = 0x7f080109;
  public static final int spread = 0x7f08010a;
  public static final int spread_inside = 0x7f08010b;
  public static final int src_atop = 0x7f08010c;
  public static final int src_in = 0x7f08010d;
  public static final int src_over = 0x7f08010e;
  public static final int standard = 0x7f08010f;
  public static final int start = 0x7f080110;
  public static final int stretch = 0x7f080111;

  static {
    // stub_network at 0x7f080112 is the last blank final in the table.
    stub_network = 0x7f080112;
  }

  public static final int stub_network;
  /**
   * Every value from here to the end is set in its declaration, so all of them are compile-time
   * constants.
   */
  public static final int submenuarrow = 0x7f080113;
  public static final int submit_area = 0x7f080114;
  public static final int tabMode = 0x7f080115;
  public static final int tag_accessibility_actions = 0x7f080116;
  public static final int tag_accessibility_clickable_spans = 0x7f080117;
  public static final int tag_accessibility_heading = 0x7f080118;
  public static final int tag_accessibility_pane_title = 0x7f080119;
  public static final int tag_screen_reader_focusable = 0x7f08011a;
  public static final int tag_transition_group = 0x7f08011b;
  public static final int tag_unhandled_key_event_manager = 0x7f08011c;
  public static final int tag_unhandled_key_listeners = 0x7f08011d;
  /**
   * text2 (0x7f08011f) precedes textSpacerNoButtons (0x7f080120) because digits sort before
   * uppercase letters.
   */
  public static final int text = 0x7f08011e;
  public static final int text2 = 0x7f08011f;
  public static final int textSpacerNoButtons = 0x7f080120;
  public static final int textSpacerNoTitle = 0x7f080121;
  public static final int textStart = 0x7f080122;
  public static final int textView = 0x7f080123;
  public static final int textView2 = 0x7f080124;
  public static final int textView3 = 0x7f080125;
  public static final int textView4 = 0x7f080126;
  public static final int textView5 = 0x7f080127;
  /**
   * textWatcher, text_Ad, text_input_password_toggle and textinput_counter take 0x7f080128 to
   * 0x7f08012b in that order: uppercase W, then underscore followed by uppercase A, then
   * underscore followed by lowercase i, then lowercase i itself.
   */
  public static final int textWatcher = 0x7f080128;
  public static final int text_Ad = 0x7f080129;
  public static final int text_input_password_toggle = 0x7f08012a;
  public static final int textinput_counter = 0x7f08012b;
  public static final int textinput_error = 0x7f08012c;
  public static final int textinput_helper_text = 0x7f08012d;
  public static final int time = 0x7f08012e;
  public static final int title = 0x7f08012f;
  public static final int titleDividerNoCustom = 0x7f080130;
  public static final int title_template = 0x7f080131;
  public static final int top = 0x7f080132;
  public static final int topPanel = 0x7f080133;
  public static final int touch_outside = 0x7f080134;
  /**
   * The five transition_ names take 0x7f080135 to 0x7f080139 in sorted order.
   */
  public static final int transition_current_scene = 0x7f080135;
  public static final int transition_layout_save = 0x7f080136;
  public static final int transition_position = 0x7f080137;
  public static final int transition_scene_layoutid_cache = 0x7f080138;
  public static final int transition_transform = 0x7f080139;
  public static final int unchecked = 0x7f08013a;
  public static final int uniform = 0x7f08013b;
  public static final int unlabeled = 0x7f08013c;
  public static final int up = 0x7f08013d;
  public static final int useLogo = 0x7f08013e;
  public static final int view_offset_helper = 0x7f08013f;
  public static final int visible = 0x7f080140;
  public static final int withText = 0x7f080141;
  public static final int wrap = 0x7f080142;
  /**
   * wrap_content holds the highest value, 0x7f080143, the last of the 324. Inserting a name in
   * sort order while keeping the one-step rule would change the value of every name after it.
   */
  public static final int wrap_content = 0x7f080143;
}
