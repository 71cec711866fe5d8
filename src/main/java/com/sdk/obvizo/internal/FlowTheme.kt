package com.sdk.obvizo.internal

import com.sdk.obvizo.model.entity.configuration.Theme

/**
 * The colours of one mode (light or dark) of a flow: the configuration's theme.
 */
typealias FlowTheme = Theme
