package cn.jiguang.api;

/** Stand-in for JPush's BaseLogger (JPush's Android SDK is not served): only the tag it asks for. */
public abstract class BaseLogger {
    public abstract String getCommonTag();
}
