package app.zalmevik.kol

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.selnenor.app.databinding.ZalmevikFragKolHomeOverviewBinding
import com.selnenor.app.ui.base.BaseFragment
import com.selnenor.app.ui.leaderboard.kolhome.KolHomeViewModel

/**
 * KOL Home Overview tab - contains PnL card, Performance card, Overview card, and Allocation card.
 */
class KolHomeOverviewFragment : BaseFragment() {

    private var viewModel: KolHomeViewModel? = null
    private var binding: ZalmevikFragKolHomeOverviewBinding? = null
    /**
     * Ensures card wiring and LiveData observers are set up only once per view.
     */
    private var initialized = false

    override fun onCreateViewBinding(
        inflater: LayoutInflater, container: ViewGroup
    ): ViewBinding {
        val b = ZalmevikFragKolHomeOverviewBinding.inflate(layoutInflater)
        binding = b
        initialized = false
        return b
    }

    override fun onCreateView(root: View) {
        observeViewModel()
    }

    fun setViewMode(vm: KolHomeViewModel) {
        viewModel = vm
        observeViewModel()
    }

    /**
     * Called from both onCreateView and setViewMode, in either order. Only the call that finds
     * both the binding and the ViewModel does the wiring. An earlier call returns without setting
     * initialized.
     */
    fun observeViewModel() {
        if (initialized) return
        val vm = viewModel ?: return
        val b = binding ?: return
        initialized = true

        // Wire ViewModel to PnlCard
        b.cardPnl.setViewModel(vm)

        // Wire ViewModel to PerformanceCard
        b.cardPerformance.setViewModel(vm)

        // Wire ViewModel to OverviewCard
        b.cardOverview.setViewModel(vm)

        // Wire ViewModel to AllocationCard
        b.cardAllocation.setViewModel(vm)

        // Observe ViewModel for data changes
        vm.tradePairsAllocationState.observe(viewLifecycleOwner) {
            bindAllocation()
        }

        vm.kolUserHomeResponseState.observe(viewLifecycleOwner) {
            bindPerformance()
        }
    }

    fun bindAllocation() {
        val vm = viewModel ?: return
        val b = binding ?: return
        vm.tradePairsAllocationState.value?.let {
            b.cardAllocation.setAllocationData(it)
        }
    }

    fun bindPerformance() {
        val vm = viewModel ?: return
        val b = binding ?: return
        val value = vm.kolUserHomeResponseState.value
        // A null response leaves the performance and overview cards unchanged.
        value?.let {
            b.cardPerformance.setData(it)
            b.cardOverview.setData(it)
        }
    }
}
