package app.ui;

import B7.d1_2;
import B7.e3_2;
import B7.l3_2;
import B7.n1_2;
import B7.v0_2;

import H1.e_2;

import Ja.m_2;

import P1.A_2;
import P1.M_2;
import P1.Z_2;
import P1.o0_2;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.tordazo.messaging.data.model.UserConfig;

import i.g_2;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import messaging.MessagingSdk;

import o.c0_2;

import wa.u_2;

/**
 * Holds one untyped value that each method casts to the type it needs. Calling a method on a
 * holder built for another purpose throws ClassCastException.
 */
public final class ValueHolder implements l3_2, sa.a_2, A_2 {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public ValueHolder(Context context) {
        m_2.f(context, "context");
        this.value = context;
    }

    /**
     * Type 5 stores a ConcurrentHashMap and any other type stores a HashMap. getFloatValue casts
     * to HashMap, so it works only on holders not built with type 5.
     */
    public ValueHolder(int type) {
        switch (type) {
            case 5:
                this.value = new ConcurrentHashMap();
                new AtomicInteger(0);
                return;
            default:
                this.value = new HashMap();
                return;
        }
    }

    /**
     * Returns NaN when the key is absent, the inner map is null or lacks the name, or the array is
     * null or empty. Otherwise it returns the first element. Callers must test the result with
     * Float.isNaN, because NaN never equals itself.
     */
    public float getFloatValue(Object key, String name) {
        HashMap hashMap = (HashMap) this.value;
        if (!hashMap.containsKey(key)) {
            return Float.NaN;
        }
        HashMap values = (HashMap) hashMap.get(key);
        if (values != null && values.containsKey(name)) {
            float[] floats = (float[]) values.get(name);
            if (floats == null) {
                return Float.NaN;
            }
            if (floats.length > 0) {
                return floats[0];
            }
        }
        return Float.NaN;
    }

    /**
     * The held value must be a Context.
     */
    public UserConfig createUserConfig(String token, List additionalInfo) {
        m_2.f(token, "token");
        m_2.f(additionalInfo, "additionalInfo");
        Locale locale = Locale.ENGLISH;
        // Any exception while reading the first configured locale keeps the English default.
        try {
            locale = ((Context) this.value).getResources().getConfiguration().getLocales().get(0);
        } catch (Exception ignored) {
        }
        String id = TimeZone.getDefault().getID();
        m_2.e(id, "getDefault().id");
        String language = locale.getLanguage();
        m_2.e(language, "userLocales.language");
        // Entries are joined with ";" and each pair is formatted as "x,y", so two pairs give
        // "a,b;c,d".
        String joinedInfo = u_2.O(additionalInfo, ";", null, null, PairFormatter.INSTANCE, 30);
        String configValue = MessagingSdk.configValue;
        return new UserConfig(token, id, language, joinedInfo, configValue);
    }

    @Override // B7.l3_2
    public void d(String name, Bundle bundle) {
        boolean isEmpty = TextUtils.isEmpty(name);
        Object target = this.value;
        if (isEmpty) {
            e3_2 appMeasurement = (e3_2) target;
            d1_2 measurementApp = appMeasurement.J;
            if (measurementApp != null) {
                v0_2 diagnosticsLogs = measurementApp.G;
                d1_2.f(diagnosticsLogs);
                diagnosticsLogs.E.b("_err", "AppId not known when logging event");
                return;
            }
            return;
        }
        e3_2 appMeasurement2 = (e3_2) target;
        // A non-empty name is not processed here; the name and bundle are wrapped with this holder
        // and passed to p().k.
        appMeasurement2.p().k(new n1_2(this, name, bundle));
    }

    @Override // sa.a_2
    public Object get() {
        // The held value is another provider whose result must be a Context. A null package name
        // throws instead of being returned.
        String packageName = ((Context) ((sa.a_2) this.value).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // P1.A_2
    public o0_2 g(View view, o0_2 insets) {
        o0_2 result = insets;
        // Kept so the insets are rebuilt only when the top value actually changes.
        int originalTop = insets.d();
        g_2 delegate = (g_2) this.value;
        delegate.getClass();
        int newTop = insets.d();
        View modeView = delegate.T;
        boolean showGuard;
        if (modeView != null && (modeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) delegate.T.getLayoutParams();
            boolean marginsChanged;
            // Margins follow the insets only while T is shown. A hidden T has its top margin reset
            // to 0 and the guard hidden.
            if (delegate.T.isShown()) {
                // Both rects are allocated once and reused on later passes.
                if (delegate.B0 == null) {
                    delegate.B0 = new Rect();
                    delegate.C0 = new Rect();
                }
                Rect rect = delegate.B0;
                Rect rect2 = delegate.C0;
                rect.set(insets.b(), insets.d(), insets.c(), insets.a());
                ViewGroup viewGroup = delegate.Z;
                // From API 29 the call is made directly. Older versions reach the hidden View
                // method by reflection, and the lookup runs only once because of the c0_2.a flag.
                // A failed lookup leaves the method null, and later passes skip the call.
                if (Build.VERSION.SDK_INT >= 29) {
                    c0_2.a_2.a(viewGroup, rect, rect2);
                } else {
                    if (!c0_2.a) {
                        c0_2.a = true;
                        try {
                            Class<?>[] parameterTypes = {Rect.class, Rect.class};
                            c0_2.b = View.class.getDeclaredMethod("computeFitSystemWindows", parameterTypes);
                            if (!c0_2.b.isAccessible()) {
                                c0_2.b.setAccessible(true);
                            }
                        } catch (NoSuchMethodException ignored) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }
                    Method method = c0_2.b;
                    if (method != null) {
                        try {
                            method.invoke(viewGroup, rect, rect2);
                        } catch (Exception e) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                        }
                    }
                }
                // After the call, rect holds the insets the view group did not consume, and these
                // become T's margins.
                int top = rect.top;
                int left = rect.left;
                int right = rect.right;
                ViewGroup viewGroup2 = delegate.Z;
                WeakHashMap<View, Z_2> weakHashMap = M_2.a;
                o0_2 rootInsets = M_2.e_2.a(viewGroup2);
                // Missing root insets count as 0 on both sides.
                int insetLeft = rootInsets == null ? 0 : rootInsets.b();
                int insetRight = rootInsets == null ? 0 : rootInsets.c();
                boolean changed;
                // Margins are written only when they differ, so setLayoutParams is called only on
                // a real change.
                if (marginLayoutParams.topMargin == top && marginLayoutParams.leftMargin == left
                        && marginLayoutParams.rightMargin == right) {
                    changed = false;
                } else {
                    marginLayoutParams.topMargin = top;
                    marginLayoutParams.leftMargin = left;
                    marginLayoutParams.rightMargin = right;
                    changed = true;
                }
                Context context = delegate.I;
                // The guard is created once, the first time the top inset is positive. It starts
                // GONE (8), full width (-1), and as tall as the top margin, with gravity 51 (TOP |
                // LEFT).
                if (top > 0 && delegate.b0 == null) {
                    View guardView = new View(context);
                    delegate.b0 = guardView;
                    guardView.setVisibility(8);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    layoutParams.leftMargin = insetLeft;
                    layoutParams.rightMargin = insetRight;
                    delegate.Z.addView(delegate.b0, -1, layoutParams);
                } else {
                    View guardView = delegate.b0;
                    if (guardView != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) guardView.getLayoutParams();
                        int height = guardParams.height;
                        int topMargin = marginLayoutParams.topMargin;
                        if (height != topMargin || guardParams.leftMargin != insetLeft || guardParams.rightMargin != insetRight) {
                            guardParams.height = topMargin;
                            guardParams.leftMargin = insetLeft;
                            guardParams.rightMargin = insetRight;
                            delegate.b0.setLayoutParams(guardParams);
                        }
                    }
                }
                View guard = delegate.b0;
                boolean hasGuard = guard != null;
                // The color is chosen only while the guard is not visible. Flag 8192 (light status
                // bar) selects between two color resources.
                if (hasGuard && guard.getVisibility() != 0) {
                    View guardView = delegate.b0;
                    guardView.setBackgroundColor((guardView.getWindowSystemUiVisibility() & 8192) != 0 ? E1.a_2.b_2.a(context, 2131099659) : E1.a_2.b_2.a(context, 2131099658));
                }
                // For example, a top inset of 63 with a guard becomes 0, so children do not pad
                // again.
                if (!delegate.g0 && hasGuard) {
                    newTop = 0;
                }
                showGuard = hasGuard;
                marginsChanged = changed;
            } else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0;
                showGuard = false;
                marginsChanged = true;
            } else {
                showGuard = false;
                marginsChanged = false;
            }
            if (marginsChanged) {
                delegate.T.setLayoutParams(marginLayoutParams);
            }
        } else {
            showGuard = false;
        }
        // This runs on every path, so the guard is visible only when T is shown and the guard
        // exists.
        View guardView = delegate.b0;
        if (guardView != null) {
            guardView.setVisibility(showGuard ? 0 : 8);
        }
        if (originalTop != newTop) {
            int left = insets.b();
            int right = insets.c();
            int bottom = insets.a();
            int sdkInt = Build.VERSION.SDK_INT;
            o0_2.e_2 builder;
            // Each API level has its own insets builder. Only the top value is replaced; left,
            // right and bottom are kept.
            if (sdkInt >= 30) {
                builder = new o0_2.d_2(insets);
            } else if (sdkInt >= 29) {
                builder = new o0_2.c_2(insets);
            } else {
                builder = new o0_2.b_2(insets);
            }
            builder.g(e_2.b(left, newTop, right, bottom));
            result = builder.b();
        }
        WeakHashMap<View, Z_2> weakHashMap2 = M_2.a;
        WindowInsets windowInsets = result.f();
        if (windowInsets != null) {
            WindowInsets applied = M_2.c_2.b(view, windowInsets);
            // Replaces the result only when applying the insets to the view changed them.
            if (!applied.equals(windowInsets)) {
                result = o0_2.g(view, applied);
            }
        }
        return result;
    }
}
