package com.prironor.huawei;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
