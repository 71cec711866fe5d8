package ru.talvetro.reactivenetwork;

public final class R {
    private R() {}

    public static final class xml {
        public static final int network_security_config = 0x7f160004;
        private xml() {}
    }
}
