/*
 * Plays a bundled video resource as a full-screen background that the haze state blurs from,
 * looping it manually and mirroring it on each restart. A lifecycle effect creates the player on
 * start, or on resume on API 23 and below. It restores the saved position and play-when-ready, and
 * on stop or pause saves them back before releasing. A flow over the ui state's play flag either
 * fades the layer out and rewinds, or restarts playback and fades in. A separate effect attaches
 * the end-of-playback listener to whichever player is current.
 */
package com.valvonix.partners.start_screen.presentation.view

import android.os.Build
import androidx.annotation.OptIn
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.compose.ContentFrame
import com.valvonix.partners.start_screen.presentation.StartScreenUiState
import com.valvonix.partners.start_screen.presentation.initializePlayer
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

@OptIn(UnstableApi::class)
@Composable
fun PlayerBackground(uiState: StartScreenUiState, hazeState: HazeState) {
    val context = LocalContext.current
    var shouldFlip by remember { mutableStateOf(false) }

    var activePlayer by remember { mutableStateOf<Player?>(null) }
    // Built once from the first ui state's resource id; it keys the saved state and the lifecycle
    // effects.
    val uri = remember { "android.resource://${context.packageName}/${uiState.backgroundVideoResourceId}" }
    // Saved across recreation so a new player resumes where the released one stopped; a different
    // uri starts fresh at 0.
    var currentPosition by rememberSaveable(uri) { mutableLongStateOf(0L) }
    var isPlaying by rememberSaveable(uri) { mutableStateOf(true) }

    val backgroundAlpha = remember { Animatable(1f) }
    val backgroundAlphaSpec = tween<Float>(durationMillis = 750)
    val isBackgroundVideoPlay by rememberUpdatedState(uiState.isBackgroundVideoPlay)

    LaunchedEffect(Unit) {
        snapshotFlow { isBackgroundVideoPlay }
            .collectLatest { shouldPlay ->
                if (!shouldPlay) {
                    // collectLatest cancels and joins the previous block, so a quick switch back
                    // to play waits until this fade-out, pause and rewind have finished.
                    withContext(NonCancellable) {
                        backgroundAlpha.animateTo(
                            targetValue = 0f,
                            animationSpec = backgroundAlphaSpec
                        )
                        activePlayer?.pause()
                        activePlayer?.seekTo(0)
                    }
                } else {
                    // prepare is needed again because a player that reached the end or was paused
                    // may not be ready to play.
                    activePlayer?.prepare()
                    activePlayer?.seekTo(0)
                    // Clears the mirror so every restart begins unflipped.
                    shouldFlip = false
                    activePlayer?.play()
                    // Stays cancellable, so a stop request interrupts the 250 ms fade-in, which
                    // starts after a 350 ms delay.
                    backgroundAlpha.animateTo(
                        targetValue = 1f,
                        animationSpec = tween(
                            durationMillis = 250,
                            delayMillis = 350
                        )
                    )
                }
            }
    }

    // Rekeyed so the listener is rebound to each new player and reads the current play flag.
    DisposableEffect(activePlayer, uiState.isBackgroundVideoPlay) {
        val playerInstance = activePlayer
        // With repeat off the player reaches STATE_ENDED, which the listener below turns into a
        // loop.
        playerInstance?.repeatMode = Player.REPEAT_MODE_OFF

        // Loops the video manually, mirroring it on every restart
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    if (uiState.isBackgroundVideoPlay) {
                        // Alternates on each end: the first loop is mirrored, the second normal,
                        // and so on.
                        shouldFlip = !shouldFlip
                        activePlayer?.seekTo(0)
                        activePlayer?.play()
                    }
                }
            }
        }

        playerInstance?.addListener(listener)

        onDispose {
            playerInstance?.removeListener(listener)
        }
    }

    // API 24 and above ties the player to start/stop; older versions tie it to resume/pause.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
        LifecycleStartEffect(uri) {
            activePlayer = initializePlayer(
                context = context,
                mediaItems = listOf(MediaItem.fromUri(uri))
            ).apply {
                // Restores the position and play intent saved when the previous player was
                // released.
                seekTo(currentPosition)
                playWhenReady = isPlaying
                prepare()
            }
            onStopOrDispose {
                activePlayer?.run {
                    // Captured before release so the next start can resume from here.
                    currentPosition = this.currentPosition
                    isPlaying = this.playWhenReady
                    pause()
                    release()
                }
                // Clearing the reference makes ContentFrame and the other effects drop the
                // released player.
                activePlayer = null
            }
        }
    } else {
        LifecycleResumeEffect(uri) {
            activePlayer =
                initializePlayer(context = context, mediaItems = listOf(MediaItem.fromUri(uri)))
                    .apply {
                        seekTo(currentPosition)
                        playWhenReady = isPlaying
                        prepare()
                    }
            onPauseOrDispose {
                activePlayer?.run {
                    currentPosition = this.currentPosition
                    isPlaying = this.playWhenReady
                    pause()
                    release()
                }
                activePlayer = null
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .hazeSource(hazeState)
            .graphicsLayer {
                transformOrigin = TransformOrigin(0.5f, 0.5f)
                // A scale of -1 around the centre origin mirrors the video horizontally in place.
                scaleX = if (shouldFlip) -1f else 1f
                // Reads the Animatable inside the layer block, so fades redraw without
                // recomposing.
                alpha = backgroundAlpha.value
            },
        contentAlignment = Alignment.TopStart
    ) {
        ContentFrame(
            player = activePlayer,
            modifier = Modifier.fillMaxSize(),
            surfaceType = 2,
            contentScale = ContentScale.Crop,
        )
    }
}
