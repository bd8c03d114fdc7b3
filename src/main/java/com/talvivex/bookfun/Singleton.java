/*
 * Holds one lazily created shared instance that keeps the main activity for other code to reach.
 */
package com.talvivex.bookfun;

public class Singleton {

    // This can't be initialized unless someone requests it!
    private static class SingletonHolder {
        private static final Singleton instance = new Singleton();
    }

    /**
     * Stays null until setMainActivity is called.
     */
    public MainActivity mainActivity;

    private Singleton() {

    }

    public static final Singleton getInstance() {
        return SingletonHolder.instance;
    }

    public void setMainActivity(MainActivity ma){
        this.mainActivity = ma;
    }

}
