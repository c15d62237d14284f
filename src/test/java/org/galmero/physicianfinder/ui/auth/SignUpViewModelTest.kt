/*
 * Drives the sign-up form view model through its email page, its password page, a restore from
 * saved state and the middle-name focus request, as its screen would under Robolectric. Each test
 * starts the account screens' Koin graph before the form is built, and stops Koin afterwards so
 * the next test can start it again. A collector on canContinue is launched in the form's own
 * scope, as the screen does while shown, and settle joins any job a call returned and then drains
 * the main looper, so queued work has run before values are read.
 */
package org.galmero.physicianfinder.ui.auth

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.galmero.physicianfinder.settle as settleUntil
import org.galmero.physicianfinder.ui.AccountScreensKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Creating an account: the email and password pages of the sign-up form, as its screen drives them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpViewModelTest {
    /**
     * Rebuilt in every setUp with an empty SavedStateHandle, so no typed value carries over
     * between tests.
     */
    private lateinit var form: SignUpViewModel

    @Before
    fun setUp() {
        AccountScreensKoin.start(ApplicationProvider.getApplicationContext())
        form = SignUpViewModel(SavedStateHandle())
        // The screen collects this while it is shown.
        form.viewModelScope.launch { form.canContinue.collect {} }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * With no job this only idles the main looper. With a job, such as the one returned by
     * setAgreementChecked or advancePage, it blocks until that coroutine ends and then runs
     * whatever it posted to the main thread.
     */
    private fun settle(job: Job? = null) {
        runBlocking { job?.join() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun emailPageNeedsAMatchingEmailAndTheAgreementBeforePasswordPage() {
        // The two addresses differ only in their last domain label, so even with the agreement
        // checked the emails do not match.
        form.onEmailChanged("jane@example.org")
        form.onEmailConfirmChanged("jane@example.com")
        settle(form.setAgreementChecked(true))
        assertFalse(form.emailsMatch.value)
        assertFalse(form.canContinue.value)

        form.onEmailConfirmChanged("jane@example.org")
        settle()
        assertTrue(form.canContinue.value)

        // advancePage returns a job that settle joins before the page index is read; here the
        // index goes from 0 to 1.
        settle(form.advancePage())
        assertEquals(1, form.pageIndex.value)
        // The password page starts blank, so it may not continue yet.
        assertFalse(form.canContinue.value)
    }

    @Test
    fun passwordPageNeedsTheRulesAndAMatchingConfirmation() {
        // The page index is set directly to skip the email page.
        form.pageIndex.value = 1
        form.onPasswordChanged("galmero2026")
        form.onPasswordConfirmChanged("galmero2026")
        settle()
        // No capital letter and no special character.
        assertFalse(form.canContinue.value)
        assertTrue(form.passwordInput.value.hasErrors())

        // This password now has a capital and a special character, but its confirmation differs in
        // the last digit.
        form.onPasswordChanged("Galmero#2026")
        form.onPasswordConfirmChanged("Galmero#2025")
        settle()
        assertFalse(form.passwordsMatch.value)
        assertFalse(form.canContinue.value)

        form.onPasswordConfirmChanged("Galmero#2026")
        settle()
        assertTrue(form.canContinue.value)
    }

    @Test
    fun typedDetailsComeBackWhenTheFormIsRecreated() {
        // Both forms share this handle. No settle runs before the second form is built, so the
        // test expects the change handlers to write into the handle at once.
        val saved = SavedStateHandle()
        val typed = SignUpViewModel(saved)
        typed.onFirstNameChanged("Jane")
        typed.onZipChanged("30106")

        // The process is gone and the form is built again from its saved state.
        val restored = SignUpViewModel(saved)
        assertEquals("Jane", restored.firstNameState.value.value)
        assertEquals("30106", restored.zipState.value.value)
    }

    @Test
    fun addingTheMiddleNameAsksTheScreenToClearTheFocus() {
        var requests = 0
        // The counter's collector is started before showMiddleName, so the request it emits is not
        // missed.
        form.viewModelScope.launch { form.clearFocusRequests.collect { requests++ } }
        form.showMiddleName()
        // Waits until the middle name is visible rather than idling a fixed amount, then expects
        // exactly one clear-focus request.
        settleUntil { form.middleNameVisible.value }
        assertEquals(1, requests)
    }
}
