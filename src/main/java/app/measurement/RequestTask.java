/*
 * Runs one of three jobs, chosen by kind, using four untyped slots whose roles differ per
 * constructor. Kind 0 takes the instance id service from the dynamite service, builds client info
 * and queues a ConditionalPropertyFetchTask with the two strings and the callback. Kind 1 passes
 * the request's data, parameters and reply to target.w. Kind 2 fills a d9_2 with logger fields,
 * cached system locale tags and the event's value, attaches it to the event and hands the event to
 * source.c.a.
 */
package app.measurement;

import android.content.res.Resources;

import app.common.TagFormat;
import app.locale.LocaleConfig;
import app.locale.LocaleSet;
import app.vision.VisionLocale;

import com.google.android.gms.internal.ads.A70;
import com.google.android.gms.internal.ads.l70;
import com.google.android.gms.internal.ads.q70;
import com.google.android.gms.internal.ads.t70;
import com.google.android.gms.internal.ads.z70;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.Z9_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.d9_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.ea_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.n7_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.Arrays;
import java.util.Locale;

public final class RequestTask implements Runnable {
    public final int kind;
    public final Object source;
    public final Object listener;
    public final Object sink;
    public final Object extra;

    public RequestTask(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.Y_2 callback, String first, String second) {
        this.kind = 0;
        this.extra = service;
        this.source = callback;
        this.listener = first;
        this.sink = second;
    }

    public RequestTask(z70 request, A70 target, l70 parameters, q70 reply) {
        this.kind = 1;
        this.source = request;
        this.listener = target;
        this.sink = parameters;
        this.extra = reply;
    }

    public RequestTask(ea_2 logger, Z9_2 event, n7_2 eventType, String value) {
        this.kind = 2;
        this.source = logger;
        this.sink = event;
        this.extra = eventType;
        this.listener = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // checkThread and checkInitialized both run before buildClientInfo, so client info
                // is only built once those checks pass.
                InstanceIdService service = ((AppMeasurementDynamiteService) this.extra).x.n();
                service.checkThread();
                service.checkInitialized();
                ClientInfo clientInfo = service.buildClientInfo(false);
                // listener carries the first string and sink the second, and they are passed in
                // that order.
                service.runTask(new ConditionalPropertyFetchTask(service, (String) this.listener, (String) this.sink, clientInfo, (com.google.android.gms.internal.measurement.Y_2) this.source));
                return;
            }
            case 1: {
                t70 requestData = ((z70) this.source).a;
                Object target = this.listener;
                Object parameters = this.sink;
                Object reply = this.extra;
                ((A70) target).w(0, requestData, (l70) parameters, (q70) reply);
                return;
            }
            default: {
                ea_2 source = (ea_2) this.source;
                Z9_2 event = (Z9_2) this.sink;
                n7_2 eventType = (n7_2) this.extra;
                String value = (String) this.listener;
                // c(eventType) is applied before d() is read, and this order is kept.
                event.c(eventType);

                String eventValue = event.d();
                d9_2 builder = new d9_2();
                builder.a = source.a;
                builder.b = source.b;

                // language tags of the system locales, computed once and cached
                com.google.android.gms.internal.mlkit_vision_internal_vkp.jj localList;
                synchronized (ea_2.class) {
                    localList = ea_2.i;
                    if (localList == null) {
                        LocaleSet localeList = LocaleConfig.getLocales(Resources.getSystem().getConfiguration());
                        // The array starts with room for four tags and grows only when a fifth or
                        // later tag arrives.
                        Object[] tags = new Object[4];

                        int size = 0;
                        int i = 0;
                        while (i < localeList.list.size()) {
                            Locale locale = localeList.list.get(i);
                            TagFormat format = VisionLocale.tagFormat;
                            String tag = locale.toLanguageTag();
                            // getClass throws NullPointerException if toLanguageTag returned null,
                            // before the tag is stored.
                            tag.getClass();
                            int newSize = size + 1;
                            int tagsLength = tags.length;
                            // Growth is old + old/2 + 1. For example, 4 grows to 7 (4 + 2 + 1),
                            // then 7 grows to 11 (7 + 3 + 1). If that is still too small, twice
                            // the highest one bit of size is used instead, and a negative
                            // (overflowed) length is clamped to Integer.MAX_VALUE.
                            if (tagsLength < newSize) {
                                int newLength = tagsLength + (tagsLength >> 1) + 1;
                                if (newLength < newSize) {
                                    int l = Integer.highestOneBit(size);
                                    newLength = l + l;
                                }
                                if (newLength < 0) {
                                    newLength = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, newLength);
                            }
                            tags[size] = tag;
                            ++i;
                            size = newSize;
                        }
                        // Only the first size entries are filled when the count and the array go
                        // to dj.q. The result is cached in the static ea_2.i, so later runs reuse
                        // it without rereading the configuration.
                        localList = com.google.android.gms.internal.mlkit_vision_internal_vkp.dj.q(size, tags);
                        ea_2.i = localList;
                    }
                }

                builder.k = localList;
                builder.g = Boolean.TRUE;
                builder.d = eventValue;
                builder.c = value;
                // Comes from source.f.l() when source.f.p() is true, and otherwise from
                // source.d.f().
                builder.e = source.f.p() ? (String) source.f.l() : source.d.f();
                builder.i = 10;
                builder.j = source.h;
                event.f(builder);
                // The builder is attached through event.f before the event is handed to
                // source.c.a.
                source.c.a(event);
                return;
            }
        }
    }
}
