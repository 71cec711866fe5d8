/*
 * Keeps six fixed composable lambdas that render AccountCardFull with three different UI states.
 * Each odd-numbered lambda places one card in a full-width column padded by 16 dp, aligned to the
 * top and start. The following even-numbered lambda wraps that column in a Surface. The three
 * pairs differ only in the state passed to the card.
 */
package com.valvonix.uikit.design_system.view.account_card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsAccountCardFullKt {
    internal val lambda_1: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth().padding(16.dp), Arrangement.Top, Alignment.Start) {
            AccountCardFull(testAccountFullCardUiStateReal)
        }
    }
    /**
     * Reads lambda_1 only when this lambda runs, so the object is fully initialized by then and
     * field order does not matter.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Surface(content = ComposableSingletonsAccountCardFullKt.lambda_1)
    }
    internal val lambda_3: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth().padding(16.dp), Arrangement.Top, Alignment.Start) {
            AccountCardFull(testAccountFullCardUiStateRealPositiveMargin)
        }
    }
    internal val lambda_4: @Composable () -> Unit = {
        Surface(content = ComposableSingletonsAccountCardFullKt.lambda_3)
    }
    internal val lambda_5: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth().padding(16.dp), Arrangement.Top, Alignment.Start) {
            AccountCardFull(testAccountFullCardUiStateRealNegativeMargin)
        }
    }
    internal val lambda_6: @Composable () -> Unit = {
        Surface(content = ComposableSingletonsAccountCardFullKt.lambda_5)
    }
}
