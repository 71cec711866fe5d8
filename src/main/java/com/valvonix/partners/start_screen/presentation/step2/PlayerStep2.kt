/*
 * Plays a bundled video resource in a Compose screen through a Media3 player. The player is
 * created when the lifecycle starts (or resumes on API 23 and below) and released on stop, pause
 * or disposal. Playback position and the play-when-ready flag live in saveable state keyed by the
 * video URI, so each new player continues where the released one stopped. Separate effects react
 * to uiState.isStep2VideoPlay: one restarts or pauses and rewinds the video, and one attaches a
 * listener that loops it while the flag stays true.
 */
package com.valvonix.partners.start_screen.presentation.step2

import android.content.Context
import android.os.Build
import androidx.annotation.OptIn
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.compose.ContentFrame
import com.valvonix.partners.start_screen.presentation.StartScreenUiState
import com.valvonix.partners.start_screen.presentation.initializePlayer

@OptIn(UnstableApi::class)
@Composable
fun PlayerStep2(
    uiState: StartScreenUiState
) {
    val context = LocalContext.current
    // The URI keys the saveable states and lifecycle effects, so a different resource id resets
    // the saved position and rebuilds the player.
    val videoUri = "android.resource://${context.packageName}/${uiState.step2VideoResourceId}"

    val playerState = remember { mutableStateOf<Player?>(null) }

    val position = rememberSaveable(videoUri) {
        createPositionState()
    }

    val playWhenReady = rememberSaveable(videoUri) {
        createPlayWhenReadyState()
    }

    LaunchedEffect(uiState.isStep2VideoPlay) {
        // The restart is skipped while the player is already playing. If no player exists yet, the
        // safe calls do nothing.
        if (uiState.isStep2VideoPlay && playerState.value?.isPlaying != true) {
            playerState.value?.prepare()
            playerState.value?.seekTo(0L)
            playerState.value?.play()
        } else if (!uiState.isStep2VideoPlay) {
            playerState.value?.pause()
            playerState.value?.seekTo(0L)
        }
    }

    // Keying on the flag as well as the player re-registers the listener with the current uiState,
    // because the listener reads the flag captured at registration.
    DisposableEffect(playerState.value, uiState.isStep2VideoPlay) {
       disposeListenerEffect(playerState, uiState)
    }

    // On API 24 and above the player lives from start to stop. On older versions it lives only
    // from resume to pause.
    if (Build.VERSION.SDK_INT > 23) {
        LifecycleStartEffect(videoUri) {
            startStopEffect(context, videoUri, position, playWhenReady, playerState)
        }
    } else {
        LifecycleResumeEffect(videoUri) {
            pauseOrDisposeEffect(context, videoUri, position, playWhenReady, playerState)
        }
    }

    ContentFrame(
        playerState.value,
        Modifier
            .fillMaxWidth()
            .aspectRatio(1.1412301f),
        2 // surface type
    )
}

fun LifecycleResumePauseEffectScope.pauseOrDisposeEffect(
    context: Context,
    videoUri: String,
    position: MutableLongState,
    playWhenReady: MutableState<Boolean>,
    playerState: MutableState<Player?>
): LifecyclePauseOrDisposeEffectResult {
    // Seeking and setting playWhenReady before prepare makes playback begin at the saved position.
    // On first creation that is 0 with autoplay on.
    playerState.value = initializePlayer(
        context = context,
        mediaItems = listOf(MediaItem.fromUri(videoUri))
    ).apply {
        seekTo(position.longValue)
        this.playWhenReady = playWhenReady.value
        prepare()
    }
    return onPauseOrDispose {
        playerState.value?.run {
            // Values are saved before release so the next player built by this effect can restore
            // them.
            position.longValue = currentPosition
            playWhenReady.value = this.playWhenReady
            pause()
            release()
        }
        // Setting the player to null re-keys the listener effect and leaves ContentFrame without a
        // player until the next resume.
        playerState.value = null
    }
}

private fun DisposableEffectScope.disposeListenerEffect(
    playerState: MutableState<Player?>,
    uiState: StartScreenUiState
): DisposableEffectResult {
    playerState.value?.run {
        // Repeat is turned off so looping happens only through the listener below, which checks
        // the flag.
        repeatMode = Player.REPEAT_MODE_OFF
    }
    val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            // Loop the video manually while playback is enabled
            if (state == Player.STATE_ENDED && uiState.isStep2VideoPlay) {
                playerState.value?.seekTo(0)
                playerState.value?.play()
            }
        }
    }

    // The player is captured here so onDispose removes the listener from the same instance, even
    // after playerState has moved to a new player or null.
    val player = playerState.value
    player?.addListener(listener)
    return onDispose {
        player?.removeListener(listener)
    }
}

fun LifecycleStartStopEffectScope.startStopEffect(
    context: Context,
    videoUri: String,
    position: MutableLongState,
    playWhenReady: MutableState<Boolean>,
    playerState: MutableState<Player?>
): LifecycleStopOrDisposeEffectResult {
    // This mirrors pauseOrDisposeEffect, but the player is tied to the start/stop lifecycle events
    // instead.
    playerState.value = initializePlayer(
        context = context,
        mediaItems = listOf(MediaItem.fromUri(videoUri))
    ).apply {
        seekTo(position.longValue)
        this.playWhenReady = playWhenReady.value
        prepare()
    }
    return onStopOrDispose {
        playerState.value?.run {
            position.longValue = currentPosition
            playWhenReady.value = this.playWhenReady
            pause()
            release()
        }
        playerState.value = null
    }
}

/**
 * Position starts at 0 ms, and the play-when-ready flag below starts true, so the video autoplays
 * from the beginning.
 */
private fun createPositionState() = mutableLongStateOf(0L)

private fun createPlayWhenReadyState() = mutableStateOf(true)
