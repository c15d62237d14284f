package org.galmero.physicianfinder.ui.booking.patientdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.galmero.physicianfinder.compose.uimodels.booking.InsurancePlanUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.compose.util.InputWrapper
import org.galmero.physicianfinder.compose.util.isAllLetters
import org.galmero.physicianfinder.ui.util.formatEpochSlash
import org.galmero.physicianfinder.ui.util.withCheckedInput
import org.galmero.physicianfinder.ui.util.withNormalizedValue
import org.galmero.physicianfinder.ui.util.withSanitizedInput
import org.galmero.physicianfinder.ui.util.withValidationFlag

object InputValueTransformI : (InputWrapper, String) -> InputWrapper {
    override fun invoke(inputWrapper: InputWrapper, inputValue: String): InputWrapper = inputWrapper.withSanitizedInput(inputValue)
}

object InputValueTransformF : (InputWrapper, String) -> InputWrapper {
    override fun invoke(inputWrapper: InputWrapper, inputValue: String): InputWrapper = inputWrapper.withNormalizedValue(inputValue)
}

object InputValueTransformK : (InputWrapper, String) -> InputWrapper {
    override fun invoke(inputWrapper: InputWrapper, inputValue: String): InputWrapper = inputWrapper.withCheckedInput(inputValue)
}

object InputValueTransformFlagC : (InputWrapper, String) -> InputWrapper {
    override fun invoke(inputWrapper: InputWrapper, inputValue: String): InputWrapper = inputWrapper.withValidationFlag(inputValue)
}

object InputValueTransformFlagD : (InputWrapper, String) -> InputWrapper {
    /**
     * Differs from FlagC and FlagB only by passing isFocusLossInit = false.
     */
    override fun invoke(inputWrapper: InputWrapper, inputValue: String): InputWrapper = inputWrapper.withValidationFlag(inputValue, isFocusLossInit = false)
}

object InputValueTransformFlagB : (InputWrapper, String) -> InputWrapper {
    override fun invoke(inputWrapper: InputWrapper, inputValue: String): InputWrapper = inputWrapper.withValidationFlag(inputValue)
}

class InsurancePlanIndexCollector<T>(private val viewModel: PatientDetailsViewModel) : FlowCollector<T> {
    suspend fun selectInsurancePlan(index: Int) {
        // Index -1 yields null, so the plan from saved state is used; an index outside the list
        // falls back the same way.
        val plan = when {
            index == -1 -> null
            else -> viewModel.insurancePlansFlow.value.getOrNull(index)
        }
        // Falls back to the plan kept in the saved state
        viewModel.setSelectedPlan(plan ?: (viewModel.state.f("plan") as InsurancePlanUI?))
    }

    override suspend fun emit(value: T) {
        // A value that is not a Number throws ClassCastException.
        selectInsurancePlan((value as Number).toInt())
    }
}

class InputWrapperValidator {
    suspend operator fun invoke(
        firstNameFlow: InputWrapper,
        middleNameFlow: InputWrapper,
        lastNameFlow: InputWrapper
    ): Boolean {
        // First and last names must both be non-blank and error-free; the middle name is checked
        // only when it has non-blank text.
        if (listOf(firstNameFlow, lastNameFlow).any { !it.hasNonBlankValue() }) return false

        // All must be valid (no errors) for the overall form to be valid
        if (!firstNameFlow.isValidWithoutErrors() || !lastNameFlow.isValidWithoutErrors()) return false

        // If middle name is blank it's OK
        val middleName = if (middleNameFlow.value.isBlank()) null else middleNameFlow
        return middleName == null || middleName.isValidWithoutErrors()
    }
}

class InsuranceCarrierIndexCollector<T>(
    private val viewModel: PatientDetailsViewModel
) : FlowCollector<T> {
    suspend fun selectInsuranceCarrier(index: Int) {
        // An index outside the list, including -1, leaves the carrier unchanged.
        viewModel.insuranceCarriersFlow
            .value
            .getOrNull(index)
            ?.let(viewModel::onInsuranceCarrierSelected)
    }

    override suspend fun emit(value: T) {
        val index = (value as Number).toInt()
        selectInsuranceCarrier(index)
    }
}

class ReviewAppointmentResultHandler(private val viewModel: PatientDetailsViewModel) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Any other result, including null, is ignored.
        when (result) {
            ReviewAppointmentResult.Confirm -> viewModel.confirmAppointment()
            ReviewAppointmentResult.ChangeLocation -> viewModel.changeLocation()
            ReviewAppointmentResult.ChangeDateAndTime -> viewModel.changeDateAndTime()
        }
    }
}

class InsuranceSelectionValidity {
    fun isSelectionValid(
        selectedIndex: Int,
        selectedOption: InsurancePlanUI?,
        hasCashPay: Boolean
    ): Boolean {
        // Invalid in only two cases: cash pay with index -1 and no option, or no cash pay with an
        // index other than -1 and an option set. For example (3, plan, false) is false, while (3,
        // null, false) is true.
        if (hasCashPay && selectedIndex != -1) return true
        if (!hasCashPay && selectedIndex == -1) return true
        if (hasCashPay && null != selectedOption) return true
        if (!hasCashPay && null == selectedOption) return true
        // All other cases are invalid
        return false
    }
}

class AppointmentDateFlowEmitter(private val date: Long?, private val viewModel: PatientDetailsViewModel) {
    suspend fun run() {
        // A null date emits nothing to any of the three flows.
        val utcMillis = date ?: return  // early exit if null

        // Raw millis are emitted before the formatted text, and the same formatted string goes to
        // both flows.
        viewModel.appointmentDateFlow().emit(utcMillis)

        formatEpochSlash(utcMillis).let {
            viewModel.formattedDateFlow().emit(it)
            viewModel.selectedDateFlow().emit(it)
        }
    }
}

class NonBlankFieldsValidator {
    suspend operator fun invoke(
        firstNameFlow: String,
        middleNameFlow: String,
        lastNameFlow: String
    ): Boolean {
        // Check for empty values in mandatory fields
        val mandatoryFields = listOf(
            firstNameFlow, lastNameFlow
        )

        // Return false if any mandatory field is empty
        if (mandatoryFields.any { it.isEmpty() }) return false

        // Check if first, middle, and last names contain only letters
        // Note: middle name can be empty or blank
        val isFirstNameLetters = firstNameFlow.isAllLetters()
        val isLastNameLetters = lastNameFlow.isAllLetters()
        // A blank middle name passes whatever isAllLetters returns for it.
        val isMiddleNameLettersOrBlank = middleNameFlow.isBlank() || (middleNameFlow.isAllLetters())

        // The form is valid only if everything passes
        return isFirstNameLetters && isLastNameLetters && isMiddleNameLettersOrBlank
    }
}

class RevalidateSuspendAction(private val viewModel: PatientDetailsViewModel) {
  suspend fun run() {
    viewModel.revalidate()
  }
}

// Maps the selected provider to its image path, or an empty string when there is none
class ProviderImagePathFlow(private val source: Flow<ProviderUI?>) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    // Each collection of this flow collects the source again with a new collector.
    source.collect(ProviderImagePathCollector(collector))
  }

  class ProviderImagePathCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
      collector.emit(((value as ProviderUI?)?.imagePath) ?: "")
    }
  }
}
