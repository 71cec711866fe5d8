/*
 * Names the two PIN creation steps; the sample state starts at CREATE.
 */
package com.valvonix.partners.pin.presentation.create

enum class PinCreateStep {
    CREATE,
    CONFIRM,
}
