/*
 * Gives the base logger its common tag through one shared interned string constant.
 */
package cn.jpush.android.d;

import cn.jiguang.api.BaseLogger;

public final class LogTag extends BaseLogger {
    private final static String COMMON_TAG = new String(new char[]{}).intern();

    @Override
    public final String getCommonTag() {
        return COMMON_TAG;
    }
}
