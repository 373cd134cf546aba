package app.floating.ui;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.view.animation.AccelerateDecelerateInterpolator;

import collection.CompactSet;
import collection.IndexedIterator;

import com.brinotix.utranslate.floating_translate.TranslateService;

import core.TaskHost;

import delegate.AppDelegate;

import java.lang.ref.WeakReference;

import locale.Locales;
import locale.PlatformLocales;

import storage.LocaleStorage;

/**
 * id picks the action and the type of self. 0 needs a TranslateService, 1 needs a
 * TaskHost.PendingTask, and any other id needs a Context.
 */
public final class DelayedTask implements Runnable {
    public final int id;
    public final Object self;

    public DelayedTask(int id, Object obj) {
        this.id = id;
        this.self = obj;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0: {
                // End action of the fade-out in InputTextWatcher. It swaps the image, then slides
                // it back to x = 0 at full alpha over 150 ms.
                TranslateService translateService = (TranslateService) this.self;
                translateService.getBinding().adChoicesImage.setImageResource(2131232424);
                translateService.getBinding().adChoicesImage.animate().translationX(0.0f).setDuration(150L)
                        .setInterpolator(new AccelerateDecelerateInterpolator()).start();
                translateService.getBinding().adChoicesImage.animate().translationX(0.0f).alpha(1.0f).setDuration(150L)
                        .setInterpolator(new AccelerateDecelerateInterpolator()).start();
                return;
            }
            case 1:
                ((TaskHost.PendingTask) this.self).execute();
                return;
            default: {
                // On API 33+ hands the locales kept in app storage over to the system locale service once.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    Context context;
                    ComponentName name = new ComponentName(context = (Context) this.self,
                            "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    if (context.getPackageManager().getComponentEnabledSetting(name) != 1) {
                        Locales locales;
                        resolve: {
                            if (sdkInt >= 33) {
                                // Takes the first delegate still alive with a context and reads
                                // app locales from its locale service. Cleared references and
                                // delegates without a context are skipped. If the first such
                                // delegate has no locale service, or none is left, the result is
                                // empty.
                                CompactSet<WeakReference<AppDelegate>> delegates = AppDelegate.activeDelegates;
                                IndexedIterator iterator = delegates.new ElementIterator();
                                while (true) {
                                    Object systemService;
                                    if (iterator.hasNext()) {
                                        AppDelegate delegate = (AppDelegate) ((WeakReference) iterator.next()).get();
                                        if (delegate == null) {
                                            continue;
                                        }
                                        Context delegateContext = delegate.getContext();
                                        if (delegateContext == null) {
                                            continue;
                                        }
                                        systemService = delegateContext.getSystemService("locale");
                                    } else {
                                        systemService = null;
                                    }
                                    if (systemService != null) {
                                        LocaleList list = AppDelegate.LocaleManagerCalls.getLocales(systemService);
                                        locales = new Locales(new PlatformLocales(list));
                                        break resolve;
                                    }
                                    break;
                                }
                                locales = Locales.EMPTY;
                            } else {
                                locales = AppDelegate.requestedLocales;
                                if (locales == null) {
                                    locales = Locales.EMPTY;
                                }
                            }
                        }
                        // Stored tags are pushed only when the system holds no app locales, so
                        // locales already set there are never overwritten.
                        if (locales.impl.isEmpty()) {
                            String storedTags = LocaleStorage.readLocales(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                AppDelegate.LocaleManagerCalls.setLocales(systemService,
                                        AppDelegate.LocaleListCalls.fromTags(storedTags));
                            }
                        }
                        // Enabling the component records that the transfer ran, so later runs skip
                        // the whole block.
                        context.getPackageManager().setComponentEnabledSetting(name, 1, 1);
                    }
                }
                // Set on every path, including below API 33 and when the transfer already ran.
                AppDelegate.localesSynced = true;
                return;
            }
        }
    }
}
