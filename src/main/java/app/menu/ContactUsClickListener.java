/*
 * Contact-us click handler: each tap builds a new ContactUsScreenLogger for the fragment and
 * passes it, with M9.b_2.j of the fragment and the value 3, to M1.m_2.j.
 */
package app.menu;

import android.view.View;

import com.brinotix.utranslate.ui.fragments.ContactUsFragment;
import com.brinotix.utranslate.ui.fragments.ContactUsScreenLogger;

import kotlin.jvm.internal.Intrinsics;

public final class ContactUsClickListener implements View.OnClickListener {
    public final ContactUsFragment fragment;

    public ContactUsClickListener(ContactUsFragment contactUsFragment) {
        this.fragment = contactUsFragment;
    }

    @Override
    public final void onClick(View view) {
        ContactUsFragment contactUsFragment = this.fragment;
        // Throws if the listener was built with a null fragment.
        Intrinsics.checkNotNullParameter(contactUsFragment, "this$0");
        M1.m_2.j(M9.b_2.j(contactUsFragment), null, null, new ContactUsScreenLogger(contactUsFragment, null), 3);
    }
}
