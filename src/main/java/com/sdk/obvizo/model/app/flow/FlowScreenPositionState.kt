/*
 * Describes where the current screen sits in a flow relative to its end.
 */
package com.sdk.obvizo.model.app.flow

enum class FlowScreenPositionState {
    NOT_INITIALIZED,
    EMPTY_FLOW,
    CURRENT_LAST,
    NEXT_LAST,
    NEXT_IS_NOT_LAST
}
