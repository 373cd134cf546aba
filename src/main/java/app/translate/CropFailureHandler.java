package app.translate;

import app.dialog.SplashDialog;

import cc.Q_2;

import kotlin.jvm.functions.Function2;

public final class CropFailureHandler implements H7.f_2 {

    public final i2.p_2 host;
    public final SplashDialog dialog;
    public final Function2 action;

    public CropFailureHandler(i2.p_2 host, SplashDialog dialog, Function2 action) {
        this.host = host;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void g(Exception exc) {
        androidx.lifecycle.y_2 scope = M9.b_2.j(this.host);
        jc.c_2 defaultDispatcher = Q_2.a;
        // Dismissal and the action run in a job launched in the host's scope on hc.r_2.a. The
        // exception is not passed on.
        M1.m_2.j(scope, hc.r_2.a, null, new CropperDelayJob.CropperDismissJob(this.dialog, this.action, null), 2);
    }
}
