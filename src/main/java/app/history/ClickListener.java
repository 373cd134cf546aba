package app.history;

import app.database.ConversationTranslateData;

import app.translate.AppUtils;
import app.translate.ClickResetCoroutine;

import android.view.View;

import cc.C_2;
import cc.Q_2;

/**
 * One listener class serving two roles, chosen by type. Type 0 deletes a conversation, and any
 * other type wraps a listener in a single-click guard.
 */
public final class ClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object data;

    public ClickListener(Object target, int type, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int i9 = this.type;
        Object obj = this.target;
        Object obj2 = this.data;
        switch (i9) {
            case 0:
                HistoryViewHolder.ItemCallbacks callbackHistoryConversation = (HistoryViewHolder.ItemCallbacks) obj;
                Ja.m_2.f(callbackHistoryConversation, "$callbackHistoryConversation");
                ConversationTranslateData historyTranslateData = (ConversationTranslateData) obj2;
                Ja.m_2.f(historyTranslateData, "$historyTranslateData");
                callbackHistoryConversation.delete(historyTranslateData);
                break;
            default:
                View view1 = (View) obj;
                Ja.m_2.f(view1, "$this_singleClickListener");
                View.OnClickListener listener = (View.OnClickListener) obj2;
                Ja.m_2.f(listener, "$listener");
                // ignores further clicks until the launched coroutine resets the flag
                if (!AppUtils.enabled) {
                    // AppUtils.enabled is static, so while it is set, clicks are dropped on every
                    // guarded view, not just this one.
                    AppUtils.enabled = true;
                    jc.c_2 dispatcher = Q_2.a;
                    M1.m_2.j(C_2.a(za.f_2.a_2.a_3.d(hc.r_2.a, t8.d_2.a())), null, null, new ClickResetCoroutine(2, null), 3);
                    listener.onClick(view);
                    break;
                }
                break;
        }
    }
}
