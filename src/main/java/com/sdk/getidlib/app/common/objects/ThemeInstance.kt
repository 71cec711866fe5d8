package com.sdk.getidlib.app.common.objects

import com.sdk.obvizo.model.entity.configuration.Theme

/**
 * The theme every screen reads its colours from: the configuration's theme once it is loaded,
 * the default theme before.
 */
class ThemeInstance {
    companion object {
        internal var theme: Theme = Theme.default
    }
}
