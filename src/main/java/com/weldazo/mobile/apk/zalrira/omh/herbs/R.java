package com.weldazo.mobile.apk.zalrira.omh.herbs;

public final class R {
    public static final class anim {
        public static final int fadein=0x7f040000;
    }
    public static final class array {
        public static final int spinnerItems=0x7f0a0000;
        public static final int type_items=0x7f0a0001;
    }
    public static final class attr {
        /**  when true, click can be alternative to single slide action 
 */
        public static final int allowSingleTap=0x7f010017;
        /**  when true only open/close animations will be performed by clicking 
 */
        public static final int animateOnClick=0x7f010018;
        public static final int bb_icon_left=0x7f010001;
        public static final int bb_icon_right=0x7f010002;
        public static final int bb_roundedCorners=0x7f010003;
        /**  text alignment for multi-line text 
 */
        public static final int bb_text_alignment=0x7f010004;
        /**  type of state of the button: [default, primary, success, info, warning, danger] 
 */
        public static final int bb_type=0x7f010000;
        /**  font size to be used 
 */
        public static final int bb_size=0x7f010005;
        /**  gravity of text 
 */
        public static final int bb_text_gravity=0x7f010006;
        public static final int fa_icon=0x7f010007;
        public static final int be_roundedCorners=0x7f010008;
        public static final int be_state=0x7f010009;
        /**  rounded corner  
 */
        public static final int bt_roundedCorners=0x7f01000a;
        /**  image to be displayed 
 */
        public static final int bt_image=0x7f01000b;
        /**  width of the thumbnail 
 */
        public static final int bt_width=0x7f01000c;
        /**  height of the thumbnail 
 */
        public static final int bt_height=0x7f01000d;
        public static final int bt_inside_padding=0x7f01000e;
        public static final int bct_image=0x7f01000f;
        public static final int bct_size=0x7f010010;
        public static final int bct_minimal=0x7f010011;
        /**  must be top, bottom, left or right 
 */
        public static final int direction=0x7f010012;
        /**  the id of the view inside the sliding drawer that should be used as a handle 
 */
        public static final int handle=0x7f010013;
        /**  the id of the view inside the sliding drawer that should be used as the content 
 */
        public static final int content=0x7f010014;
        public static final int bottomOffset=0x7f010015;
        public static final int topOffset=0x7f010016;
    }
    public static final class color {
        public static final int black=0x7f050001;
        public static final int white=0x7f050000;
        public static final int bbutton_primary=0x7f050004;
        public static final int bbutton_primary_edge=0x7f050005;
        public static final int bbutton_primary_pressed=0x7f050006;
        public static final int bbutton_primary_pressed_edge=0x7f050007;
        public static final int bbutton_primary_disabled=0x7f050008;
        public static final int bbutton_primary_disabled_edge=0x7f050009;
        public static final int bbutton_danger=0x7f05000a;
        public static final int bbutton_danger_edge=0x7f05000b;
        public static final int bbutton_danger_pressed=0x7f05000c;
        public static final int bbutton_danger_pressed_edge=0x7f05000d;
        public static final int bbutton_danger_disabled=0x7f05000e;
        public static final int bbutton_danger_disabled_edge=0x7f05000f;
        public static final int bbutton_success=0x7f050010;
        public static final int bbutton_success_edge=0x7f050011;
        public static final int bbutton_success_pressed=0x7f050012;
        public static final int bbutton_success_pressed_edge=0x7f050013;
        public static final int bbutton_success_disabled=0x7f050014;
        public static final int bbutton_success_disabled_edge=0x7f050015;
        public static final int bbutton_warning=0x7f050016;
        public static final int bbutton_warning_edge=0x7f050017;
        public static final int bbutton_warning_pressed=0x7f050018;
        public static final int bbutton_warning_pressed_edge=0x7f050019;
        public static final int bbutton_warning_disabled=0x7f05001a;
        public static final int bbutton_warning_disabled_edge=0x7f05001b;
        public static final int bbutton_info=0x7f05001c;
        public static final int bbutton_info_edge=0x7f05001d;
        public static final int bbutton_info_pressed=0x7f05001e;
        public static final int bbutton_info_pressed_edge=0x7f05001f;
        public static final int bbutton_info_disabled=0x7f050020;
        public static final int bbutton_info_disabled_edge=0x7f050021;
        public static final int bbutton_default=0x7f050022;
        public static final int bbutton_default_edge=0x7f050023;
        public static final int bbutton_default_pressed=0x7f050024;
        public static final int bbutton_default_pressed_edge=0x7f050025;
        public static final int bbutton_default_disabled=0x7f050026;
        public static final int bbutton_default_disabled_edge=0x7f050027;
        public static final int bbutton_inverse=0x7f050028;
        public static final int bbutton_inverse_edge=0x7f050029;
        public static final int bbutton_inverse_pressed=0x7f05002a;
        public static final int bbutton_inverse_pressed_edge=0x7f05002b;
        public static final int bbutton_inverse_disabled=0x7f05002c;
        public static final int bbutton_inverse_disabled_edge=0x7f05002d;
        public static final int bbutton_edittext_border=0x7f050002;
        public static final int bbutton_edittext_disabled=0x7f050003;
        public static final int bthumbnail_background=0x7f05002e;
        public static final int bthumbnail_placeholder=0x7f05002f;
        public static final int bthumbnail_border=0x7f050030;
        public static final int bthumbnail_font=0x7f050031;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int bbuton_rounded_corner_radius=0x7f060002;
        public static final int bthumbnail_rounded_corner_radius=0x7f060003;
        public static final int padding_large=0x7f060007;
        public static final int padding_medium=0x7f060006;
        public static final int padding_micro=0x7f060004;
        public static final int padding_small=0x7f060005;
    }
    public static final class drawable {
        public static final int back=0x7f02004b;
        public static final int background_cat=0x7f020000;
        public static final int bbuton_danger=0x7f020001;
        public static final int bbuton_danger_rounded=0x7f020002;
        public static final int bbuton_default=0x7f020003;
        public static final int bbuton_default_rounded=0x7f020004;
        public static final int bbuton_info=0x7f020005;
        public static final int bbuton_info_rounded=0x7f020006;
        public static final int bbuton_inverse=0x7f020007;
        public static final int bbuton_inverse_rounded=0x7f020008;
        public static final int bbuton_primary=0x7f020009;
        public static final int bbuton_primary_rounded=0x7f02000a;
        public static final int bbuton_success=0x7f02000b;
        public static final int bbuton_success_rounded=0x7f02000c;
        public static final int bbuton_warning=0x7f02000d;
        public static final int bbuton_warning_rounded=0x7f02000e;
        public static final int bcb=0x7f02000f;
        public static final int bg_gallery=0x7f020010;
        public static final int bthumbnail_container_rounded=0x7f020011;
        public static final int bthumbnail_container_square=0x7f020012;
        public static final int bthumbnail_placeholder_default=0x7f020013;
        public static final int bulb_lit=0x7f020014;
        public static final int bulb_unlit=0x7f020015;
        public static final int close=0x7f020016;
        public static final int comment=0x7f020017;
        public static final int drawer_shadow=0x7f020018;
        public static final int edittext_background=0x7f020019;
        public static final int edittext_background_danger=0x7f02001a;
        public static final int edittext_background_rounded=0x7f02001b;
        public static final int edittext_background_rounded_danger=0x7f02001c;
        public static final int edittext_background_rounded_success=0x7f02001d;
        public static final int edittext_background_rounded_warning=0x7f02001e;
        public static final int edittext_background_success=0x7f02001f;
        public static final int edittext_background_warning=0x7f020020;
        public static final int email=0x7f020021;
        public static final int fb=0x7f020022;
        public static final int focused=0x7f020023;
        public static final int home_icon=0x7f020024;
        public static final int ic_img_cell=0x7f020025;
        public static final int ic_launcher=0x7f020026;
        public static final int icon_share=0x7f020027;
        public static final int in=0x7f020028;
        public static final int zalrira_sun_icon=0x7f020029;
        public static final int like=0x7f02002a;
        public static final int list_item_bg_normal=0x7f02002b;
        public static final int list_selector=0x7f02002c;
        public static final int logo_new_bar=0x7f02002d;
        public static final int no_internet=0x7f02002e;
        public static final int normal=0x7f02002f;
        public static final int omh=0x7f020030;
        public static final int omh_logo=0x7f020031;
        public static final int out=0x7f020032;
        public static final int pager_background_left=0x7f020033;
        public static final int pager_background_right=0x7f020034;
        public static final int pager_background_strip=0x7f020035;
        public static final int pressed=0x7f020036;
        public static final int selector_list=0x7f020037;
        public static final int separator=0x7f020038;
        public static final int separator_line=0x7f020039;
        public static final int spin=0x7f02003a;
        public static final int spinn=0x7f02003b;
        public static final int spinner=0x7f02003c;
        public static final int thumbnail_circle=0x7f02003d;
        public static final int thumbnail_circle_container=0x7f02003e;
        public static final int thumbnail_circle_minimal=0x7f02003f;
        public static final int title_selector=0x7f020040;
        public static final int top=0x7f020041;
        public static final int untitled=0x7f020042;
        public static final int welcome_screen=0x7f020043;
        public static final int welcome_screen_land=0x7f020044;
        public static final int whatsapp=0x7f020045;
        public static final int whiteimage=0x7f020046;
        public static final int black=0x7f020048;
        public static final int white=0x7f020047;
        public static final int blue=0x7f020049;
        public static final int grey=0x7f02004a;
        public static final int darkblue=0x7f02004c;
        public static final int color_one=0x7f02004f;
        public static final int color_two=0x7f020050;
        public static final int trans=0x7f02004e;
        public static final int textcolor=0x7f02004d;
    }
    public static final class id {
        public static final int rightToLeft=0x7f090000;
        public static final int bottomToTop=0x7f090001;
        public static final int leftToRight=0x7f090002;
        public static final int topToBottom=0x7f090003;
        public static final int newsopen_category=0x7f090009;
        public static final int indicator_latest=0x7f09000a;
        public static final int pager=0x7f09000b;
        public static final int top=0x7f090008;
        public static final int content_frame=0x7f090007;
        public static final int drawer_layout=0x7f090006;
        public static final int left_drawer1=0x7f09000e;
        public static final int title=0x7f090010;
        public static final int close=0x7f09000f;
        public static final int adlayout=0x7f09000c;
        public static final int footerEnd=0x7f09000d;
        public static final int webView1=0x7f090011;
        public static final int bookmarks=0x7f090067;
        public static final int cg=0x7f090016;
        public static final int background_bookmark=0x7f090014;
        public static final int delete=0x7f090017;
        public static final int rl1=0x7f090015;
        public static final int fend=0x7f090018;
        public static final int titleofarticle=0x7f090019;
        public static final int contentofarticle=0x7f09001b;
        public static final int hide1=0x7f09001c;
        public static final int scroll=0x7f09001d;
        public static final int slide=0x7f09001e;
        public static final int layout=0x7f090022;
        public static final int imgPath1=0x7f09001a;
        public static final int imgPath=0x7f090020;
        public static final int dateofarticle=0x7f09001f;
        public static final int progressBar=0x7f090021;
        public static final int lblLeft=0x7f090023;
        public static final int lblMiddle=0x7f090024;
        public static final int lblRight=0x7f090025;
        public static final int txtText=0x7f090026;
        public static final int container=0x7f090027;
        public static final int placeholder=0x7f090028;
        public static final int dimensionsLabel=0x7f090029;
        public static final int image=0x7f09002a;
        public static final int no_internet=0x7f09002b;
        public static final int home_tv=0x7f09002c;
        public static final int callus=0x7f09002d;
        public static final int email=0x7f09002e;
        public static final int lblText=0x7f09002f;
        public static final int share=0x7f090030;
        public static final int share_email=0x7f090031;
        public static final int share_fb=0x7f090032;
        public static final int share_watsApp=0x7f090033;
        public static final int fb_like=0x7f090034;
        public static final int text=0x7f090035;
        public static final int close_help=0x7f090036;
        public static final int FacebookShareButton=0x7f090012;
        public static final int FacebookShareNotButton=0x7f090013;
        public static final int latest_drawer=0x7f090037;
        public static final int gallery_drawer=0x7f090038;
        public static final int mycollection_drawer=0x7f090039;
        public static final int about_drawer=0x7f09003a;
        public static final int help_drawer=0x7f09003b;
        public static final int register_drawer=0x7f09003c;
        public static final int shareapp_drawer=0x7f09003d;
        public static final int settings_drawer=0x7f09003e;
        public static final int img=0x7f09003f;
        public static final int tit=0x7f090040;
        public static final int pb1=0x7f090041;
        public static final int latest_articles=0x7f090042;
        public static final int more_latest_article=0x7f090043;
        public static final int pb2=0x7f090044;
        public static final int photo_gallery=0x7f090045;
        public static final int more_photo_gallery=0x7f090046;
        public static final int thunbNail=0x7f090047;
        public static final int pager_indicator_container=0x7f09004d;
        public static final int imageview=0x7f09004b;
        public static final int imageview2=0x7f09004c;
        public static final int cat=0x7f090054;
        public static final int publishedDate=0x7f090048;
        public static final int desc=0x7f090049;
        public static final int check=0x7f09004a;
        public static final int post=0x7f090050;
        public static final int close_n=0x7f090051;
        public static final int close_register=0x7f090052;
        public static final int name=0x7f09004e;
        public static final int mobile=0x7f090053;
        public static final int comment=0x7f09004f;
        public static final int regster=0x7f090055;
        public static final int tnc=0x7f090056;
        public static final int lblTitle=0x7f090057;
        public static final int lblSubTitle=0x7f090058;
        public static final int lblColA=0x7f090059;
        public static final int lblColB=0x7f09005a;
        public static final int close_settings=0x7f09005b;
        public static final int aaaaaaa=0x7f09005c;
        public static final int in=0x7f09005f;
        public static final int out=0x7f09005d;
        public static final int tv=0x7f09005e;
        public static final int togglebutton=0x7f090060;
        public static final int radioOrientation=0x7f090061;
        public static final int radioPortrait=0x7f090062;
        public static final int radioLandscape=0x7f090063;
        public static final int radioAutomatic=0x7f090064;
        public static final int consume=0x7f09007a;
        public static final int save_pref=0x7f090065;
        public static final int clear_cache=0x7f090066;
        public static final int review_app=0x7f090068;
        public static final int contact_editor=0x7f09006a;
        public static final int privacy_policy=0x7f090069;
        public static final int tv1=0x7f09006b;
        public static final int herb_name=0x7f09006c;
        public static final int tv3=0x7f09006d;
        public static final int herb_type=0x7f09006e;
        public static final int tv4=0x7f09006f;
        public static final int medical_benefits=0x7f090070;
        public static final int tv5=0x7f090071;
        public static final int herb_state=0x7f090072;
        public static final int tv6=0x7f090073;
        public static final int herb_diseases=0x7f090074;
        public static final int tv7=0x7f090075;
        public static final int radioDiseases=0x7f090076;
        public static final int yes=0x7f090077;
        public static final int no=0x7f090078;
        public static final int tv8=0x7f090079;
        public static final int experiences=0x7f09007c;
        public static final int tv9=0x7f09007b;
        public static final int side_effects=0x7f09007e;
        public static final int tv10=0x7f09007d;
        public static final int ll1=0x7f090080;
        public static final int tv11=0x7f09007f;
        public static final int rl2=0x7f090081;
        public static final int add_friends=0x7f090082;
        public static final int term_condition=0x7f090083;
        public static final int submit=0x7f090084;
        public static final int aboutText=0x7f090005;
        public static final int close_about=0x7f090004;
        public static final int menubutton=0x7f090085;
        public static final int title_menu=0x7f090086;
        public static final int title_back=0x7f090087;
        public static final int menu_text=0x7f090088;
        public static final int add_bookmark=0x7f090089;
        public static final int share_icon_tit=0x7f09008a;
        public static final int refresh=0x7f09008b;
        public static final int text_size=0x7f09008c;
        public static final int lay_not=0x7f09008e;
        public static final int linearLayout1=0x7f09008d;
        public static final int action_settings=0x7f09008f;
        public static final int about=0x7f090090;
        public static final int setting=0x7f090091;
        public static final int rate=0x7f090092;
        public static final int more_apps=0x7f090093;
        public static final int home=0x7f090094;
    }
    public static final class layout {
        public static final int about_us=0x7f030000;
        public static final int activity_collection_demo=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_share_on_facebook=0x7f030003;
        public static final int bookmark=0x7f030004;
        public static final int bookmark_gallery=0x7f030005;
        public static final int bookmark_gallery_fragment=0x7f030006;
        public static final int bookmarkarticlefragment=0x7f030007;
        public static final int bookmarkarticlenew=0x7f030008;
        public static final int bootstrap_button=0x7f030009;
        public static final int bootstrap_button_fill=0x7f03000a;
        public static final int bootstrap_edit_text=0x7f03000b;
        public static final int bootstrap_thumbnail=0x7f03000c;
        public static final int bootstrap_thumbnail_circle=0x7f03000d;
        public static final int categorylist=0x7f03000e;
        public static final int centertext=0x7f03000f;
        public static final int contact_editor=0x7f030010;
        public static final int font_awesome_text=0x7f030011;
        public static final int fragment_collection_object=0x7f030012;
        public static final int gallery_gridnew=0x7f030013;
        public static final int help2=0x7f030014;
        public static final int left_drawer=0x7f030015;
        public static final int list_first_item=0x7f030016;
        public static final int new_home_page=0x7f030017;
        public static final int news_item=0x7f030018;
        public static final int news_item_bookmark=0x7f030019;
        public static final int newsitem_gallery=0x7f03001a;
        public static final int pager=0x7f03001b;
        public static final int post_comments=0x7f03001c;
        public static final int privacy_policy=0x7f03001d;
        public static final int register=0x7f03001e;
        public static final int row_title=0x7f03001f;
        public static final int row_title_and_subtitle=0x7f030020;
        public static final int row_two_columns=0x7f030021;
        public static final int settings=0x7f030022;
        public static final int simple_spinner_dropdown_item=0x7f030023;
        public static final int simple_spinner_item=0x7f030024;
        public static final int sliding_gallery=0x7f030025;
        public static final int sliding_gallery_fragment=0x7f030026;
        public static final int spinnertext=0x7f030027;
        public static final int submit_herb=0x7f030028;
        public static final int titlebar1=0x7f030029;
        public static final int welcome_screen=0x7f03002a;
        public static final int widget=0x7f03002b;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
        public static final int menu=0x7f0b0001;
        public static final int menu_home=0x7f0b0002;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070002;
        public static final int hello=0x7f070003;
        public static final int app_title=0x7f070004;
        public static final int request=0x7f070005;
        public static final int upload=0x7f070006;
        public static final int post=0x7f070007;
        public static final int delete=0x7f070008;
        public static final int news=0x7f070009;
        public static final int world=0x7f07000a;
        public static final int cricket=0x7f07000b;
        public static final int business=0x7f07000c;
        public static final int videos=0x7f07000d;
        public static final int city=0x7f07000e;
        public static final int state=0x7f07000f;
        public static final int category=0x7f070010;
        public static final int herb_type=0x7f070011;
        public static final int email_address_should_not_empty=0x7f070012;
        public static final int email_address_should_have_at_symbol=0x7f070013;
        public static final int email_address_should_have_dot=0x7f070014;
        public static final int email_address_not_have_valid_format=0x7f070015;
        public static final int email_address_dont_start_with_dot=0x7f070016;
        public static final int email_address_dont_start_with_www=0x7f070017;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int CustomTitleBackground=0x7f080001;
        public static final int spinnerItemStyle=0x7f080002;
        public static final int spinnerDropDownItemStyle=0x7f080003;
        public static final int CustomTitle=0x7f080004;
    }
    public static final class styleable {
        /** Attributes that can be used with a Gallery1.
        */
        public static final int[] Gallery1={
            0x0101004c
        };
        /** Background to use for selected items.
        */
        public static final int Gallery1_android_galleryItemBackground=0;
        /** Attributes that can be used with a BootstrapButton.
         <p>These attributes can also be used with the following XML tags:
         <ul>
         <li><code><com.beardedhen.bootstrap.BootstrapButton></code></li>
         </ul>
     */
        public static final int[] BootstrapButton = {
                0x0101000e, 0x01010095, 0x010100f4, 0x0101014f,
                0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
                0x7f010004, 0x7f010005, 0x7f010006
        };
        /**
         * Indicates whether the widget should be enabled.
         * This corresponds to the android:enabled attribute.
         *
         * <p>May be a boolean value, such as "<code>true</code>" or
         * "<code>false</code>".
         */
        public static final int BootstrapButton_android_enabled = 0;
        /**
         * Size of the text. Recommended dimension type for setting
         * is "sp" for scaled-pixels (example: 15sp).
         */
        public static final int BootstrapButton_android_textSize = 1;
        /**
         * Standard layout param caught by the BootstrapButton
         */
        public static final int BootstrapButton_android_layout_width = 2;
        /**
         * The text shown on the button
         */
        public static final int BootstrapButton_android_text = 3;
        /**
         * type of state of the button: [default, primary, success, info, warning, danger]
         */
        public static final int BootstrapButton_bb_type = 4;
        public static final int BootstrapButton_bb_icon_left = 5;
        public static final int BootstrapButton_bb_icon_right = 6;
        public static final int BootstrapButton_bb_roundedCorners = 7;
        /**
         * text alignment for multi-line text
         */
        public static final int BootstrapButton_bb_text_alignment = 8;
        /**
         * font size to be used
         */
        public static final int BootstrapButton_bb_size = 9;
        /**
         * gravity of text
         */
        public static final int BootstrapButton_bb_text_gravity = 10;
        /**
         * Attributes that can be used with a BootstrapCircleThumbnail.
         */
        public static final int[] BootstrapCircleThumbnail = {
                0x0101014f, 0x7f01000f, 0x7f010010, 0x7f010011
        };
        /**
         * The text to be display when no image has been selected
         */
        public static final int BootstrapCircleThumbnail_android_text = 0;
        /**
         * image to be displayed
         */
        public static final int BootstrapCircleThumbnail_bct_image = 1;
        /**
         * size of circle to be displayed
         */
        public static final int BootstrapCircleThumbnail_bct_size = 2;
        /**
         * minimal style
         */
        public static final int BootstrapCircleThumbnail_bct_minimal = 3;
        /**
         * Attributes that can be used with a BootstrapEditText.
         * <p>These attributes can also be used with the following XML tags:
         * <ul>
         * <li><code><com.beardedhen.bootstrap.BootstrapEditText></code></li>
         * </ul>
         */
        public static final int[] BootstrapEditText = {
                0x0101000e, 0x01010095, 0x0101014f, 0x01010150,
                0x7f010008, 0x7f010009
        };
        /**
         * Indicates whether the widget should be enabled.
         * This corresponds to the android:enabled attribute.
         *
         * <p>May be a boolean value, such as "<code>true</code>" or
         * "<code>false</code>".
         */
        public static final int BootstrapEditText_android_enabled = 0;
        /**
         * Size of the text. Recommended dimension type for setting
         * is "sp" for scaled-pixels (example: 15sp).
         */
        public static final int BootstrapEditText_android_textSize = 1;
        public static final int BootstrapEditText_android_text = 2;
        /**
         * The hint shown in the edittext
         */
        public static final int BootstrapEditText_android_hint = 3;
        public static final int BootstrapEditText_be_roundedCorners = 4;
        /**
         * type of state of the button: [default, primary, success, info, warning, danger]
         */
        public static final int BootstrapEditText_be_state = 5;
        /**
         * Attributes that can be used with a BootstrapThumbnail.
         * <p>These attributes can also be used with the following XML tags:
         * <ul>
         * <li><code><com.beardedhen.bootstrap.BootstrapThumbnail></code></li>
         * </ul>
         */
        public static final int[] BootstrapThumbnail = {
                0x0101014f, 0x7f01000a, 0x7f01000b, 0x7f01000c,
                0x7f01000d, 0x7f01000e
        };
        /**
         * The text to be display when no image has been selected
         */
        public static final int BootstrapThumbnail_android_text = 0;
        public static final int BootstrapThumbnail_bt_roundedCorners = 1;
        /**
         * image to be displayed
         */
        public static final int BootstrapThumbnail_bt_image = 2;
        /**
         * width of the thumbnail
         */
        public static final int BootstrapThumbnail_bt_width = 3;
        /**
         * height of the thumbnail
         */
        public static final int BootstrapThumbnail_bt_height = 4;
        public static final int BootstrapThumbnail_bt_inside_padding = 5;
        /**
         * Attributes that can be used with a FontAwesomeText.
         * <p>These attributes can also be used with the following XML tags:
         * <ul>
         * <li><code><com.beardedhen.bootstrap.FontAwesomeText></code></li>
         * </ul>
         */
        public static final int[] FontAwesomeText = {
                0x01010095, 0x01010098, 0x7f010007
        };
        /**
         * Size of the text. Recommended dimension type for setting
         * is "sp" for scaled-pixels (example: 15sp).
         */
        public static final int FontAwesomeText_android_textSize = 0;
        /**
         * Base text color.
         */
        public static final int FontAwesomeText_android_textColor = 1;
        /**
         * icon to use
         */
        public static final int FontAwesomeText_fa_icon = 2;
        /**
         * Attributes that can be used with a MultiDirectionSlidingDrawer.
         */
        public static final int[] MultiDirectionSlidingDrawer = {
                0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015,
                0x7f010016, 0x7f010017, 0x7f010018
        };
        /**
         * must be top, bottom, left or right
         */
        public static final int MultiDirectionSlidingDrawer_direction = 0;
        /**
         * the id of the view inside the sliding drawer that should be used as a handle
         */
        public static final int MultiDirectionSlidingDrawer_handle = 1;
        /**
         * the id of the view inside the sliding drawer that should be used as the content
         */
        public static final int MultiDirectionSlidingDrawer_content = 2;
        public static final int MultiDirectionSlidingDrawer_bottomOffset = 3;
        public static final int MultiDirectionSlidingDrawer_topOffset = 4;
        /**
         * when true, click can be alternative to single slide action
         */
        public static final int MultiDirectionSlidingDrawer_allowSingleTap = 5;
        /**
         * when true only open/close animations will be performed by clicking
         */
        public static final int MultiDirectionSlidingDrawer_animateOnClick = 6;
    }
}
