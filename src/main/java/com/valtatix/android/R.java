package com.valtatix.android;

public final class R {
    public static final class xml {
        public static final int backup_config = 2132279296;
        public static final int backup_rules = 2132279297;
        private xml() {
        }
    }
    private R() {
    }
}
