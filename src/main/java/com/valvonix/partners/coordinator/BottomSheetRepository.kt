/*
 * Holds one app-wide bottom-sheet state: each property and both methods read or write fields of
 * the companion object, so every instance shares the same close awaiter, main-thread coroutine
 * scope, screen queue, mutex and current-screen flow. Observers of bottomSheet see the screen
 * passed to showBottomSheet, or null after hideBottomSheet.
 */
package com.valvonix.partners.coordinator

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex

class BottomSheetRepository {
    /**
     * The setter writes the companion field, so a value assigned through one instance is seen by
     * every other instance.
     */
    var closeAwaiter: CompletableDeferred<Unit>?
        get() = Companion.closeAwaiter
        set(value) {
            Companion.closeAwaiter = value
        }

    val scope: CoroutineScope get() = Companion.scope

    val queue: ArrayDeque<BottomSheetScreen> get() = Companion.queue

    val bottomSheet: StateFlow<BottomSheetScreen?> get() = Companion.bottomSheet

    val mutex: Mutex get() = Companion.mutex

    fun hideBottomSheet() {
        Companion.bottomSheet.update { null }
    }

    fun showBottomSheet(bottomSheetScreen: BottomSheetScreen) {
        Companion.bottomSheet.update { bottomSheetScreen }
    }

    companion object {
        private var closeAwaiter: CompletableDeferred<Unit>? = null
        private val scope = CoroutineScope(Dispatchers.Main + CoroutineName("BottomSheetRepositoryScope"))
        private val queue: ArrayDeque<BottomSheetScreen> = ArrayDeque()
        /**
         * Starts as null, so collectors see no sheet until showBottomSheet is first called.
         */
        private val bottomSheet = MutableStateFlow<BottomSheetScreen?>(null)
        private val mutex = Mutex()
    }
}
