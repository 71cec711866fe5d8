/*
 * Keeps at most one bottom sheet on screen and holds later screens in a first-in, first-out queue.
 * enqueue either shows a screen at once or appends it to the queue. hideBottomSheet asks the
 * repository to hide the sheet, then waits on closeAwaiter until onSheetHidden completes it, and
 * only then shows the next queued screen. The repository's mutex guards the queue and
 * closeAwaiter. A non-null closeAwaiter marks a hide in progress and keeps new screens from being
 * shown directly.
 */
package com.valvonix.partners.coordinator

import com.valvonix.partners.domain.allowed_features.interactor.AllowedFeaturesInteractor
import com.valvonix.partners.domain.allowed_features.model.AllowedFeatures
import com.valvonix.partners.services.technical_work.TechnicalWorkInteractor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class BottomSheetInteractor {
    private val allowedFeaturesInteractor = AllowedFeaturesInteractor()
    private val technicalWorkInteractor = TechnicalWorkInteractor()
    private val bottomSheetRepository = BottomSheetRepository()

    fun enqueue(screen: BottomSheetScreen) {
        // When a screen is queued but nothing is shown, onSheetHidden completes any pending
        // closeAwaiter, so a stalled hide can move on to the queue.
        if (
            bottomSheetRepository.queue.contains(screen) &&
            bottomSheet.value == null
        ){
            onSheetHidden()
        }

        // Screens already queued or currently shown are skipped, so the same screen never sits in
        // the queue twice.
        if (
            !bottomSheetRepository.queue.contains(screen) &&
            bottomSheet.value != screen
        ) {
            bottomSheetRepository.scope.launch {
                // The onboarding start sheet waits for the features to load and,
                // if enabled, for the technical work sheet to be shown first.
                if (screen is BottomSheetScreen.OnBoardingHomeStart) {
                    allowedFeaturesInteractor.isFeaturesLoadedFromServer().filter { it }.first()
                    val technicalWorkFeatureEnabled =
                        allowedFeaturesInteractor.isAllowedFeatureFlow(
                            AllowedFeatures.TECHNICAL_WORK_BOTTOM_SHEET_PARTNER
                        ).first()
                    if (technicalWorkFeatureEnabled) {
                        technicalWorkInteractor.isShowed().filter { it == true }.first()
                    }
                }
                // Both conditions are checked again under the lock, because the sheet and the
                // queue may have changed while the onboarding waits ran.
                bottomSheetRepository.mutex.withLock {
                    // Even with no sheet shown, a pending closeAwaiter sends the screen to the
                    // queue, so it appears only after that hide finishes.
                    if (bottomSheetRepository.bottomSheet.value == null && bottomSheetRepository.closeAwaiter == null) {
                        bottomSheetRepository.showBottomSheet(screen)
                    } else if (
                        !bottomSheetRepository.queue.contains(screen) &&
                        bottomSheetRepository.bottomSheet.value != screen
                    ) {
                        bottomSheetRepository.queue.addLast(screen)
                    }
                }
            }
        }
    }

    val bottomSheet get() = bottomSheetRepository.bottomSheet

    fun hideBottomSheet() {
        bottomSheetRepository.scope.launch {
            val currentAwaiter = bottomSheetRepository.mutex.withLock {
                // Returns from the whole coroutine, so no awaiter is created when nothing is
                // shown.
                if (bottomSheetRepository.bottomSheet.value == null) return@launch

                val newAwaiter = CompletableDeferred<Unit>()
                bottomSheetRepository.closeAwaiter = newAwaiter
                newAwaiter
            }

            bottomSheetRepository.hideBottomSheet()
            // Suspends until onSheetHidden completes this awaiter.
            currentAwaiter.await()

            // Clearing the awaiter and taking the queue head happen in one locked step. For
            // example, with queue [A, B], A is shown next and B waits for the following hide.
            val currentSheet = bottomSheetRepository.mutex.withLock {
                bottomSheetRepository.closeAwaiter = null
                if (bottomSheetRepository.queue.isNotEmpty()) {
                    bottomSheetRepository.queue.removeFirst()
                } else {
                    null
                }
            }

            currentSheet?.let {
                bottomSheetRepository.showBottomSheet(it)
            }
        }
    }

    fun onSheetHidden() {
        // Read without the lock, only to decide whether a hide must be started.
        val isHiding = bottomSheetRepository.closeAwaiter != null
        // If the sheet closed without hideBottomSheet having been called, this starts a hide so
        // the queue still advances.
        if (!isHiding) {
            hideBottomSheet()
        }
        bottomSheetRepository.scope.launch {
            // Completing the awaiter releases the hideBottomSheet coroutine suspended at await.
            val currentAwaiter = bottomSheetRepository.mutex.withLock { bottomSheetRepository.closeAwaiter }
            currentAwaiter?.complete(Unit)
        }
    }
}
