package com.selrarel.bacterialinvasion;

public final class BuildConfig {

	// Global debug flag
	public static final boolean DEBUG = true;

}
