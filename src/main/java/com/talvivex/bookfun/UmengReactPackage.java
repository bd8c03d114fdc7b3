package com.talvivex.bookfun;

import com.facebook.react.ReactPackage;

/**
 * React package for Umeng analytics. The Umeng SDK, a reporting service, is not part of this
 * build, so the package adds no native modules.
 */
public class UmengReactPackage implements ReactPackage {
}
