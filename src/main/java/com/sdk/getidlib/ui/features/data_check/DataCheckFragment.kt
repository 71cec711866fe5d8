/*
 * Displays a titled list of data checks, each row showing a spinner, a success icon or an error
 * icon according to its status. The presenter is created lazily from the SDK's dependency
 * container, given this fragment as its view in setup, and then started. Afterwards it pushes the
 * title through showTitle and the rows through setItemsList, which forwards them to the adapter.
 */
package com.sdk.getidlib.ui.features.data_check

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.FragmentDataCheckBinding
import com.sdk.obvizo.model.app.data_checks.DataCheckItem
import com.sdk.getidlib.presentation.features.data_check.DataCheckContract
import com.sdk.getidlib.ui.global.BaseFragment

class DataCheckFragment : BaseFragment<FragmentDataCheckBinding, DataCheckContract.Presenter>(),
    DataCheckContract.View {

    /**
     * The adapter starts with an empty mutable list and updates that same list in place on every
     * update.
     */
    private val adapter = DataCheckItemsAdapter(ArrayList())

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDataCheckBinding =
        FragmentDataCheckBinding::inflate

    /**
     * Resolved on first access; the `!!` throws a NullPointerException if GetIDSDK.di has not been
     * set by then.
     */
    override val presenter: DataCheckContract.Presenter by lazy {
        GetIDSDK.di!!.presentation.dataCheck()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The view is attached to the presenter before onStart so that any callbacks fired during
     * start have a target.
     */
    override fun setup() {
        setViews()
        presenter.apply {
            this.view = this@DataCheckFragment
            onStart()

            // The adapter already owns its list, so rows pushed before it is attached here are
            // still shown once the RecyclerView binds.
            binding.rvDataCheckLoadingItems.layoutManager = LinearLayoutManager(requireContext())
            binding.rvDataCheckLoadingItems.adapter = adapter
        }
    }

    override fun setTranslation() {

    }

    private fun setViews() {

    }

    override fun showTitle(title: String) {
        binding.tvTitle.text = title
    }

    override fun setItemsList(itemList: List<DataCheckItem>) {
        adapter.updateItemList(newItemList = itemList)
    }

}
