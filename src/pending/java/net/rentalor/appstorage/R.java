package net.rentalor.appstorage;

public final class R {
	private R() { super(); }
}
