package net.weltevo.runtime;

public final class R {
    private R() { super(); }
}
