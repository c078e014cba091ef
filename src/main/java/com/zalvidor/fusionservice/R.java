package com.zalvidor.fusionservice;

public final class R {
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int permdesc_Access=0x7f040001;
        public static final int permdesc_Change=0x7f040003;
        public static final int permlab_Access=0x7f040002;
        public static final int permlab_Change=0x7f040004;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class attr {
    }
    public static final class array {
        public static final int fusion_country_codes=0x7f030005;
        public static final int fusion_country_names=0x7f030004;
        public static final int fusion_fcc_country_codes=0x7f030003;
        public static final int fusion_fcc_country_names=0x7f030001;
        public static final int fusion_row_country_codes=0x7f030002;
        public static final int fusion_row_country_names=0x7f030000;
    }
}
