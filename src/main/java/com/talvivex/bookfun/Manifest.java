/*
 * Holds custom permission names as string constants for referencing from code.
 */
package com.talvivex.bookfun;

public final class Manifest{
    /**
     * 此处列举所有自定义权限名字
     */
    public final static class permission {

        public static final String JPUSH_MESSAGE = "com.talvivex.bookfun.permission.JPUSH_MESSAGE";

    }

}
