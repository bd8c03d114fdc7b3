package com.dskj.dscj.aliyunoss;

import com.facebook.react.ReactPackage;

/** Stand-in for the Aliyun OSS module's package: it adds no native modules here. */
public class aliyunossPackage implements ReactPackage {
}
