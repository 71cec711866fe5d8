/*
 * Lazily creates one Cicerone instance around a FlowRouter and hands out its navigator holder and
 * router, which both come from that one instance.
 */
package com.sdk.getidlib.app.navigation

import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder

class CiceroneNavigation {

    private val cicerone: Cicerone<FlowRouter> by lazy {
        Cicerone.create(FlowRouter())
    }

    fun navigatorHolder(): NavigatorHolder {
        return cicerone.getNavigatorHolder()
    }

    fun router(): FlowRouter {
        return cicerone.getRouter()
    }
}
