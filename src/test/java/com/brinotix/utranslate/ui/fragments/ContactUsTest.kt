package com.brinotix.utranslate.ui.fragments

import app.binding.ContactUsBinding
import app.translate.AppPreferences
import app.translate.MailSender
import org.koin.core.context.GlobalContext
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import com.brinotix.utranslate.runUntil
import com.brinotix.utranslate.ui.MainActivity
import com.icegreen.greenmail.util.DummySSLServerSocketFactory
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import javax.mail.Provider
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/** Contact us from the drawer: the form is checked, then sent by SMTPS to a local GreenMail server. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // GreenMail's SMTPS socket asks for ciphers Conscrypt refuses
class ContactUsTest {
    /**
     * Port 465 is the standard SMTPS port. The server is created for every test but started only
     * in the delivery test.
     */
    private val mail = GreenMail(ServerSetup(465, "127.0.0.1", ServerSetup.PROTOCOL_SMTPS))
    /**
     * Captured when the test instance is built, so tearDown can put back the JVM default that the
     * delivery test replaces.
     */
    private val systemTls = SSLContext.getDefault()
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        mail.stop()
        SSLContext.setDefault(systemTls)
        listOf("ads.api.url", "utranslate.mail.host", "utranslate.mail.password").forEach { System.clearProperty(it) }
        stopKoin()
    }

    @Test
    fun aCheckedFormIsSentByMail() {
        // The password set here matches the utranslate.mail.password property set in
        // openContactForm.
        mail.setUser("sender@mail.example", "sender@mail.example", "secret")
        mail.start()
        // The client trusts GreenMail's own certificate.
        SSLContext.setDefault(SSLContext.getInstance("TLS").apply {
            // Builds trust managers from GreenMail's dummy keystore. The null key managers and
            // null random source leave those at their defaults.
            init(null, TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(DummySSLServerSocketFactory().keyStore) }.trustManagers, null)
        })
        val (host, form) = openContactForm()
        form.nameInput.setText("Ann")
        // An address without an at sign is rejected before anything is sent: a toast explains why
        // and the server receives nothing.
        form.emailInput.setText("ann.example.com")
        form.reviewInput.setText("The phrasebook is great")
        form.sendButton.performClick()
        assertEquals("email address is not valid", ShadowToast.getTextOfLatestToast())
        assertEquals(0, mail.receivedMessages.size)

        form.emailInput.setText("ann@example.com")
        form.sendButton.performClick()
        assertTrue(mail.waitForIncomingEmail(5000, 1))
        val sent = mail.receivedMessages.single()
        // The recipient is the app's fixed feedback address; the address typed in the form appears
        // only at the end of the subject.
        assertEquals("feedback@mail.example", sent.allRecipients.single().toString())
        assertTrue(sent.subject, sent.subject.endsWith("Client email: ann@example.com"))
        assertEquals("The phrasebook is great", (sent.content as String).trim())
        // The return to the menu happens after the send completes, so the test waits for it before
        // reading the toast.
        runUntil { host.navController.currentDestination?.id == R.id.menuFragment }
        assertEquals("Thank you for your letter", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.menuFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun aLetterTheServerNeverGetsIsNotThanked() {
        val (host, form) = openContactForm()
        form.nameInput.setText("Ann")
        form.emailInput.setText("ann@example.com")
        form.reviewInput.setText("The phrasebook is great")
        // GreenMail was never started in this test, so the send fails. The form still goes back to
        // the menu, but without the thank-you toast.
        form.sendButton.performClick()
        runUntil { host.navController.currentDestination?.id == R.id.menuFragment }
        assertEquals(R.id.menuFragment, host.navController.currentDestination?.id)
        assertNotEquals("Thank you for your letter", ShadowToast.getTextOfLatestToast())
    }

    private fun openContactForm(): Pair<NavHostFragment, ContactUsBinding> {
        System.setProperty("utranslate.mail.host", "127.0.0.1")
        System.setProperty("utranslate.mail.password", "secret")
        System.setProperty("ads.api.url", "http://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}")
        // With ONBOARD set, the launch goes straight to the menu instead of onboarding.
        AppPreferences(RuntimeEnvironment.getApplication()).preferences.edit().putBoolean("ONBOARD", true).commit()
        App.showAds = false
        controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        runUntil { host.navController.currentDestination?.id == R.id.menuFragment }
        // Idles before clicking the drawer header so the menu has settled after reaching its
        // destination.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        val menu = host.childFragmentManager.primaryNavigationFragment as MenuFragment
        // The header's imgSettings view opens ContactUsFragment, as the next wait confirms.
        menu.binding.navigationView.getHeaderView(0)!!.findViewById<View>(R.id.imgSettings)!!.performClick()
        runUntil { host.childFragmentManager.primaryNavigationFragment is ContactUsFragment }
        // On this JVM (not Android) two things of the mail library differ: GreenMail's own mail library
        // registers an smtp provider of its API, and JavaMail 1.4 asks for TLSv1, which Java 17 refuses.
        GlobalContext.get().get<MailSender>().session.run {
            // Registers com.sun.mail.smtp.SMTPTransport as the smtp transport, replacing the
            // provider that GreenMail's library registers.
            setProvider(Provider(Provider.Type.TRANSPORT, "smtp", "com.sun.mail.smtp.SMTPTransport", "Oracle", null))
            properties["mail.smtp.ssl.protocols"] = "TLSv1.2 TLSv1.3"
        }
        // The form's binding is taken from the fragment that is now the nav host's primary one.
        return host to (host.childFragmentManager.primaryNavigationFragment as ContactUsFragment).binding
    }
}
