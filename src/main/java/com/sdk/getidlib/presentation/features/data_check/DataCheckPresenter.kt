/*
 * Shows four data-check rows and polls the repository until the results settle, then ends the SDK
 * flow. On start it builds the rows in a "processing" state, displays them and launches the first
 * poll on the main dispatcher. Each response that carries a non-empty id copies per-service state
 * and status into the matching rows and re-renders them. It then polls again a second later while
 * the overall state is "processing", and finishes otherwise. Responses without an id are retried
 * only while fewer than three responses have arrived in total.
 */
package com.sdk.getidlib.presentation.features.data_check

import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.obvizo.model.app.data_checks.DataCheckItem
import com.sdk.getidlib.model.data.repository.data_check.DataCheckRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.data_checks.ServicesResultData
import com.sdk.getidlib.model.entity.events.GetIDApplication
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DataCheckPresenter(private val repository: DataCheckRepository, private val setupRepository: SetupRepository) :
    BasePresenterImpl<DataCheckContract.View>(),
    DataCheckContract.Presenter {

    /**
     * Must be assigned before onStart, because onStart pushes the initial rows to it.
     */
    override lateinit var view: DataCheckContract.View

    // Api parameters
    private var applicationRequestCount = 0

    // Items
    lateinit var dataChecksList: MutableList<DataCheckItem>

    // Screen parameters
    override var flowScreen: String? = Screens.DataCheck.screenKey
    override var eventScreenName: String? = "data-check"
    override var formTitleScreen: String? = null

    /**
     * Get data checks
     */
    suspend fun getDataChecks() {
        // The counter rises on every response handled here, including ones that carry an id, so
        // earlier successful polls use up the retry budget for later id-less responses.
        doRequest(true, { repository.getDataChecks() }, { response ->
            applicationRequestCount++
            if (response?.id != null && response.id.isNotEmpty()) {
                val servicesResults = response.servicesResults
                // The index follows list position, so the row matched by type is replaced at the
                // same slot; for example faceMatching, created third, is written to index 2.
                var index = 0
                dataChecksList.forEach {
                    when (it.type) {
                        "faceMatching" -> updateDataCheckItem(servicesResults?.faceMatching, index)
                        "livenessCheck" -> updateDataCheckItem(servicesResults?.livenessCheck, index)
                        "docCheck" -> updateDataCheckItem(servicesResults?.docCheck, index)
                        "profileCheck" -> updateDataCheckItem(servicesResults?.profileCheck, index)
                    }
                    index++
                }
                view.setItemsList(dataChecksList)
                val mainScope = CoroutineScope(Dispatchers.Main)
                // Any other state, including null, ends the flow; "processing" schedules one more
                // poll after 1000 ms on a new main-thread scope.
                if (response.processingState == "processing") {
                    mainScope.launch {
                        delay(1000)
                        getDataChecks()
                    }
                } else {
                    finishSdk()
                }
            } else if (applicationRequestCount < 3) {
                val mainScope2 = CoroutineScope(Dispatchers.Main)
                mainScope2.launch {
                    delay(1000)
                    getDataChecks()
                }
            } else {
                finishSdk()
            }
        }, null)
    }

    /**
     * Initiate data check items
     */
    private fun initiateDataCheckItems() {
        // A fresh list on each start resets every row to "processing" with an empty status.
        dataChecksList = ArrayList()
        dataChecksList.add(
            DataCheckItem(
                "profileCheck",
                getStringRes(R.string.loading_profile),
                0,
                "processing",
                ""
            )
        )
        dataChecksList.add(
            DataCheckItem(
                "docCheck",
                getStringRes(R.string.loading_doc),
                1,
                "processing",
                ""
            )
        )
        dataChecksList.add(
            DataCheckItem(
                "faceMatching",
                getStringRes(R.string.loading_face),
                2,
                "processing",
                ""
            )
        )
        dataChecksList.add(
            DataCheckItem(
                "livenessCheck",
                getStringRes(R.string.loading_liveness),
                3,
                "processing",
                ""
            )
        )

        view.setItemsList(dataChecksList)
    }

    /**
     * Update data check item
     */
    private fun updateDataCheckItem(checkResult: ServicesResultData?, index: Int) {
        // A missing result for a service leaves its row as it was, keeping the previous state and
        // status.
        if (checkResult != null) {
            dataChecksList[index] = DataCheckItem(
                dataChecksList[index].type,
                dataChecksList[index].title,
                dataChecksList[index].order,
                checkResult.processingState,
                checkResult.status
            )
        }
    }

    /**
     * Finish sdk
     */
    override fun finishSdk() {
        onClickAgree()
        // send verification flow complete event
        val applicationId = setupRepository.getApplicationId()
        // The completion event is sent only when an application id is stored; the finish path
        // still runs without one.
        if (!applicationId.isNullOrEmpty() && applicationId.isNotEmpty()) {
            eventsRepository.verificationFlowComplete(
                GetIDApplication(
                    applicationId
                )
            )
        }
    }

    /**
     * On start
     */
    override fun onStart() {
        super.onStart()
        // The rows must exist before polling starts, because getDataChecks reads dataChecksList,
        // which is lateinit.
        initiateDataCheckItems()
        val mainScope = CoroutineScope(Dispatchers.Main)
        mainScope.launch {
            getDataChecks()
        }
        view.changeToolbarMode(ActionBarMode.HIDE)
    }

}
