/*
 * Holds the shared base for the front and back document action presenters. On start it shows a
 * back-button toolbar with an empty title and the configured logo. Subclasses get helpers for
 * their takePicture and uploadPhoto handlers. scaleAndStoreImage scales a bitmap and writes the
 * result to a file at the given path. addFlowItem inserts a screen into the active flow list at
 * the next screen index, so a later navigateToNextFlowScreen lands on it.
 */
package com.sdk.getidlib.presentation.features.document_action

import android.graphics.Bitmap

import com.sdk.getidlib.app.utils.FileEncodeUtils
import com.sdk.obvizo.helpers.empty
import com.sdk.getidlib.model.app.navigation.ScreenFlowItem
import com.sdk.getidlib.model.data.repository.document_action.DocumentActionRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode

import java.io.File

internal abstract class DocumentActionPresenter(
    private val repository: DocumentActionRepository,
    private val setupRepository: SetupRepository,
) : BasePresenterImpl<DocumentActionContract.View>(), DocumentActionContract.Presenter {

    override lateinit var view: DocumentActionContract.View
    override var formTitleScreen: String? = null

    override fun onStart() {
        super.onStart()
        view.changeToolbarMode(ActionBarMode.BACK)
        view.changeToolbarTitle(String.empty)
        view.setLogo(setupRepository.customLogo)
    }

    fun scaleAndStoreImage(image: Bitmap, path: String): File {
        // The scaled bitmap, not the original, is what gets written to path; a separate
        // FileEncodeUtils instance is created for each step.
        val scaledImage = FileEncodeUtils().scaleDocumentImage(image)
        return FileEncodeUtils().getImageFile(
            path,
            scaledImage
        )
    }

    /**
     * The new item is checked with contains, so an equal item already in the list is not added a
     * second time. The list is written back through updateFlowsList in either case.
     */
    fun addFlowItem(flowItemKey: String) {
        val newItem = ScreenFlowItem(flowItemKey, true, false)
        val items = flowRepository.activeFlows as MutableList<ScreenFlowItem>
        if (!items.contains(newItem)) {

            // -1 means the next screen index could not be determined
            val index = flowRepository.nextScreenIndex
            if (index == -1) {
                // Update the current flow screen and retry
                updateCurrentFlowScreen()
                // The recursion ends only once nextScreenIndex is no longer -1 after
                // updateCurrentFlowScreen. Each attempt builds the item again and repeats the
                // contains check.
                addFlowItem(flowItemKey)
                return
            }
            // Inserting at index shifts the later items back by one. For example, index 3 in a
            // 5-item list puts the new screen at 3 and moves the old item at 3 to 4.
            items.add(index, newItem)
        }
        flowRepository.updateFlowsList(items)
    }
}
