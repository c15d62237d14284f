/*
 * Renders the booking review screen: a provider header with avatar, name and close button, then
 * tappable tiles for location, appointment time and patient details, and a confirm button.
 * ReviewConfirmationScreen reads every value from ReviewConfirmationScreenState and passes plain
 * strings and click lambdas down to the private layouts, which only draw text. All navigation goes
 * through the state's callbacks. Missing provider, department or patient data shows as empty text
 * rather than hiding a row.
 */
package org.galmero.physicianfinder.compose.booking

import org.galmero.physicianfinder.compose.widgets.GalmeroButton

import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.booking.widgets.ReviewInfoTileLayout
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.compose.util.applyFsMaskTag
import org.galmero.physicianfinder.compose.widgets.CircleAvatarImage

/** A section label followed by one text line per entry of [lines]. */
@Composable
private fun AppointmentPatientInfoLayout(title: String, lines: List<String>, fontSize: TextUnit = 14.sp) {
  // Both the title and each line fill the full width, so they stack left-aligned in the column.
  // The title uses the subdued grey colour and the lines use the primary text colour in medium
  // weight.
  Column(modifier = Modifier.fillMaxWidth()) {
    Text(
      text = title,
      modifier = Modifier.fillMaxWidth(),
      style =
        GalmeroTypography.secondaryText.copy(
          color = colorResource(R.color.secondary_grey_subdued),
          fontFamily = workSansFamily,
          letterSpacing = TextUnit(0.01f, TextUnitType.Em),
        ),
    )

    // One Text per entry, in list order; an empty string still adds a row, so callers that pass
    // blank fallbacks keep a fixed number of rows.
    lines.forEach { line ->
      Text(
        text = line,
        modifier = Modifier.fillMaxWidth().applyFsMaskTag("#bookingDate"),
        style =
          GalmeroTypography.secondaryText.copy(
            color = GalmeroColorPalette.primaryTextColor,
            fontSize = fontSize,
            fontWeight = FontWeight.Medium,
            fontFamily = workSansFamily,
            letterSpacing = TextUnit(0.01f, TextUnitType.Em),
          ),
      )
    }
  }
}

/**
 * Two-line block for the selected department: the name in primary text style, then the address in
 * smaller 12sp subdued grey text.
 */
@Composable
private fun LocationInfoLayout(title: String, address: String) {
  Column(modifier = Modifier.fillMaxWidth()) {
    Text(
      text = title,
      modifier = Modifier.fillMaxWidth().applyFsMaskTag("#bookingLocation", false),
      style =
        GalmeroTypography.primaryText.copy(
          color = GalmeroColorPalette.primaryTextColor,
          fontWeight = FontWeight.Medium,
          fontFamily = workSansFamily,
          letterSpacing = TextUnit(0.01f, TextUnitType.Em),
        ),
    )

    Text(
      text = address,
      modifier = Modifier.fillMaxWidth(),
      style =
        GalmeroTypography.secondaryText.copy(
          color = colorResource(R.color.secondary_grey_subdued),
          fontSize = 12.sp,
          fontWeight = FontWeight.Medium,
          fontFamily = workSansFamily,
          letterSpacing = TextUnit(0.01f, TextUnitType.Em),
        ),
    )
  }
}

/**
 * Header row with the avatar on the left, the provider name in the middle and a round close button
 * on the right; tapping the close button calls onClose, which does nothing by default.
 */
@Composable
private fun ProviderHeaderLayout(
  ui: ProviderUI?,
  imagePath: String,
  modifier: Modifier = Modifier,
  onClose: () -> Unit = {},
) {
  Row(
    modifier = modifier.fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The avatar is drawn at headerIconSize, the same size as the close button, so both ends of
    // the row match; it falls back to the physician placeholder drawable.
    CircleAvatarImage(
      imageUrl = imagePath,
      size = getDimens().headerIconSize,
      borderWidth = getDimens().borderWidth,
      borderColor = GalmeroColorPalette.avatarBorderColor,
      placeholderRes = R.drawable.img_physician_placeholder,
    )

    // A null provider gives an empty name. weight(1f) makes the name take all the width the avatar
    // and button leave, which pins the close button to the row's end; maxLines = 1 keeps a long
    // name from growing the header.
    Text(
      text = ui?.name ?: "",
      modifier =
        Modifier.weight(1f)
          .padding(horizontal = getDimens().spacingMedium)
          .applyFsMaskTag("#providerName", false),
      maxLines = 1,
      style =
        GalmeroTypography.headerText.copy(
          color = GalmeroColorPalette.primaryTextColor,
          fontWeight = FontWeight.Medium,
          fontFamily = workSansFamily,
          letterSpacing = TextUnit(-0.01f, TextUnitType.Em),
        ),
    )

    // Round close button
    Image(
      painter = painterResource(R.drawable.ic_close),
      contentDescription = stringResource(R.string.cd_close),
      modifier =
        Modifier.clip(CircleShape)
          .background(colorResource(R.color.background_gray))
          .size(getDimens().headerIconSize)
          .clickable { onClose() },
      contentScale = ContentScale.Crop,
    )
  }
}

/**
 * Composes the full review screen from state and forwards each tap to the matching state callback;
 * it holds no state of its own beyond the remembered holders below.
 */
@Composable
fun ReviewConfirmationScreen(state: ReviewConfirmationScreenState) {
  // remember with no key keeps these holders from the first composition; each `by` read takes
  // .value, so later value changes still trigger recomposition.
  val providerInfo by remember { state.providerInfo }
  val patientInfo by remember { state.patientInfo }
  val birthdateString by remember { state.birthdateString }
  val providerImageUrl by remember { state.providerImagePath }
  val selectedDepartment by remember { state.selectedDepartment }
  val timeSlotString by remember { state.timeSlotString }

  // Larger top and side padding than bottom padding. Centered arrangement and alignment centre the
  // sections, and each section fills the width.
  Column(
    modifier =
      Modifier.background(Color.White)
        .padding(top = getDimens().spacingLarge)
        .padding(bottom = getDimens().spacingMedium)
        .padding(horizontal = getDimens().spacingLarge)
        .fillMaxWidth(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // ─── provider header ───────────────────────────────────────────────────
    ProviderHeaderLayout(
      ui = providerInfo,
      imagePath = providerImageUrl,
      onClose = state.onDismissClick,
    )

    // ─── location info ─────────────────────────────────────────────────────
    ReviewInfoTileLayout(
      iconInfo = Pair(R.drawable.ic_booking_location, R.string.location_information),
      modifier = Modifier.padding(top = getDimens().sectionSpacing),
      enabled = state.hasMultipleLocations.value,
      onClick = state.onReviewLocationClick,
    ) {
      // With no selected department, both the name and the address fall back to empty strings.
      LocationInfoLayout(selectedDepartment?.name ?: "", selectedDepartment?.displayAddress() ?: "")
    }

    // ─── appointment info ─────────────────────────────────────────────────────
    ReviewInfoTileLayout(
      iconInfo = Pair(R.drawable.ic_booking_calendar, R.string.appointment),
      modifier = Modifier.padding(top = getDimens().spacingMedium),
      onClick = state.onReviewAppointmentClick,
    ) {
      // The appointment tile shows one line, the formatted time slot, at 16sp instead of the
      // default 14sp, so it stands out more than the patient lines.
      AppointmentPatientInfoLayout(
        title = stringResource(R.string.appointment),
        lines = listOf(timeSlotString),
        fontSize = 16.sp,
      )
    }

    // ─── patient info ─────────────────────────────────────────────────────
    ReviewInfoTileLayout(
      iconInfo = Pair(R.drawable.ic_person, R.string.patient_information),
      modifier = Modifier.padding(top = getDimens().spacingMedium),
      onClick = state.onDismissClick,
    ) {
      // Always three lines: full name, birthdate, email. When patientInfo is null, the name and
      // email rows are empty and only the birthdate string shows.
      AppointmentPatientInfoLayout(
        title = stringResource(R.string.patient_information),
        lines = listOf(patientInfo?.fullName ?: "", birthdateString, patientInfo?.email ?: ""),
      )
    }

    // ─── Confirm button ───────────────────────────────────────────────────
    GalmeroButton(
    modifier = Modifier.padding(vertical = getDimens().spacingMedium).applyFsMaskTag("#confirmAppt_cta", false),
    enabled = true,
    labelRes = R.string.confirm_appointment_button,
    onClick = state.onConfirmClick,
    buttonHeight = getDimens().buttonHeight
)
  }
}
