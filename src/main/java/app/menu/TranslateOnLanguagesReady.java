package app.menu;

import app.measurement.ModelDownloadLogTask;

import android.os.SystemClock;
import android.widget.Toast;

import app.actions.SwitchAction;
import app.callbacks.SwitchListener;
import app.collect.EntryList;
import app.collect.EntryLists;
import app.collections.Lists;
import app.common.ArgumentChecks;
import app.core.ComponentContext;
import app.handlers.FragmentFailureListener;
import app.lambdas.SwitchRunnable;
import app.language.LanguageCodes;
import app.language.TranslatorConfig;
import app.mlcore.ComponentRegistry;
import app.mlcore.GuardRegistry;
import app.mlcore.ResourceGuard;
import app.options.LanguagePairBuilder;
import app.tasks.CancelToken;
import app.tasks.CompletionSource;
import app.tasks.MainThread;
import app.tasks.PendingTask;
import app.translate.ui.LocaleChanger;
import app.translator.LogClients;
import app.translator.ModelDownloadLogger;
import app.translator.ModelFileManager;
import app.translator.OnDeviceTranslator;
import app.translator.TranslateCallable;
import app.translator.TranslateResultLogger;
import app.translator.TranslatorLogger;
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;
import com.google.android.gms.internal.ads.rL;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import app.telemetry.LanguagePairLog;
import app.telemetry.LogRequestQueue;
import app.telemetry.LogTimer;
import app.telemetry.LogTransmissionClient;
import app.telemetry.ModelDownloadRecorder;
import app.telemetry.TranslatorCreateLog;
import app.telemetry.TranslatorEventType;
import app.telemetry.TranslatorLogRequest;

/**
 * Once the language list is loaded, this builds an on-device translator for the source and target
 * pair, translates inputText, and hands the result to the fragment.
 */
public final class TranslateOnLanguagesReady implements LocaleChanger.LanguageListener {
    public final String sourceLanguage;
    public final String targetLanguage;
    public final String inputText;
    public final VoiceTranslatorFragment fragment;

    public TranslateOnLanguagesReady(String sourceLanguage, String targetLanguage, String inputText, VoiceTranslatorFragment fragment) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.inputText = inputText;
        this.fragment = fragment;
    }

    @Override
    public final void onLanguagesLoaded(ArrayList list) {
        String[] elements = new String[]{this.sourceLanguage, this.targetLanguage};
        // Both names must be in the loaded list. Otherwise the translation is skipped and only the
        // toast in the else branch is shown.
        if (list.containsAll((Collection) Lists.of(elements))) {
            String sourceCode = LanguageCodes.toCode(this.sourceLanguage);
            // A name with no code ends the call silently, with no toast, unlike a language missing
            // from the list.
            if (sourceCode == null) {
                return;
            }

            String targetCode = LanguageCodes.toCode(this.targetLanguage);
            if (targetCode == null) {
                return;
            }

            TranslatorConfig remoteModel = new TranslatorConfig(sourceCode, targetCode);
            OnDeviceTranslator.Factory component = ComponentRegistry.getInstance().get(OnDeviceTranslator.Factory.class);
            LanguagePairBuilder request = new LanguagePairBuilder();
            request.source = sourceCode;
            request.target = targetCode;
            LanguagePairLog languagePairLog = new LanguagePairLog(request);
            LogClients components = component.logClients;
            LogTransmissionClient transmissionClient = components.transmissionClient;
            LogRequestQueue requestQueue = components.requestQueue;
            TranslatorLogger loggingClient2 = new TranslatorLogger(requestQueue, transmissionClient, languagePairLog);
            TranslateJni translateJni = (TranslateJni) component.jniCache.getOrCreate(remoteModel);
            Executor executor = (Executor) component.executorSelector.executorProvider.get();
            ModelFileManager remoteModelFileManager = component.modelFileManager;
            ComponentContext firebaseOptions = component.componentContext;
            OnDeviceTranslator translator = new OnDeviceTranslator(firebaseOptions, translateJni, loggingClient2, executor, remoteModelFileManager);
            SwitchRunnable closeAction = new SwitchRunnable(2, translator);
            ResourceGuard.Factory guardFactory = component.guardFactory;
            EntryList cachedTranslationsList = EntryLists.empty();
            GuardRegistry guardRegistry = guardFactory.registry;
            // The guard is attached before any work starts, so the close action is in place for
            // the translator's whole life.
            translator.guard = new ResourceGuard(translator, guardRegistry, closeAction, cachedTranslationsList);

            AtomicReference jniReference = translator.jniReference;
            ((TranslateJni) jniReference.get()).b.incrementAndGet();
            TranslatorLogger clientWrapper = translator.logger;
            rL logTime = new rL();
            TranslatorCreateLog clientAccessLoggerTask = new TranslatorCreateLog(logTime);
            TranslatorLogRequest clientAccessLogRequest = new TranslatorLogRequest();
            clientAccessLogRequest.languagePair = (LanguagePairLog) clientWrapper.languagePairLog;
            clientAccessLogRequest.createLog = clientAccessLoggerTask;
            // The create event is logged for each new translator, before the download log and the
            // translation.
            clientWrapper.log(clientAccessLogRequest, TranslatorEventType.ON_DEVICE_TRANSLATOR_CREATE);
            ModelDownloadLogger modelDownloadLogger = component.downloadLogger;
            long downloadDurationMs = ModelDownloadRecorder.durationMs;
            ModelDownloadRecorder recorder = modelDownloadLogger.recorder;
            long timeMillis = System.currentTimeMillis();
            Date downloadDate = new Date(timeMillis);
            LogTimer timer = new LogTimer();
            timer.start();
            CompletionSource sink = new CompletionSource<>();
            // The recorder's executor runs the download log task, and the completion listener is
            // added on that same executor.
            ModelDownloadLogTask logTask = new ModelDownloadLogTask(recorder, downloadDate, downloadDurationMs, timer, sink);
            Executor executor2 = recorder.executor;
            executor2.execute(logTask);
            SwitchListener downloadListener = new SwitchListener(13, recorder);
            sink.task.addListener(executor2, downloadListener);

            //on translate process start
            String input = this.inputText;
            // A null input throws here, after the translator has been created and logged.
            ArgumentChecks.checkNotNull(input, "Input can't be null");
            TranslateJni translate = (TranslateJni) jniReference.get();
            // A cleared reference means the translator was closed, so this throws instead of
            // submitting work.
            ArgumentChecks.checkState("Translator has been closed", translate != null);
            // The start time is taken before submission so the result logger measures queueing as
            // well as translation.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            boolean isModelDownloaded = !translate.c.get();
            TranslateCallable task = new TranslateCallable(translate, input);
            CancelToken token = (CancelToken) translator.cancellation.token;
            PendingTask pendingTask = translate.a(translator.executor, task, token);

            //on translate process end
            pendingTask.onComplete(new TranslateResultLogger(translator, input, isModelDownloaded, elapsedRealtime));

            SwitchAction action = new SwitchAction(3, this.fragment);
            TaskResultListener resultListener = new TaskResultListener(action, 0);
            // Results are delivered on the main thread because the fragment's action touches UI.
            pendingTask.onResult(MainThread.EXECUTOR, resultListener);
            pendingTask.onFailure(new FragmentFailureListener(this.fragment));
        } else {
            // getContextOrNull may return null when the fragment is detached.
            Toast.makeText(this.fragment.getContextOrNull(), this.fragment.getString(2131951878), Toast.LENGTH_SHORT).show();
        }
    }
}
