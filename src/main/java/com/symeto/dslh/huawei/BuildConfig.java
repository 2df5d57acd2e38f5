package com.symeto.dslh.huawei;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
