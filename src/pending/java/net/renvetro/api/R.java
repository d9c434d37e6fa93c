package net.renvetro.api;

public final class R {
    private R() { super(); }
}
