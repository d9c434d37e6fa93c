package net.renvetro.oss;

public final class R {
    private R() { super(); }

    public static final class string {
        public static final int app_name = 2131886230;

        private string() { super(); }
    }
}
