package androidx.media3.ui.compose.material3;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int media3_icon_next = 2131231263;
        public static final int media3_icon_pause = 2131231264;
        public static final int media3_icon_play = 2131231265;
        public static final int media3_icon_previous = 2131231266;
        public static final int media3_icon_repeat_all = 2131231267;
        public static final int media3_icon_repeat_all_filled = 2131231268;
        public static final int media3_icon_repeat_off = 2131231269;
        public static final int media3_icon_repeat_one = 2131231270;
        public static final int media3_icon_repeat_one_filled = 2131231271;
        public static final int media3_icon_shuffle_off = 2131231272;
        public static final int media3_icon_shuffle_on = 2131231273;
        public static final int media3_icon_shuffle_on_filled = 2131231274;
        public static final int media3_icon_skip_back = 2131231275;
        public static final int media3_icon_skip_back_10 = 2131231276;
        public static final int media3_icon_skip_back_15 = 2131231277;
        public static final int media3_icon_skip_back_30 = 2131231278;
        public static final int media3_icon_skip_back_5 = 2131231279;
        public static final int media3_icon_skip_forward = 2131231280;
        public static final int media3_icon_skip_forward_10 = 2131231281;
        public static final int media3_icon_skip_forward_15 = 2131231282;
        public static final int media3_icon_skip_forward_30 = 2131231283;
        public static final int media3_icon_skip_forward_5 = 2131231284;
        public static final int media3_icon_volume_off = 2131231285;
        public static final int media3_icon_volume_up = 2131231286;

        private drawable() {
        }
    }

    public static final class plurals {
        public static final int seek_back_by_amount_button = 2131820545;
        public static final int seek_forward_by_amount_button = 2131820546;

        private plurals() {
        }
    }

    public static final class string {
        public static final int mute_button_shown_muted = 2131952325;
        public static final int mute_button_shown_unmuted = 2131952326;
        public static final int next_button = 2131952336;
        public static final int playpause_button_pause = 2131952457;
        public static final int playpause_button_play = 2131952458;
        public static final int previous_button = 2131952469;
        public static final int repeat_button_repeat_all = 2131952516;
        public static final int repeat_button_repeat_off = 2131952517;
        public static final int repeat_button_repeat_one = 2131952518;
        public static final int seek_back_button = 2131952545;
        public static final int seek_forward_button = 2131952546;
        public static final int shuffle_button_shuffle_off = 2131952584;
        public static final int shuffle_button_shuffle_on = 2131952585;

        private string() {
        }
    }
}
