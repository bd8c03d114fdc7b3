package com.bravotor;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.talvivex.bookfun";

    public static final String BUILD_TYPE   = "production";

    public static final boolean DEBUG           = false;

    public static final String FLAVOR         = "";

    public static final int VERSION_CODE        = 40;

    public static final String VERSION_NAME     = "4.0.0";

}
