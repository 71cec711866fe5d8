// Stand-in for Cicerone 5's ru.terrakok.cicerone.Screen (library not served): a navigation target with a key.
package ru.terrakok.cicerone;

public abstract class Screen {
    protected String screenKey = getClass().getCanonicalName();

    public String getScreenKey() {
        return screenKey;
    }
}
