package com.valvonix.uikit.design_system.view.account_card

//<editor-fold desc="const">
const val AccountEmptyCardId: String = "AccountEmptyCardId"
//</editor-fold>
