package app.translate;

public final class NetworkRequests {

    /**
     * Returns at once. result is completed later by the task's listeners.
     */
    public static final cc.p_2 fetch(String source) {
        cc.p_2 result = M9.c_2.a();
        H7.F_2 task = R9.a_2.a().a(source);
        P0.t_2 listener = new P0.t_2(2, result);
        task.f(new E0.t_2(listener));
        task.s(new E0.u_2(result));
        return result;
    }
}
