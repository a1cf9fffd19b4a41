package ja.burhanrashid52.photoeditor;

public final class R {

    public static final class attr {
        public static final int photo_src = 2130969423;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int ic_edit = 2131230906;
        public static final int ic_remove = 2131230929;
        public static final int rounded_border_tv = 2131231015;
        public static final int square_border_tv = 2131231038;

        private drawable() {
        }
    }

    public static final class id {
        public static final int frmBorder = 2131296558;
        public static final int imgPhotoEditorClose = 2131296600;
        public static final int imgPhotoEditorEdit = 2131296601;
        public static final int imgPhotoEditorImage = 2131296602;
        public static final int tvPhotoEditorText = 2131296979;

        private id() {
        }
    }

    public static final class layout {
        public static final int view_photo_editor_image = 2131493050;
        public static final int view_photo_editor_text = 2131493051;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820577;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] PhotoEditorView = {2130969423};
        public static final int PhotoEditorView_photo_src = 0;

        private styleable() {
        }
    }

    private R() {
    }
}
