/*
 * Cold flow that collects the upstream once per collection. Each department list passes through
 * VirtualVisitDepartmentCollector, which may prepend the virtual care department before the
 * collector sees it.
 */
package org.galmero.physicianfinder.ui.booking.selecttime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI

class DepartmentListFlow(
        private val upstream: Flow<List<DepartmentUI>>,
        private val viewModel: SelectTimeViewModel
    ) : Flow<List<DepartmentUI>> {
        override suspend fun collect(collector: FlowCollector<List<DepartmentUI>>) {
            upstream.collect(VirtualVisitDepartmentCollector(collector, viewModel))
        }
    }
