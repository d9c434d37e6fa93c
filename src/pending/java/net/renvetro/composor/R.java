package net.renvetro.composor;

public final class R {
	private R() { super(); }
}
