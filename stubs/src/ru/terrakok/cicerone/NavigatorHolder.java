// Stand-in for Cicerone 5's ru.terrakok.cicerone.NavigatorHolder (library not served): where the active navigator is set.
package ru.terrakok.cicerone;

public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
