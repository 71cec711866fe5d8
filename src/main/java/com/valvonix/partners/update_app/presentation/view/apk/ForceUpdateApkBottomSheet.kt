/*
 * Shows a forced-update bottom sheet that downloads and installs a new APK, choosing its content
 * from the download status in ForceUpdateApkVM's UI state. The entry composable creates the view
 * model, collects its state and passes each status to a private composable. The failed, downloaded
 * and downloading views receive that state. Their buttons call back into the view model only
 * through the state's lambdas, never through the view model itself.
 */
package com.valvonix.partners.update_app.presentation.view.apk

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.partners.update_app.domain.entity.DownloadStatus
import com.valvonix.partners.update_app.presentation.view.bottom_sheet.ForceUpdateMainBottomSheet
import com.valvonix.uikit.design_system.color.ColorApp
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.spinner.Spinner
import com.valvonix.uikit.design_system.view.spinner.SpinnerSize
import com.valvonix.uikit.design_system.view.spinner.SpinnerStateUI
import com.valvonix.uikit.design_system.view.spinner.SpinnerType
import com.valvonix.uikit.view.StyledButton

@Composable
fun ForceUpdateApkBottomSheet() {
    val coroutineScope = rememberCoroutineScope()
    val ct = LocalContext.current
    // remember without keys builds the view model once for as long as this composable stays in
    // composition, so it keeps the scope and context captured on first composition. The scope from
    // rememberCoroutineScope is cancelled when the composable leaves composition, which stops any
    // work launched in it.
    val viewModel = remember { ForceUpdateApkVM(coroutineScope, ct) }

    // Reading value here subscribes this composable, so every new state emission recomposes the
    // whole sheet and re-runs the status switch below.
    val state = viewModel.uiState.collectAsState().value

    Column(
        modifier = Modifier
            .run {
                defaultMinSize(minHeight = 100.dp)
                    .navigationBarsPadding()
                    .padding(horizontal = 16.dp)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Fail, Loaded and LoadingState are ColumnScope extensions, so they can only be called
        // inside this Column, which supplies the align modifier they use.
        when (state.downloadStatus) {
            DownloadStatus.CHECKING -> CheckState()

            DownloadStatus.DOWNLOADING -> LoadingState(state)
            // The main sheet's action and the retry button in Fail both fire the same
            // onClickDownload callback, so a first download and a retry follow one path.
            DownloadStatus.NOT_DOWNLOAD -> ForceUpdateMainBottomSheet { state.onClickDownload.invoke() }
            DownloadStatus.FAILED -> Fail(state)
            DownloadStatus.DOWNLOADED -> Loaded(state)
        }
    }
}

@Composable
private fun CheckState() {
    // Filling the width is what lets the centered alignment place the spinner in the middle of the
    // sheet rather than at the start edge.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spinner(SpinnerStateUI(SpinnerSize.XL, SpinnerType.BUTTON_OUTLINE))
    }
}

@Composable
private fun ColumnScope.Fail(state: ForceUpdateApkUiState) {
    Text(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center,
        style = AppThemeParam.typography.body,
        text = stringResource(R.string.error_update_apk),
    )

    Spacer(modifier = Modifier.height(32.dp))

    // Retrying reuses onClickDownload, so the view model decides how a repeated download after a
    // failure is handled.
    StyledButton(
        modifier =
            Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
        label = stringResource(R.string.update_repeat),
        onClick = { state.onClickDownload.invoke() },
    )
}

@Composable
private fun ColumnScope.Loaded(state: ForceUpdateApkUiState) {
    Text(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center,
        style = AppThemeParam.typography.title2,
        text = stringResource(R.string.updated),
    )

    Spacer(modifier = Modifier.height(32.dp))

    // This button installs the already downloaded file through onClickInstallApk. It does not
    // download again.
    StyledButton(
        modifier =
            Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
        label = stringResource(R.string.update),
        onClick = { state.onClickInstallApk.invoke() },
    )
}

@Composable
private fun ColumnScope.LoadingState(state: ForceUpdateApkUiState) {
    Text(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center,
        style = AppThemeParam.typography.title2,
        text = stringResource(R.string.updating),
    )

    Spacer(modifier = Modifier.height(32.dp))

    // progress is a fraction from 0f to 1f, so a value of 0.5f fills half the bar. The empty
    // drawStopIndicator lambda hides the stop mark at the track's end.
    LinearProgressIndicator(
        progress = { state.progress },
        modifier =
            Modifier
                .fillMaxWidth(),
        color = ColorApp.Green800,
        strokeCap = StrokeCap.Round,
        drawStopIndicator = {},
    )
}
