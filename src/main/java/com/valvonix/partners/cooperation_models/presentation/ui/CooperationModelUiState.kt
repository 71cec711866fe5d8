/*
 * Immutable data for one cooperation model: Int ids, a start-partner callback, two licence colour
 * triples and a list of recommendation strings.
 */
package com.valvonix.partners.cooperation_models.presentation.ui

/**
 * Both colour triples default to the same values, so leaving them unset gives equal start and end
 * colours.
 */
data class CooperationModelUiState(
    val iconId : Int,
    val titleId : Int,
    val subtitleId : Int,
    val descriptionId : Int,
    val onClickStartPartner : () -> Unit,
    val licenceColorStart: Triple<Int, Int, Int> = Triple<Int, Int, Int>(123, 123, 123),
    val licenceColorEnd: Triple<Int, Int, Int> = Triple<Int, Int, Int>(123, 123, 123),
    val listRecommendedFor : List<String>
)
