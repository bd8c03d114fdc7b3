package com.calmevex.react;

import java.util.ArrayList;
import java.util.List;

// 一些公共数据类
public class MyCommon {
    // 存储本 app 中所有 LockScreenActivity
    public static final List<LockScreenActivity> KEY_GUARD_INSTANCES = new ArrayList<LockScreenActivity>();
}
