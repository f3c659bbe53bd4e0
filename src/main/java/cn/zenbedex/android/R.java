package cn.zenbedex.android;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int td_dialog_enter = 0x7f010049;
        public static final int td_dialog_exit = 0x7f01004a;

        private anim() {
        }
    }

    public static final class drawable {
        public static final int td_loading = 0x7f070405;

        private drawable() {
        }
    }

    public static final class id {
        public static final int img = 0x7f0901f5;

        private id() {
        }
    }

    public static final class layout {
        public static final int td_simpledialog = 0x7f0c0230;

        private layout() {
        }
    }

    public static final class style {
        public static final int td_dialog_animation = 0x7f110328;
        public static final int td_dialog_style = 0x7f110329;

        private style() {
        }
    }
}
