package io.refiner;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int root;
        public static final int web_view;

        static {
            root = 2131362413;
            web_view = 2131362668;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_survey_refiner;
        public static final int fragment_survey_refiner;

        static {
            activity_survey_refiner = 2131558430;
            fragment_survey_refiner = 2131558473;
        }

        private layout() {
        }
    }

    public static final class style {
        public static final int CustomBottomSheetDialogThemeThatSupportsEdgeToEdge;
        public static final int CustomBottomSheetModalThatSupportsEdgeToEdge = 2132017447;
        public static final int Theme_Refiner_Transparent = 2132017822;

        static {
            CustomBottomSheetDialogThemeThatSupportsEdgeToEdge = 2132017446;
        }

        private style() {
        }
    }
}
