package net.renvetro.file;

public final class R {
    private R() { super(); }
}
