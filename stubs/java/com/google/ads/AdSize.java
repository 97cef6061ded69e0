package com.google.ads;

/**
 * Stand-in for the old AdMob/DFP SDK's AdSize, which no registry serves.
 */
public final class AdSize {

	/**
	 * Carries no width or height, unlike the SDK's 320-by-50 banner size.
	 */
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
