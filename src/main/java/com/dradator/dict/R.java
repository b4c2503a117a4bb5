package com.dradator.dict;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int text_selector=0x7f050001;
        public static final int theme_background=0x7f050000;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int background_black=0x7f020001;
        public static final int clear_disable=0x7f020002;
        public static final int clear_normal=0x7f020003;
        public static final int clear_press=0x7f020004;
        public static final int clear_selector=0x7f020005;
        public static final int edit_background=0x7f020006;
        public static final int his_next_disable=0x7f020007;
        public static final int his_next_normal=0x7f020008;
        public static final int his_next_press=0x7f020009;
        public static final int his_next_selector=0x7f02000a;
        public static final int his_prev_disable=0x7f02000b;
        public static final int his_prev_normal=0x7f02000c;
        public static final int his_prev_press=0x7f02000d;
        public static final int his_prev_selector=0x7f02000e;
        public static final int icon=0x7f02000f;
        public static final int init_background=0x7f020010;
        public static final int local_dict_normal=0x7f020011;
        public static final int local_dict_press=0x7f020012;
        public static final int local_dict_selector=0x7f020013;
        public static final int net_dict_normal=0x7f020014;
        public static final int net_dict_press=0x7f020015;
        public static final int net_dict_selector=0x7f020016;
        public static final int new_log_normal=0x7f020017;
        public static final int new_log_press=0x7f020018;
        public static final int new_log_selector=0x7f020019;
        public static final int search_disable=0x7f02001a;
        public static final int search_normal=0x7f02001b;
        public static final int search_press=0x7f02001c;
        public static final int search_select=0x7f02001d;
        public static final int search_selector=0x7f02001e;
        public static final int select_dict_normal=0x7f02001f;
        public static final int select_dict_press=0x7f020020;
        public static final int select_dict_selector=0x7f020021;
        public static final int selector=0x7f020022;
        public static final int shape_focused=0x7f020023;
        public static final int shape_normal=0x7f020024;
        public static final int top_background=0x7f020025;
    }
    public static final class id {
        public static final int BtnLocalDict=0x7f07000b;
        public static final int BtnNetDict=0x7f07000d;
        public static final int BtnNewWords=0x7f07000e;
        public static final int BtnSelectDict=0x7f07000c;
        public static final int ButtonClear=0x7f070007;
        public static final int ButtonHisNext=0x7f070006;
        public static final int ButtonHisPrev=0x7f070004;
        public static final int ButtonSearch=0x7f070005;
        public static final int EditTextWord=0x7f070008;
        public static final int LinearLayoutLeft=0x7f070009;
        public static final int LinearLayoutTabContent=0x7f07000f;
        public static final int MainLinearLayout=0x7f070002;
        public static final int RelationLayout=0x7f070003;
        public static final int frameLayout1=0x7f070010;
        public static final int imageView1=0x7f070000;
        public static final int radioGroup=0x7f07000a;
        public static final int textViewDescription=0x7f070001;
        public static final int webWordsCard=0x7f070011;
    }
    public static final class layout {
        public static final int initbackground=0x7f030000;
        public static final int main=0x7f030001;
        public static final int tab_view=0x7f030002;
    }
    public static final class raw {
        public static final int filsqlite=0x7f040000;
    }
    public static final class string {
        public static final int add_new_word_failed=0x7f060005;
        public static final int add_new_word_hasappend=0x7f060004;
        public static final int add_new_word_success=0x7f060003;
        public static final int app_name=0x7f060002;
        public static final int dict_select_content=0x7f06000d;
        public static final int edit_hit_normal=0x7f060000;
        public static final int edit_hit_short=0x7f060001;
        public static final int edit_is_null=0x7f06000f;
        public static final int loading_dict_dz=0x7f060009;
        public static final int loading_idx=0x7f060006;
        public static final int loading_ifo=0x7f060007;
        public static final int loading_web_view=0x7f06000a;
        public static final int loading_yaidx=0x7f060008;
        public static final int net_dict_content=0x7f06000c;
        public static final int searching_local_dict=0x7f06000b;
        public static final int new_words_content=0x7f06000e;
    }
}
